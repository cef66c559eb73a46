package app.transport;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import o4.s_2;

import app.transport.l_2;

import v4.r_2;

/**
 * The constructor takes (source, count, reason), an order that differs from the field order.
 */
public final class DroppedEventWriter implements w4.b_2.a_2, r_2.a_2, y6.n_2.a_2 {

    public final Object source, reason;
    public final long count;

    public DroppedEventWriter(Object source, long count, Object reason) {
        this.source = source;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public final void a(Object obj) {
        ((a5.b_2) obj).m();
    }

    @Override
    public final Object apply(Object obj) {

        String backendName = (String) source;
        r4.c_2.a_2 priority = (r4.c_2.a_2) reason;
        long droppedCount = count;

        // Upsert keyed on (log_source, reason). An existing row gets count added to it, otherwise
        // a new row starts at count.
        SQLiteDatabase db = (SQLiteDatabase) obj;

        l4.b_2 schemaConstant = r_2.X;
        Boolean bool = (Boolean)
                r_2.k(
                        db.rawQuery(
                                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                                new String[]{backendName, Integer.toString(priority.c)}),
                        new m4.b_2(3));
        if (!bool) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", backendName);
            contentValues.put("reason", Integer.valueOf(priority.c));
            contentValues.put("events_dropped_count", Long.valueOf(droppedCount));
            db.insert("log_event_dropped", null, contentValues);
        } else {
            // droppedCount is a long, so concatenating it yields a plain number. The names are
            // still passed as bound arguments.
            String queryString = "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?";
            db.execSQL(queryString, new String[]{backendName, Integer.toString(priority.c)});
        }
        return null;

    }

    @Override
    public final Object d() {

        l_2 worker = (l_2) source;
        s_2 context = (s_2) reason;
        long delay = count;
        // Passes the current g.a() value plus count to c.m, with count here being the delay.
        worker.c.m(worker.g.a() + delay, context);
        return null;
    }
}
