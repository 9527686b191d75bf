/*
 * Creates and checks the two tables through a RoomOpenHelper, tells any registered callbacks about
 * create, open and destructive drop, and builds each DAO once on first use. Opening runs through
 * createOpenHelper: on a new file Room creates the tables; on an existing file it compares the
 * stored identity hash and the live schema with what is written here before the database is used.
 */
package co.caldefen.loadowner.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor would generate for CaldefenRoomDatabase (the build has none):
 * Room.databaseBuilder(...).build() loads this class by the name CaldefenRoomDatabase_Impl. It
 * creates the two tables, checks them when the database is opened, and hands out one CityDaoImpl
 * and one StateDaoImpl. A change to the tables needs a new version and identity hash here.
 */
public final class CaldefenRoomDatabase_Impl extends CaldefenRoomDatabase {
    /**
     * Stored in room_master_table when the tables are created and given to RoomOpenHelper as both
     * the identity and the legacy hash; on each later open Room compares the stored value with it,
     * and a differing value makes the open fail.
     */
    private static final String IDENTITY_HASH = "768c99667d30bf61008912170b70d5a9";

    /**
     * Column names and types here must match the expected columns in onValidateSchema; id is an
     * AUTOINCREMENT primary key, so an Address inserted with a null id gets the next free id.
     */
    private static final String CREATE_CITIES = "CREATE TABLE IF NOT EXISTS `cities_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `province` TEXT, `city` TEXT, `longitude` TEXT, `latitude` TEXT, `state` TEXT)";
    private static final String CREATE_STATES = "CREATE TABLE IF NOT EXISTS `states_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `state` TEXT)";

    /**
     * Volatile so the unlocked first read in cityDao and stateDao sees a DAO fully built by
     * another thread.
     */
    private volatile CityDao _cityDao;
    private volatile StateDao _stateDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 matches the @Database version; RoomOpenHelper compares it with the
        // file's version to choose between creating the tables, migrating, or only validating.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs only for a new database file; the fixed row id 42 with INSERT OR REPLACE
                // keeps exactly one identity row however often it runs.
                db.execSQL(CREATE_CITIES);
                db.execSQL(CREATE_STATES);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `cities_table`");
                db.execSQL("DROP TABLE IF EXISTS `states_table`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added, so each loop checks it first.
                final List<? extends Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker is initialized on this
                // open connection, so callbacks then see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Each expected column is name, type, not-null (false for all), primary key position
            // (1 for id, 0 otherwise) and no default, with no foreign keys or indices expected.
            // For example, a cities_table read without its state column is unequal, so the result
            // is false and the message shows both layouts.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> citiesColumns = new HashMap<>(6);
                citiesColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                citiesColumns.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                citiesColumns.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                citiesColumns.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                citiesColumns.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                citiesColumns.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo citiesInfo = new TableInfo("cities_table", citiesColumns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo citiesFound = TableInfo.read(db, "cities_table");
                if (!citiesInfo.equals(citiesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "cities_table(co.caldefen.loadowner.data.database.Address).\n Expected:\n" + citiesInfo + "\n Found:\n" + citiesFound);
                }
                final HashMap<String, TableInfo.Column> statesColumns = new HashMap<>(2);
                statesColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                statesColumns.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo statesInfo = new TableInfo("states_table", statesColumns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo statesFound = TableInfo.read(db, "states_table");
                if (!statesInfo.equals(statesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "states_table(co.caldefen.loadowner.data.database.StateEntity).\n Expected:\n" + statesInfo + "\n Found:\n" + statesFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Opens the file named in the builder's configuration, with the open callback above
        // handling create, open and validation.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks changes to both tables, with no shadow tables or views; this is what lets the
        // LiveData queries of CityDao run again.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "cities_table", "states_table");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `cities_table`");
            db.execSQL("DELETE FROM `states_table`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run even when a delete throws; VACUUM cannot run inside a
            // transaction, so it is skipped while the caller still holds an outer one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(CityDao.class, Collections.<Class<?>>emptyList());
        converters.put(StateDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    /**
     * No auto-migrations exist at version 1, so this and getAutoMigrations return empty
     * collections.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public CityDao cityDao() {
        // Double-checked: the volatile read returns a built DAO without locking; otherwise the
        // check repeats under the database lock, so only one CityDaoImpl is built even when
        // threads race.
        if (_cityDao != null) {
            return _cityDao;
        }
        synchronized (this) {
            if (_cityDao == null) {
                _cityDao = new CityDaoImpl(this);
            }
            return _cityDao;
        }
    }

    @Override
    public StateDao stateDao() {
        // The same double-checked scheme as cityDao, sharing the lock on this database.
        if (_stateDao != null) {
            return _stateDao;
        }
        synchronized (this) {
            if (_stateDao == null) {
                _stateDao = new StateDaoImpl(this);
            }
            return _stateDao;
        }
    }
}
