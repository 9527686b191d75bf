/*
 * Tells Room how to insert one Address into cities_table: the SQL text, and how its six fields
 * fill the numbered parameters.
 */
package co.caldefen.loadowner.data.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CityInsertionAdapter extends EntityInsertionAdapter<Address> {
    public CityInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Column order fixes the parameter numbers bind() uses, 1 for id through 6 for state. OR
        // IGNORE skips a row that breaks a table constraint instead of failing.
        return "INSERT OR IGNORE INTO `cities_table` (`id`,`province`,`city`,`longitude`,`latitude`,`state`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Address obj) {
        Address dmodel = (Address) obj;
        Long l = dmodel.id;
        // Each field is checked because bindLong() and bindString() do not accept null; a null
        // field is bound as SQL NULL.
        if (l == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, l.longValue());
        }
        String str = dmodel.province;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = dmodel.city;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = dmodel.longitude;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        String str4 = dmodel.latitude;
        if (str4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str4);
        }
        String str5 = dmodel.state;
        if (str5 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str5);
        }
    }
}
