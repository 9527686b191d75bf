package co.caldefen.loadowner.data.database;

import app.callbacks2.e0_2;
import app.callbacks2.o_2;
import t1.h_2;

/**
 * Binds an Address to the six placeholders in column order: id, province, city, longitude,
 * latitude and state.
 */
public final class CityInsertionAdapter extends o_2 {
    public CityInsertionAdapter(e0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        // OR IGNORE turns a conflicting row into a silent no-op.
        return "INSERT OR IGNORE INTO `cities_table` (`id`,`province`,`city`,`longitude`,`latitude`,`state`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void e(h_2 statement, Object obj) {
        Address dmodel = (Address) obj;
        Long l = dmodel.id;
        // Each null field is bound as NULL. A non-null id is bound as an integer and the other
        // fields as text.
        if (l == null) {
            statement.H(1);
        } else {
            statement.g0(1, l.longValue());
        }
        String str = dmodel.province;
        if (str == null) {
            statement.H(2);
        } else {
            statement.w(2, str);
        }
        String str2 = dmodel.city;
        if (str2 == null) {
            statement.H(3);
        } else {
            statement.w(3, str2);
        }
        String str3 = dmodel.longitude;
        if (str3 == null) {
            statement.H(4);
        } else {
            statement.w(4, str3);
        }
        String str4 = dmodel.latitude;
        if (str4 == null) {
            statement.H(5);
        } else {
            statement.w(5, str4);
        }
        String str5 = dmodel.state;
        if (str5 == null) {
            statement.H(6);
        } else {
            statement.w(6, str5);
        }
    }
}
