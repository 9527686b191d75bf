package co.caldefen.loadowner.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.callbacks2.e0_2;
import app.callbacks2.g0_2;
import t1.h_2;

public final class StateDaoImpl implements StateDao {
    public final e0_2 database;
    public final StateInsertionAdapter insertionAdapter;
    public final StateDeleteAllAdapter deleteAllAdapter;

    public StateDaoImpl(e0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new StateInsertionAdapter(roomDatabase);
        this.deleteAllAdapter = new StateDeleteAllAdapter(roomDatabase);
    }

    /**
     * The insert is OR IGNORE and always binds a null id.
     */
    @Override
    public void insert(StateEntity state) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(state);
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        // The statement is handed back in finally, even when the delete throws.
        h_2 statement = this.deleteAllAdapter.a();
        this.database.c();
        try {
            statement.B();
            this.database.o();
        } finally {
            this.database.k();
            this.deleteAllAdapter.d(statement);
        }
    }

    @Override
    public LiveData<List<String>> getStates() {
        // DISTINCT means a state inserted twice is still listed once, and NULL states collapse
        // into a single null entry. With no ORDER BY, the order is not fixed.
        final g0_2 query = g0_2.g("select DISTINCT state from states_table", 0);
        return this.database.e.c(new String[]{"states_table"}, new Callable() {
            @Override
            public void finalize() {
                // Cleanup is tied to finalization, so the query stays usable for every call().
                query.i();
            }

            @Override
            public List<String> call() throws Exception {
                Cursor cursor = StateDaoImpl.this.database.n(query);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is the only column selected.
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
