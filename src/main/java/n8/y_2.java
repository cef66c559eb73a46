/*
 * An immutable set base with a hashing factory. p deduplicates the elements into an open-addressed
 * table sized by n and returns a singleton when there is one distinct element. When many
 * duplicates drop out, it rebuilds with a smaller table. Otherwise it passes the element array,
 * table, mask, count and summed hash to o0_2. w reuses an existing unsorted instance unless l() is
 * true for it, and copies anything else through toArray; the list view from d() is built once and
 * cached.
 */
package n8;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class y_2<E> extends r_2<E> implements Set<E> {
    public static final int q;
    public transient t_2<E> d;

    static {
        q = 0;
    }

    /**
     * Returns the smallest power of two that keeps the load at or under 0.7. For 5 elements,
     * highestOneBit(4) << 1 = 8, and 8 * 0.7 = 5.6 ≥ 5, so 8 is kept. For 6 elements, 5.6 < 6, so
     * it doubles to 16.
     */
    public static int n(int i) {
        int max = Math.max(i, 2);
        // At this size, doubling would pass 2^30, so the table is fixed at 2^30; a count of 2^30
        // or more is rejected.
        if (max >= 751619276) {
            if (max >= 1073741824) {
                throw new IllegalArgumentException("collection too large");
            }
            return 1073741824;
        }
        int highestOneBit = Integer.highestOneBit(max - 1) << 1;
        while (((double) highestOneBit) * 0.7d < ((double) max)) {
            highestOneBit <<= 1;
        }
        return highestOneBit;
    }

    /**
     * Reads the first i entries of objArr and rewrites that array in place, so its contents change
     * for the caller.
     */
    public static <E> y_2<E> p(int i, Object... objArr) {
        if (i != 0) {
            int i2 = 0;
            if (i == 1) {
                Object obj = objArr[0];
                Objects.requireNonNull(obj);
                return new u0_2(obj);
            }
            int tableSize = n(i);
            Object[] objArr2 = new Object[tableSize];
            int i3 = tableSize - 1;
            int i4 = 0;
            int i5 = 0;
            // Open-addressed hash table; distinct elements are compacted to the front of objArr.
            for (int i6 = 0; i6 < i; i6++) {
                Object obj2 = objArr[i6];
                if (obj2 != null) {
                    int hashCode = obj2.hashCode();
                    // The probe starts at d0_2.c of the hash masked with tableSize - 1 and moves
                    // one slot per collision until it finds an empty slot or an equal element.
                    int c = d0_2.c(hashCode);
                    while (true) {
                        int i7 = c & i3;
                        Object obj3 = objArr2[i7];
                        if (obj3 == null) {
                            // A new element is moved to position i5 of the input array, stored in
                            // the table, and its raw hash is added to the running sum.
                            objArr[i5] = obj2;
                            objArr2[i7] = obj2;
                            i4 += hashCode;
                            i5++;
                            break;
                        } else if (obj3.equals(obj2)) {
                            break;
                        } else {
                            c++;
                        }
                    }
                } else {
                    StringBuilder sb = new StringBuilder(20);
                    sb.append("at index ");
                    sb.append(i6);
                    throw new NullPointerException(sb.toString());
                }
            }
            // Clears the tail left by duplicates: input [a, b, a] ends as [a, b, null] with i5 =
            // 2.
            Arrays.fill(objArr, i5, i, null);
            if (i5 == 1) {
                Object obj4 = objArr[0];
                Objects.requireNonNull(obj4);
                return new u0_2(obj4);
            } else if (n(i5) < tableSize / 2) {
                return p(i5, objArr);
            } else {
                int length = objArr.length;
                // The element array is trimmed when under three quarters of it is used. With
                // length 8 and 5 distinct elements, 5 < 4 + 2 = 6, so it is copied down to 5.
                if (i5 < (length >> 1) + (length >> 2)) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    objArr = Arrays.copyOf(objArr, i5);
                }
                return new o0_2(objArr, i4, objArr2, i3, i5);
            }
        } else {
            return (y_2<E>) o0_2.i1;
        }
    }

    public static <E> y_2<E> w(Collection<? extends E> collection) {
        if ((collection instanceof y_2) && !(collection instanceof SortedSet)) {
            y_2<E> immutableSet = (y_2) collection;
            // Instances for which l() is true are copied rather than shared.
            if (!immutableSet.l()) {
                return immutableSet;
            }
        }
        Object[] array = collection.toArray();
        return p(array.length, array);
    }

    @Override
    public t_2<E> d() {
        t_2<E> asList = this.d;
        if (asList != null) {
            return asList;
        }
        t_2<E> asList2 = x();
        this.d = asList2;
        return asList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // When both sides are o0_2, differing hash codes answer false before the element-wise
        // comparison in t0_2.a.
        if ((obj instanceof y_2) && (this instanceof o0_2)) {
            y_2 immutableSet = (y_2) obj;
            immutableSet.getClass();
            if ((immutableSet instanceof o0_2) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        return t0_2.a(this, obj);
    }

    @Override
    public int hashCode() {
        return t0_2.c(this);
    }

    @Override
    public Iterator iterator() {
        return m_3();
    }

    public t_2<E> x() {
        // The list view is built from a fresh toArray copy of this set.
        Object[] array = toArray();
        t_2.b_2 itr = t_2.d;
        return t_2.n(array.length, array);
    }
}
