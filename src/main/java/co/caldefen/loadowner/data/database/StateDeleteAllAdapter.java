package co.caldefen.loadowner.data.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StateDeleteAllAdapter extends SharedSQLiteStatement {
    public StateDeleteAllAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Removes every row. CallbackHandler.subscribe runs it before inserting a new list of states.
        return "DELETE FROM states_table";
    }
}
