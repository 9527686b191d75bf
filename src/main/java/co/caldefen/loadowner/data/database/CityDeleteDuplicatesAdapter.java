/*
 * Supplies the shared delete that keeps only the lowest-id row for each city name, grouping by
 * city alone, whatever the state.
 */
package co.caldefen.loadowner.data.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CityDeleteDuplicatesAdapter extends SharedSQLiteStatement {
    public CityDeleteDuplicatesAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM cities_table WHERE id NOT IN (SELECT MIN(id) FROM cities_table GROUP BY city)";
    }
}
