package co.caldefen.loadowner.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's database "owner_db_1": cities_table (Address) and states_table (StateEntity).
 * DatabaseRepository builds the one INSTANCE. The build has no annotation processor, so Room finds
 * the hand-written CaldefenRoomDatabase_Impl by its name.
 */
@Database(entities = {Address.class, StateEntity.class}, version = 1, exportSchema = false)
public abstract class CaldefenRoomDatabase extends RoomDatabase {
    public static volatile CaldefenRoomDatabase INSTANCE;

    public abstract CityDao cityDao();

    public abstract StateDao stateDao();
}
