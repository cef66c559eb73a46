// Stand-in for datatransport's SQLiteEventStore (transport-runtime): the members the copied lambdas use.
// The copies also name it v4.r_2: this is the one class.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import queries.QueryFunction;
import runtime.TransportContext;

public abstract class SQLiteEventStore implements EventStore {
    /** Encoding of stored payloads. */
    public static final com.google.android.datatransport.Encoding X = com.google.android.datatransport.Encoding.of("proto");

    /** One step run with the store's database. */
    public interface Function {
        Object apply(Object database);
    }

    public abstract SQLiteDatabase getDb();

    public static Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[] {transportContext.backendName});
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static Object tryWithCursor(Cursor cursor, QueryFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
