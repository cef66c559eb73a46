/*
 * An immutable multimap base holding a map from each key to its value collection, plus a
 * precomputed total value count. Mutation throws, the map view is the backing map itself, and
 * value iteration is served by w_2. Two inherited view builders are not meant to run and throw
 * AssertionError if called.
 */
package n8;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class x_2<K, V> extends g_2<K, V> implements Serializable {
    public final transient v_2<K, ? extends r_2<V>> x;
    public final transient int y;

    public static class a_2<K, V> {
        public final l_2 a = new l_2<>();
    }

    public x_2(n0_2 map, int size) {
        this.x = map;
        this.y = size;
    }

    @Override
    public final Map a() {
        return this.x;
    }

    @Override
    public final boolean b(Object obj) {
        // A null argument returns false at once and never reaches the inherited check.
        return obj != null && super.b(obj);
    }

    @Override
    public final Map<K, Collection<V>> c() {
        throw new AssertionError("should never be called");
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set<K> d() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Iterator e() {
        return new w_2(this);
    }

    @Override
    public final int size() {
        return this.y;
    }
}
