/*
 * An immutable map base. Every mutator throws UnsupportedOperationException, and lookups go
 * through the abstract get. The entry, key and value views are produced once by subclass hooks and
 * cached in transient fields. The static factory a returns an existing unsorted instance after
 * calling e() on it. Otherwise it copies the entries into the nested builder, which stores keys
 * and values interleaved in one array and makes build throw on a repeated key. containsKey and
 * getOrDefault both treat a null from get as absence.
 */
package n8;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class v_2<K, V> implements Map<K, V>, Serializable {
    /**
     * View caches. They are transient, so after deserialization they are null and are rebuilt on
     * first access.
     */
    public transient y_2<Map.Entry<K, V>> c;
    public transient y_2<K> d;
    public transient r_2<V> q;

    public static <K, V> v_2<K, V> a(Map<? extends K, ? extends V> map) {
        // Sorted maps are always copied, even when they already have this type.
        if ((map instanceof v_2) && !(map instanceof SortedMap)) {
            v_2 immutableMap = (v_2) map;
            immutableMap.e();
            return immutableMap;
        }
        Set entrySet = map.entrySet();
        boolean z = entrySet instanceof Collection;
        a_2 builder = new a_2(z ? entrySet.size() : 4);
        if (z) {
            // Each entry takes two slots, so the needed length is (current pairs + incoming pairs)
            // * 2. If the array is shorter, r_2.b_2.a picks the new length from the old length and
            // that minimum.
            int size = builder.b;
            int size2 = entrySet.size() + size;
            int length = builder.a.length;
            int i = size2 * 2;
            if (i > length) {
                builder.a = Arrays.copyOf(builder.a, r_2.b_2.a(length, i));
            }
        }
        for (Entry entry : (Set<Entry>) entrySet) {
            builder.b(entry.getKey(), entry.getValue());
        }
        // Build throws IllegalArgumentException if a duplicate key was recorded.
        return builder.a();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract n0_2.a_2 b();

    public abstract n0_2.b_2 c();

    public abstract n0_2.c_2 d();

    public abstract void e();

    @Override
    public final boolean containsKey(Object obj) {
        // Presence is judged only by get returning non-null, so this relies on stored values never
        // being null.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return values().contains(obj);
    }

    @Override
    public final Set entrySet() {
        Set set = this.c;
        if (set != null) {
            return set;
        }
        // The first call builds the view through the subclass hook and stores it; later calls
        // return the same object.
        n0_2.a_2 b = b();
        this.c = b;
        return b;
    }

    @Override
    public final boolean equals(Object obj) {
        return f0_2.a(this, obj);
    }

    @Override
    public abstract V get(Object obj);

    @Override
    public final r_2<V> values() {
        r_2 values = this.q;
        if (values != null) {
            return values;
        }
        n0_2.c_2 d = d();
        this.q = d;
        return d;
    }

    @Override
    public final V getOrDefault(Object obj, V obj2) {
        V obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the entry set on each call rather than stored.
        return t0_2.c(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set keySet() {
        Set set = this.d;
        if (set != null) {
            return set;
        }
        n0_2.b_2 c = c();
        this.d = c;
        return c;
    }

    @Override
    @Deprecated
    public final V put(K obj, V obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = size();
        CollectPreconditions.checkNonnegative(size, "size");
        // Presizes at about 8 characters per entry, capped at 2^30. The long multiply keeps size *
        // 8 from overflowing int: size 300,000,000 gives 2,400,000,000, which is capped to
        // 1073741824.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824));
        sb.append('{');
        boolean z = true;
        for (Entry entry : (Set<Entry>) entrySet()) {
            // The flag is true only before the first entry, so ", " goes between entries and never
            // in front of the first.
            if (!z) {
                sb.append(", ");
            }
            z = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builder state: a holds pairs with the key at 2n and the value at 2n+1, b counts pairs, and c
     * holds a duplicate-key record. Build checks c both before and after n0_2.g, which receives
     * the builder itself, so a record set during that call still makes build throw.
     */
    public static final class a_2<K, V> {
        public a_3 c;
        public Object[] a;
        public int b;

        public static final class a_3 {
            public final Object a;
            public final Object b;
            public final Object c;

            /**
             * Holds one key and the two values found for it, used only to build the error message.
             */
            public a_3(Object obj, Object obj2, Object obj3) {
                this.a = obj;
                this.b = obj2;
                this.c = obj3;
            }

            public final IllegalArgumentException a() {
                Object obj = this.a;
                String valueOf = String.valueOf(obj);
                String valueOf2 = String.valueOf(this.b);
                String valueOf3 = String.valueOf(obj);
                String valueOf4 = String.valueOf(this.c);
                // Presized to the four text parts plus the length of the fixed wording.
                StringBuilder sb = new StringBuilder(valueOf4.length() + valueOf3.length() + valueOf2.length() + valueOf.length() + 39);
                sb.append("Multiple entries with same key: ");
                sb.append(valueOf);
                sb.append("=");
                sb.append(valueOf2);
                sb.append(" and ");
                sb.append(valueOf3);
                sb.append("=");
                sb.append(valueOf4);
                return new IllegalArgumentException(sb.toString());
            }
        }

        /**
         * A capacity of i pairs means 2 * i slots. An i of 0 starts with an empty array that grows
         * on the first call to b.
         */
        public a_2(int i) {
            this.a = new Object[(i * 2)];
            this.b = 0;
        }

        public final n0_2 a() {
            a_3 duplicateKeyError = this.c;
            if (duplicateKeyError != null) {
                throw duplicateKeyError.a();
            }
            n0_2 map = n0_2.g(this.b, this.a, this);
            a_3 duplicateKeyError2 = this.c;
            if (duplicateKeyError2 == null) {
                return map;
            }
            throw duplicateKeyError2.a();
        }

        public final void b(Object k, Object v) {
            // Slots needed after this add: with b = 2 pairs stored, (2 + 1) * 2 = 6. The array
            // grows only if it is shorter than that.
            int i = (this.b + 1) * 2;
            Object[] objArr = this.a;
            if (i > objArr.length) {
                this.a = Arrays.copyOf(objArr, r_2.b_2.a(objArr.length, i));
            }
            // The check runs before anything is written, so if it throws, the array and b are left
            // as they were.
            CollectPreconditions.checkEntryNotNull(k, v);
            this.a[this.b * 2] = k;
            this.a[(this.b * 2) + 1] = v;
            this.b++;
        }
    }
}
