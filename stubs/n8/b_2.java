// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.NoSuchElementException;

/** AbstractIterator: a() computes the next element; c is the state (1 ready, 2 not ready, 3 done, 4 failed). */
public abstract class b_2<T> extends w0_2<T> {
    public int c = 2;
    private Object next;

    public abstract Object a();

    @Override
    public final boolean hasNext() {
        if (c == 4) {
            throw new IllegalStateException();
        }
        if (c == 3) {
            return false;
        }
        if (c == 1) {
            return true;
        }
        c = 4;
        next = a();
        if (c != 3) {
            c = 1;
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        c = 2;
        T result = (T) next;
        next = null;
        return result;
    }
}
