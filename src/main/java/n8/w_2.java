/*
 * Iterates over every value in a multimap. c walks the per-key collections of the backing map, and
 * d walks the current collection, moving on to the next collection once d is spent.
 */
package n8;

public final class w_2 extends w0_2<Object> {
    public w0_2 c;
    public w0_2 d;

    public w_2(x_2 multimap) {
        this.c = multimap.x.values().m_3();
        this.d = b0_2.y;
    }

    @Override
    public final boolean hasNext() {
        return this.d.hasNext() || this.c.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.d.hasNext()) {
            this.d = ((r_2) this.c.next()).m_3();
        }
        return this.d.next();
    }
}
