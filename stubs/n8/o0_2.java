// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

/** RegularImmutableSet: the elements, their hash sum, and the open-addressing table with its mask. */
public final class o0_2<E> extends y_2<E> {
    public static final o0_2 i1 = new o0_2(new Object[0], 0, null, 0, 0);

    private final Object[] elements;
    private final int hash;
    private final Object[] table;
    private final int mask;
    private final int size;

    public o0_2(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public w0_2<E> m_3() {
        return t_2.<E>n(size, elements).listIterator();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean contains(Object o) {
        if (o == null || table == null) {
            return false;
        }
        for (int i = d0_2.c(o.hashCode()); ; i++) {
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
