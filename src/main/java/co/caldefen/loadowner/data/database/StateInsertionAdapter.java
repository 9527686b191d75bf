/*
 * Tells Room how to write one StateEntity into states_table, binding only its name.
 */
package co.caldefen.loadowner.data.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StateInsertionAdapter extends EntityInsertionAdapter<StateEntity> {
    public StateInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint without raising an error.
        return "INSERT OR IGNORE INTO `states_table` (`id`,`state`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, StateEntity obj) {
        StateEntity stateEntity = (StateEntity) obj;
        // The id is left null so it is generated on insert.
        supportSQLiteStatement.bindNull(1);
        String str = stateEntity.state;
        // A null name goes in as SQL NULL and comes back from getStates() as a null entry.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }
}
