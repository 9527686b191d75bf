/*
 * Implements StateDao over Room. insert() and clear() each run one statement in their own
 * transaction and commit only if it returns normally. A caller that clears and then inserts name
 * by name, as CallbackHandler.subscribe does, therefore commits each step separately. getStates()
 * returns a LiveData that reruns its query whenever states_table changes.
 */
package co.caldefen.loadowner.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StateDaoImpl implements StateDao {
    public final RoomDatabase database;
    public final StateInsertionAdapter insertionAdapter;
    public final StateDeleteAllAdapter deleteAllAdapter;

    public StateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new StateInsertionAdapter(roomDatabase);
        this.deleteAllAdapter = new StateDeleteAllAdapter(roomDatabase);
    }

    @Override
    public void insert(StateEntity state) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(state);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared DELETE statement is acquired before the transaction and released after it
        // ends, so later calls can reuse it.
        SupportSQLiteStatement statement = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(statement);
        }
    }

    @Override
    public LiveData<List<String>> getStates() {
        // DISTINCT returns each name once, though duplicates are stored as separate rows. With no
        // ORDER BY, the order is SQLite's choice.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT state from states_table", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"states_table"}, new Callable() {
            @Override
            public void finalize() {
                // Releases the pooled query only when this Callable is garbage-collected, since
                // call() may rerun many times.
                query.release();
            }

            @Override
            public List<String> call() throws Exception {
                Cursor cursor = StateDaoImpl.this.database.query(query);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is the only selected column; a NULL state becomes a null entry.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
