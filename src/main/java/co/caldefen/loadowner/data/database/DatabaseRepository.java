package co.caldefen.loadowner.data.database;

import android.app.Application;

import java.util.concurrent.Callable;

import app.callbacks2.b0_2;
import app.callbacks2.e0_2;

public final class DatabaseRepository
{
    public final CityDao cityDao;
    public final StateDao stateDao;

    public DatabaseRepository(Application application)
    {
        CaldefenRoomDatabase db;
        // Locking on the class means only one instance is built and then shared, even when
        // repositories are created from several threads.
        synchronized (CaldefenRoomDatabase.class) {
            if (CaldefenRoomDatabase.INSTANCE == null) {
                e0_2.a_2 builder = b0_2.a(application, CaldefenRoomDatabase.class, "owner_db_1");
                builder.i = false;
                builder.j = true;
                CaldefenRoomDatabase.INSTANCE = (CaldefenRoomDatabase) builder.b();
            }
            db = CaldefenRoomDatabase.INSTANCE;
        }
        this.cityDao = db.cityDao();
        this.stateDao = db.stateDao();
    }

    public final ae.k_2 < Integer > countCities()
    {
        // Nothing runs here; the callable is only wrapped. When it runs, getCityCount deletes
        // duplicate cities and returns how many rows it removed.
        Callable < Integer > callable = this.cityDao::getCityCount;
        return new le.a_2 <>( callable );
    }
}
