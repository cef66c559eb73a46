// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** AbstractMultimap: a is the map of keys to value collections. */
public abstract class g_2<K, V> {
    public abstract Map a();

    /** containsValue. */
    public boolean b(Object value) {
        for (Object values : a().values()) {
            if (((Collection<?>) values).contains(value)) {
                return true;
            }
        }
        return false;
    }

    public abstract Map<K, Collection<V>> c();

    public abstract void clear();

    public abstract Set<K> d();

    /** The values, one after another. */
    public abstract Iterator e();

    public abstract int size();

    @Override
    public String toString() {
        return a().toString();
    }
}
