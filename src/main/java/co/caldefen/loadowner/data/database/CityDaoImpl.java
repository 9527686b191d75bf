/*
 * Reads and writes the city table through Room. Each write takes its statement from an adapter and
 * runs it in its own transaction, which commits only if the statement returns normally. Each read
 * binds its arguments into a pooled RoomSQLiteQuery and hands a Callable to the invalidation
 * tracker, whose LiveData reruns the query when cities_table changes. Every Callable turns cursor
 * rows into Address objects the same way, keeping NULL columns as null.
 */
package co.caldefen.loadowner.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CityDaoImpl implements CityDao {
    public final RoomDatabase database;
    public final CityInsertionAdapter insertionAdapter;
    public final CityDeleteDuplicatesAdapter deleteDuplicatesAdapter;

    public CityDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Both adapters are built once per DAO and reuse their compiled statements on later calls.
        this.insertionAdapter = new CityInsertionAdapter(roomDatabase);
        this.deleteDuplicatesAdapter = new CityDeleteDuplicatesAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(Address address) {
        // Throws if called inside a suspending transaction. The insert commits only when
        // setTransactionSuccessful() is reached; otherwise endTransaction() rolls it back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // OR IGNORE means a row that breaks a table constraint is skipped without an error.
            this.insertionAdapter.insert(address);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes duplicate cities (keeping the lowest id per city) and returns the number of deleted rows.
    @Override
    public int getCityCount() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so the next call can reuse it.
        SupportSQLiteStatement statement = this.deleteDuplicatesAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Example: rows (1, A), (2, B), (3, A) lose id 3, so 1 is returned; a table with no
            // duplicates returns 0.
            int deleted = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            this.deleteDuplicatesAdapter.release(statement);
        }
    }

    @Override
    public LiveData<List<Address>> searchCities(String search) {
        // The search text may match anywhere in city and state joined with no separator. City Ab
        // and state Cd give AbCd, so bC matches too. Results are ordered by city, and SQLite's
        // LIKE ignores case only for ASCII letters.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cities_table where (city || state) like ('%'||?||'%') ORDER BY city ASC", 1);
        // A null search binds NULL. '%'||NULL||'%' is NULL in SQLite, so no row matches.
        if (search == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, search);
        }
        // Room reruns call() on a background thread each time cities_table changes while the
        // LiveData is active.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"cities_table"}, new Callable<List<Address>>() {
            @Override
            public void finalize() {
                // The pooled query is released only when this Callable is garbage-collected,
                // because call() may run many times.
                query.release();
            }

            @Override
            public List<Address> call() throws Exception {
                // The cursor is closed in finally, even when a column lookup throws.
                Cursor cursor = CityDaoImpl.this.database.query(query);
                try {
                    // Throws if the result lacks a named column, rather than returning -1.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    // Presized to the row count; no match gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String state = null;
                        String province = cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                        String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                        if (!cursor.isNull(stateIndex)) {
                            state = cursor.getString(stateIndex);
                        }
                        Address address = new Address(province, city, longitude, latitude, state);
                        // id is set after construction because the Address constructor takes no
                        // id; a NULL id stays null.
                        address.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        arrayList.add(address);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<Address>> getCitiesByProvince(String stateName) {
        // One name is bound to both parameters, so a row matches when its state or its province
        // equals it. A null name matches nothing, because = NULL is never true.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cities_table where state = ? or province = ?", 2);
        if (stateName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, stateName);
        }
        if (stateName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, stateName);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"cities_table"}, new Callable<List<Address>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<Address> call() throws Exception {
                // There is no ORDER BY, so rows come back in whatever order SQLite picks.
                Cursor cursor = CityDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String state = null;
                        String province = cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                        String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                        if (!cursor.isNull(stateIndex)) {
                            state = cursor.getString(stateIndex);
                        }
                        Address address = new Address(province, city, longitude, latitude, state);
                        address.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        arrayList.add(address);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<Address>> getCity(String cityName, String stateName) {
        // City and state must both match exactly. DISTINCT compares every column, id included, and
        // a null for either argument matches nothing.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT * from cities_table where city = ? and state = ? ", 2);
        if (cityName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cityName);
        }
        if (stateName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, stateName);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"cities_table"}, new Callable<List<Address>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<Address> call() throws Exception {
                // Every matching row is returned, so the list may hold more than one Address.
                Cursor cursor = CityDaoImpl.this.database.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String state = null;
                        String province = cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                        String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                        if (!cursor.isNull(stateIndex)) {
                            state = cursor.getString(stateIndex);
                        }
                        Address address = new Address(province, city, longitude, latitude, state);
                        address.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        arrayList.add(address);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
