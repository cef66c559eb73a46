// Stand-in for Guava collection internals (com.google.common.collect) under the names the n8 copies use;
// the copies (ImmutableMap, ImmutableMultimap, ImmutableSet, Iterators.filter) build on them.
package n8;

import java.util.NoSuchElementException;

/** Iterators: y is the empty iterator. */
public final class b0_2 {
    private b0_2() {}

    public static final w0_2 y = new w0_2<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };
}
