package co.caldefen.loadowner.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks2.e0_2;
import app.callbacks2.g0_2;
import r1.b_2;
import t1.h_2;

/**
 * Each query method binds its arguments once, then hands the database a callable along with the
 * table it reads; the callable maps every column of each row into an Address.
 */
public final class CityDaoImpl implements CityDao {
    public final e0_2 database;
    public final CityInsertionAdapter insertionAdapter;
    public final CityDeleteDuplicatesAdapter deleteDuplicatesAdapter;

    public CityDaoImpl(e0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CityInsertionAdapter(roomDatabase);
        this.deleteDuplicatesAdapter = new CityDeleteDuplicatesAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    /**
     * The insert is INSERT OR IGNORE, so a row that conflicts is skipped without an error.
     */
    @Override
    public void insertCity(Address address) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(address);
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    // Deletes duplicate cities (keeping the lowest id per city) and returns the number of deleted rows.
    @Override
    public int getCityCount() {
        this.database.b();
        // The statement is taken before the try block and handed back in finally, even when the
        // delete throws.
        h_2 statement = this.deleteDuplicatesAdapter.a();
        this.database.c();
        try {
            int deleted = statement.B();
            this.database.o();
            return deleted;
        } finally {
            this.database.k();
            this.deleteDuplicatesAdapter.d(statement);
        }
    }

    /**
     * The search matches anywhere inside city and state joined with no separator. For example,
     * city "Karaj" with state "Alborz" gives "KarajAlborz", so "jalb" matches.
     */
    @Override
    public LiveData<List<Address>> getCitiesByProvince(String search) {
        // % and _ in the search act as LIKE wildcards. Results are sorted by city.
        final g0_2 query = g0_2.g("select * from cities_table where (city || state) like ('%'||?||'%') ORDER BY city ASC", 1);
        // A null search makes the pattern NULL, so no row matches.
        if (search == null) {
            query.H(1);
        } else {
            query.w(1, search);
        }
        return this.database.e.c(new String[]{"cities_table"}, new Callable<List<Address>>() {
            @Override
            public void finalize() {
                query.i();
            }

            @Override
            public List<Address> call() throws Exception {
                Cursor cursor = CityDaoImpl.this.database.n(query);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order that select * returns.
                    int idIndex = b_2.a(cursor, "id");
                    int provinceIndex = b_2.a(cursor, "province");
                    int cityIndex = b_2.a(cursor, "city");
                    int longitudeIndex = b_2.a(cursor, "longitude");
                    int latitudeIndex = b_2.a(cursor, "latitude");
                    int stateIndex = b_2.a(cursor, "state");
                    // The list is sized to the row count up front.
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
                        // id is not a constructor argument, so it is set afterwards. A NULL id
                        // stays null.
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
    public LiveData<List<Address>> getCitiesByState(String stateName) {
        // Both parameters get the same value, so a row matches when either its state or its
        // province equals stateName.
        final g0_2 query = g0_2.g("select * from cities_table where state = ? or province = ?", 2);
        // A null stateName matches nothing, since = NULL is never true.
        if (stateName == null) {
            query.H(1);
        } else {
            query.w(1, stateName);
        }
        if (stateName == null) {
            query.H(2);
        } else {
            query.w(2, stateName);
        }
        return this.database.e.c(new String[]{"cities_table"}, new Callable<List<Address>>() {
            @Override
            public void finalize() {
                query.i();
            }

            @Override
            public List<Address> call() throws Exception {
                // The mapping is the same as in getCitiesByProvince.
                Cursor cursor = CityDaoImpl.this.database.n(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int provinceIndex = b_2.a(cursor, "province");
                    int cityIndex = b_2.a(cursor, "city");
                    int longitudeIndex = b_2.a(cursor, "longitude");
                    int latitudeIndex = b_2.a(cursor, "latitude");
                    int stateIndex = b_2.a(cursor, "state");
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
    public LiveData<List<Address>> getCitiesByStateAndCity(String cityName, String stateName) {
        // DISTINCT compares every selected column, id included. A null cityName or stateName
        // matches no row.
        final g0_2 query = g0_2.g("select DISTINCT * from cities_table where city = ? and state = ? ", 2);
        if (cityName == null) {
            query.H(1);
        } else {
            query.w(1, cityName);
        }
        if (stateName == null) {
            query.H(2);
        } else {
            query.w(2, stateName);
        }
        return this.database.e.c(new String[]{"cities_table"}, new Callable<List<Address>>() {
            @Override
            public void finalize() {
                query.i();
            }

            @Override
            public List<Address> call() throws Exception {
                // The mapping is the same as in getCitiesByProvince.
                Cursor cursor = CityDaoImpl.this.database.n(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int provinceIndex = b_2.a(cursor, "province");
                    int cityIndex = b_2.a(cursor, "city");
                    int longitudeIndex = b_2.a(cursor, "longitude");
                    int latitudeIndex = b_2.a(cursor, "latitude");
                    int stateIndex = b_2.a(cursor, "state");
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
