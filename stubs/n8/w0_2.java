// Stand-in for Guava's UnmodifiableIterator (com.google.common.collect), under the name the copies use.
package n8;

import java.util.Iterator;

public abstract class w0_2<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
