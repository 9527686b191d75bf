package co.caldefen.loadowner.data.database;

import app.callbacks2.e0_2;
import app.callbacks2.k0_2;

public final class StateDeleteAllAdapter extends k0_2 {
    public StateDeleteAllAdapter(e0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        // Removes every row. CallbackHandler.a runs it before inserting a new list of states.
        return "DELETE FROM states_table";
    }
}
