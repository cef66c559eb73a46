// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

/** Hashing: c spreads a hash code's bits (smear). */
public final class d0_2 {
    private d0_2() {}

    public static int c(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
