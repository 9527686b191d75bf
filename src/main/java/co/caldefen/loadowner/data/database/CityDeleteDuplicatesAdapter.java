package co.caldefen.loadowner.data.database;

import app.callbacks2.e0_2;
import app.callbacks2.k0_2;

public final class CityDeleteDuplicatesAdapter extends k0_2 {
    public CityDeleteDuplicatesAdapter(e0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        // Keeps one row per city name, the one with the lowest id, whatever its state.
        return "DELETE FROM cities_table WHERE id NOT IN (SELECT MIN(id) FROM cities_table GROUP BY city)";
    }
}
