package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/* Left out of the build: library-internal code below (see README)
import persistence.ContextsReader;
import persistence.EventStore;
*/

import io.reactivex.functions.Consumer;
/* Left out of the build: library-internal code below (see README)
import encodings.Logger;
*/

import java.util.List;

/**
 * Shared callback for error logging and event store queries; the mode selects the behaviour.
 */
public final class DatabaseCallback implements Consumer {
/* Left out of the build: the interface of library-internal code below (see README)
        EventStore.EventCallback {
*/

    /**
     * Shared instances with the mode fixed per instance. Modes 0 and 1 are used through accept,
     * and modes 2 and 3 through apply.
     */
    public static final DatabaseCallback nextClickedAuthLogger = new DatabaseCallback(0);
    public static final DatabaseCallback nextClickedBarbariLogger = new DatabaseCallback(1);
    public static final DatabaseCallback distinctContextsQuery = new DatabaseCallback(2);
    public static final DatabaseCallback latestEventIdReader = new DatabaseCallback(3);
    public final int mode;

    public DatabaseCallback(final int mode){
        this.mode = mode;
    }

    /* Left out of the build: copies of library-internal event-store queries (see README)
    @Override
    public Object apply(final Object o) {
        switch (mode){

            case 2:
                SQLiteDatabase database = (SQLiteDatabase) o;
                Logger logger = EventStore.logger;
                // The join yields one row per event, and DISTINCT collapses them, so each context
                // that has at least one event appears once.
                Cursor contextsCursor = database.rawQuery(

                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                return (List) EventStore.readCursor(contextsCursor, ContextsReader.INSTANCE);

            // Returns the first column of the next row as a long, or null when no row is left. The
            // caller keeps ownership of the cursor.
            default:
                Cursor cursor = (Cursor) o;
                Logger storeLogger = EventStore.logger;
                return !cursor.moveToNext() ? null : cursor.getLong(0);
        }
    }
    */

    @Override
    public void accept(final Object o) {

        switch (mode){
            case 0:
                Throwable throwable = (Throwable) o;
                Log.d("Specification", "nextClicked: "+throwable.getMessage());
                break;

            default:
                Throwable barbari = (Throwable) o;
                Log.d("Specification", "nextClicked: "+barbari.getMessage());
                break;
        }

    }
}
