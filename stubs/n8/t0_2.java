// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.Set;

/** Sets: a is equals, c is hashCode, as Set defines them. */
public final class t0_2 {
    private t0_2() {}

    public static boolean a(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set<?> that = (Set<?>) other;
        return set.size() == that.size() && set.containsAll(that);
    }

    public static int c(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
