/*
 * Opens the app's Room database once and exposes its city and state DAOs, plus a Single that runs
 * the duplicate-city delete.
 */
package co.caldefen.loadowner.data.database;

import android.app.Application;

import java.util.concurrent.Callable;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.reactivex.Single;

public final class DatabaseRepository
{
    public final CityDao cityDao;
    public final StateDao stateDao;

    public DatabaseRepository(Application application)
    {
        CaldefenRoomDatabase db;
        // Locking on the class keeps repositories built on different threads from creating two
        // databases.
        synchronized (CaldefenRoomDatabase.class) {
            if (CaldefenRoomDatabase.INSTANCE == null) {
                RoomDatabase.Builder<CaldefenRoomDatabase> builder = Room.databaseBuilder(application, CaldefenRoomDatabase.class, "owner_db_1");
                // A version change with no migration drops and recreates every table, losing saved
                // cities and states.
                builder.fallbackToDestructiveMigration();
                CaldefenRoomDatabase.INSTANCE = builder.build();
            }
            db = CaldefenRoomDatabase.INSTANCE;
        }
        this.cityDao = db.cityDao();
        this.stateDao = db.stateDao();
    }

    public final Single < Integer > countCities()
    {
        // Nothing runs until subscription, and each subscription repeats the delete.
        Callable < Integer > callable = this.cityDao::getCityCount;
        return Single.fromCallable( callable );
    }
}
