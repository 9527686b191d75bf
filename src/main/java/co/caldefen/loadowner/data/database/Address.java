package co.caldefen.loadowner.data.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of cities_table: a city with its province and state (both hold the ostan name) and its
 * coordinates as text. The city picker also shows a province on its own as an Address made from
 * the name only, with city null. CityDaoImpl and CityInsertionAdapter read and write the fields.
 */
@Entity(tableName = "cities_table")
public class Address {
    /** Null until the row is stored; the database then gives the next id. */
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String province;
    public String city;
    public String longitude;
    public String latitude;
    public String state;

    public Address(String province, String city, String longitude, String latitude, String state) {
        this.province = province;
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
        this.state = state;
    }

    /**
     * A province row of the picker. The name goes into province and state, so a query by either
     * finds its cities.
     */
    @Ignore
    public Address(String province) {
        this(province, null, null, null, province);
    }
}
