// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.Map;

/** Maps: a is equals, as Map defines it. */
public final class f0_2 {
    private f0_2() {}

    public static boolean a(Map map, Object other) {
        if (map == other) {
            return true;
        }
        return other instanceof Map && map.entrySet().equals(((Map<?, ?>) other).entrySet());
    }
}
