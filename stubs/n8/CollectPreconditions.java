// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

/** Guava's CollectPreconditions: argument checks of the immutable collections. */
public final class CollectPreconditions {
    private CollectPreconditions() {}

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
