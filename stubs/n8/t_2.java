// Stand-in for Guava's ImmutableList (com.google.common.collect), under the name the copies use:
// an immutable, null-free list over an array.
package n8;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

public final class t_2<E> extends r_2<E> implements m0_2<E>, RandomAccess {
    /** The shared iterator of the empty list. */
    public static final b_2 d = new b_2<>(new Object[0], 0, 0);

    private final Object[] elements;
    private final int size;

    private t_2(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /** The list of the first count elements of the array (the array is not copied). */
    public static <E> t_2<E> n(int count, Object[] elements) {
        return new t_2<>(elements, count);
    }

    @SafeVarargs
    public static <E> t_2<E> of(E... elements) {
        Object[] copy = elements.clone();
        arrays.ElementChecks.checkElementsNotNull(copy);
        return new t_2<>(copy, copy.length);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        Objects.checkIndex(index, size);
        return (E) elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(elements, size, Object[].class);
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < size; i++) {
            if (elements[i].equals(o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = size - 1; i >= 0; i--) {
            if (elements[i].equals(o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public w0_2<E> m_3() {
        return listIterator();
    }

    @Override
    public b_2<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public b_2<E> listIterator(int index) {
        Objects.checkIndex(index, size + 1);
        return new b_2<>(elements, size, index);
    }

    @Override
    public t_2<E> subList(int fromIndex, int toIndex) {
        // The range is copied into a new array here, where Guava's subList returns a view over the
        // same elements. The contents are equal either way, since neither list can change.
        Objects.checkFromToIndex(fromIndex, toIndex, size);
        return new t_2<>(Arrays.copyOfRange(elements, fromIndex, toIndex), toIndex - fromIndex);
    }

    @Override
    public t_2<E> d() {
        return this;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List<?> list = (List<?>) other;
        if (list.size() != size) {
            return false;
        }
        int i = 0;
        for (Object element : list) {
            if (!elements[i++].equals(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < size; i++) {
            hash = 31 * hash + elements[i].hashCode();
        }
        return hash;
    }

    /** The list's unmodifiable list iterator. */
    public static final class b_2<E> extends w0_2<E> implements ListIterator<E> {
        private final Object[] elements;
        private final int size;
        private int position;

        b_2(Object[] elements, int size, int position) {
            this.elements = elements;
            this.size = size;
            this.position = position;
        }

        @Override
        public boolean hasNext() {
            return position < size;
        }

        @Override
        @SuppressWarnings("unchecked")
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return (E) elements[position++];
        }

        @Override
        public boolean hasPrevious() {
            return position > 0;
        }

        @Override
        @SuppressWarnings("unchecked")
        public E previous() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            return (E) elements[--position];
        }

        @Override
        public int nextIndex() {
            return position;
        }

        @Override
        public int previousIndex() {
            return position - 1;
        }

        @Override
        public void set(E e) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(E e) {
            throw new UnsupportedOperationException();
        }
    }

    /** ImmutableList.Builder: c adds an element, e builds the list. */
    public static final class a_2<E> {
        private Object[] contents = new Object[4];
        private int size;

        public a_2<E> c(E element) {
            Objects.requireNonNull(element);
            if (size == contents.length) {
                contents = Arrays.copyOf(contents, r_2.b_2.a(contents.length, size + 1));
            }
            contents[size++] = element;
            return this;
        }

        public t_2<E> e() {
            return new t_2<>(Arrays.copyOf(contents, size), size);
        }
    }
}
