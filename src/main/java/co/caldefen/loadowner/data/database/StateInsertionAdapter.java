package co.caldefen.loadowner.data.database;

import app.callbacks2.e0_2;
import app.callbacks2.o_2;
import t1.h_2;

public final class StateInsertionAdapter extends o_2 {
    public StateInsertionAdapter(e0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        // OR IGNORE turns a conflicting insert into a no-op without an error.
        return "INSERT OR IGNORE INTO `states_table` (`id`,`state`) VALUES (?,?)";
    }

    @Override
    public void e(h_2 supportSQLiteStatement, Object obj) {
        StateEntity stateEntity = (StateEntity) obj;
        // The id is left null so it is generated on insert.
        supportSQLiteStatement.H(1);
        String str = stateEntity.state;
        // A null state is bound as NULL; otherwise it is bound as text.
        if (str == null) {
            supportSQLiteStatement.H(2);
        } else {
            supportSQLiteStatement.w(2, str);
        }
    }
}
