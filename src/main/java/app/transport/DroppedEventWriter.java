/*
 * Packs three small callbacks into one class holding two Object slots and a long, each method
 * casting them to its own types. As a database function it adds a dropped-event count to the
 * log_event_dropped row for a source and reason code, inserting the row when absent. As a callable
 * it stores a TransportContext's next call time, and as a listener event it calls m.
 */
package app.transport;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import persistence.SQLiteEventStore;

import queries.QueryFunction;

import runtime.TransportContext;

import support.ListenerGroup;

import synchronization.SynchronizationGuard;



public final class DroppedEventWriter implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerGroup.Event {

    /**
     * In apply, source is a backend name String and reason an r4.c_2.a_2; in call, source is an
     * Uploader and reason a TransportContext.
     */
    public final Object source, reason;
    /**
     * Used as the dropped-event increment in apply and as the delay added to the clock time in
     * call.
     */
    public final long count;

    public DroppedEventWriter(Object source, long count, Object reason) {
        this.source = source;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public final void accept(Object obj) {
        ((a5.b_2) obj).m();
    }

    @Override
    public final Object apply(Object obj) {

        String backendName = (String) source;
        r4.c_2.a_2 priority = (r4.c_2.a_2) reason;
        long droppedCount = count;

        SQLiteDatabase db = (SQLiteDatabase) obj;

        com.google.android.datatransport.Encoding schemaConstant = SQLiteEventStore.X;
        // Looks for an existing row matching both the source and the reason's code c, with both
        // bound as string arguments.
        Boolean bool = (Boolean)
                SQLiteEventStore.tryWithCursor(
                        db.rawQuery(
                                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                                new String[]{backendName, Integer.toString(priority.c)}),
                        new QueryFunction(3));
        // No row inserts one starting at droppedCount; an existing row adds droppedCount in SQL,
        // so a stored 3 plus 5 becomes 8.
        if (!bool) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", backendName);
            contentValues.put("reason", Integer.valueOf(priority.c));
            contentValues.put("events_dropped_count", Long.valueOf(droppedCount));
            db.insert("log_event_dropped", null, contentValues);
        } else {
            String queryString = "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?";
            db.execSQL(queryString, new String[]{backendName, Integer.toString(priority.c)});
        }
        return null;

    }

    @Override
    public final Object call() {

        Uploader worker = (Uploader) source;
        TransportContext context = (TransportContext) reason;
        long delay = count;
        // Next call time is the current clock time plus the delay, so a time of 1000 and a delay
        // of 500 store 1500 for this context.
        worker.eventStore.recordNextCallTime(worker.clock.getTime() + delay, context);
        return null;
    }
}
