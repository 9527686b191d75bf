/*
 * Two shared instances of one adapter: b casts its argument to SupportSQLiteDatabase and returns
 * its s() result, and c passes the JsonReader to zb.a_2.a.
 */
package app.callbacks2;

import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class JsonConverter implements p.a_2, zb.a_2.a_3 {
    public static final JsonConverter CURSOR_INSTANCE = new JsonConverter();
    public static final JsonConverter READER_INSTANCE = new JsonConverter();

    @Override
    public final Object b(Object db) {
        return ((SupportSQLiteDatabase) db).s();
    }

    @Override
    public final Object c(JsonReader jsonReader) {
        return zb.a_2.a(jsonReader);
    }
}
