/*
 * A filtering iterator step. a() pulls from the wrapped iterator until the predicate accepts an
 * element and returns that element. When the source runs out, it sets the inherited field c to 3
 * and returns null.
 */
package n8;

import java.util.Iterator;

public final class z_2 extends b_2<Object> {
    public final Iterator q;
    public final com.google.common.base.Predicate x;

    public z_2(Iterator it, com.google.common.base.Predicate predicate) {
        this.q = it;
        this.x = predicate;
    }

    @Override
    public final Object a() {
        while (this.q.hasNext()) {
            Object next = this.q.next();
            if (this.x.apply(next)) {
                return next;
            }
        }
        this.c = 3;
        return null;
    }
}
