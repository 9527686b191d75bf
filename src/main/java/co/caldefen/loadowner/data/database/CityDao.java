package co.caldefen.loadowner.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The cities of places.json in cities_table. CityDaoImpl is the implementation; the queries are
 * written there. The LiveData queries run on Room's query executor and run again whenever
 * cities_table changes.
 */
public interface CityDao {

    /** Stores one city; a row whose id already exists is skipped. */
    void insert(Address address);

    /** Deletes the repeated cities (one row is kept per city name) and returns how many went. */
    int getCityCount();

    /** The cities whose city or state name contains search, sorted by city. */
    LiveData<List<Address>> searchCities(String search);

    /** The cities of one province: the rows whose state or province equals stateName. */
    LiveData<List<Address>> getCitiesByProvince(String stateName);

    /** The rows for one city of one state (at most one after getCityCount). */
    LiveData<List<Address>> getCity(String cityName, String stateName);
}
