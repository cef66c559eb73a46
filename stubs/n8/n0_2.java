// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.AbstractMap;
import java.util.Map;

/** RegularImmutableMap over an array of keys and values, alternating. */
public final class n0_2<K, V> extends v_2<K, V> {
    private final Object[] alternating;
    private final int size;

    private n0_2(Object[] alternating, int size) {
        this.alternating = alternating;
        this.size = size;
    }

    /** The map of the first size pairs; a repeated key is noted in the builder (its c). */
    public static n0_2 g(int size, Object[] alternating, v_2.a_2 builder) {
        // A repeated key is only noted in the builder's c, and both pairs stay in the map, with
        // get returning the value of the earlier one. With a null builder, nothing at all is
        // raised here, unlike Guava, which throws IllegalArgumentException for a duplicate key.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < i; j++) {
                if (alternating[2 * i].equals(alternating[2 * j])) {
                    if (builder != null && builder.c == null) {
                        builder.c = new v_2.a_2.a_3(alternating[2 * i], alternating[2 * i + 1], alternating[2 * j + 1]);
                    }
                }
            }
        }
        return new n0_2(alternating, size);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        for (int i = 0; i < size; i++) {
            if (alternating[2 * i].equals(key)) {
                return (V) alternating[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void e() {
    }

    @Override
    public n0_2.a_2 b() {
        return new a_2<>(this);
    }

    @Override
    public n0_2.b_2 c() {
        return new b_2<>(this);
    }

    @Override
    public n0_2.c_2 d() {
        return new c_2<>(this);
    }

    private Object[] pick(int offset) {
        Object[] picked = new Object[size];
        for (int i = 0; i < size; i++) {
            picked[i] = alternating[2 * i + offset];
        }
        return picked;
    }

    /** The entry set. */
    public static final class a_2<K, V> extends y_2<Map.Entry<K, V>> {
        private final n0_2 map;

        a_2(n0_2 map) {
            this.map = map;
        }

        @Override
        public w0_2<Map.Entry<K, V>> m_3() {
            Object[] entries = new Object[map.size];
            for (int i = 0; i < map.size; i++) {
                entries[i] = new AbstractMap.SimpleImmutableEntry<>(map.alternating[2 * i], map.alternating[2 * i + 1]);
            }
            return t_2.<Map.Entry<K, V>>n(map.size, entries).listIterator();
        }

        @Override
        public int size() {
            return map.size;
        }
    }

    /** The key set. */
    public static final class b_2<K> extends y_2<K> {
        private final n0_2 map;

        b_2(n0_2 map) {
            this.map = map;
        }

        @Override
        public w0_2<K> m_3() {
            return t_2.<K>n(map.size, map.pick(0)).listIterator();
        }

        @Override
        public int size() {
            return map.size;
        }

        @Override
        public boolean contains(Object o) {
            return map.get(o) != null;
        }
    }

    /** The values. */
    public static final class c_2<V> extends r_2<V> {
        private final n0_2 map;

        c_2(n0_2 map) {
            this.map = map;
        }

        @Override
        public w0_2<V> m_3() {
            return t_2.<V>n(map.size, map.pick(1)).listIterator();
        }

        @Override
        public int size() {
            return map.size;
        }
    }
}
