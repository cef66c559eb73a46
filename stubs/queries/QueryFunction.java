// Stand-in for datatransport's merged cursor lambdas (SQLiteEventStore): kind 3 and 4 answer whether the
// cursor has a row. The copies also name it m4.b_2: this is the one class.
package queries;

import android.database.Cursor;

public final class QueryFunction {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        return cursor.moveToNext();
    }
}
