// Stand-in for Guava's ImmutableCollection (com.google.common.collect), under the name the copies use.
package n8;

import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class r_2<E> extends AbstractCollection<E> {
    /** The collection's unmodifiable iterator. */
    public abstract w0_2<E> m_3();

    @Override
    public Iterator<E> iterator() {
        return m_3();
    }

    /** Whether this is a view of a larger collection. */
    public boolean l() {
        return false;
    }

    /** The elements as an immutable list. */
    public t_2<E> d() {
        Object[] elements = toArray();
        return t_2.n(elements.length, elements);
    }

    /** Capacity helper of the builders. */
    public static final class b_2 {
        private b_2() {}

        /** A capacity of at least minCapacity, grown by half from oldCapacity. */
        public static int a(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
