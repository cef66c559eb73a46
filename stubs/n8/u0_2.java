// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

/** SingletonImmutableSet. */
public final class u0_2<E> extends y_2<E> {
    private final E element;

    public u0_2(E element) {
        this.element = element;
    }

    @Override
    public w0_2<E> m_3() {
        return t_2.of(element).listIterator();
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object o) {
        return element.equals(o);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
