/*
 * Implements SupportSQLiteOpenHelper by forwarding the database name and the write-ahead-logging
 * setting to delegate, while close acts on its own WrappedDatabase. QueryArgs only holds SQL text
 * together with a list of bind values.
 */
package app.callbacks2;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class WrappedOpenHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {
    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, because both
     * dereference it.
     */
    public SupportSQLiteOpenHelper delegate;
    public WrappedDatabase database;

    @Override
    public final void close() {
        try {
            // Any Throwable from closing, checked or not, is rethrown unchanged through rethrow.
            // The outer throw only satisfies the compiler, since rethrow never returns normally.
            try {
                database.close();
            } catch (IOException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final SupportSQLiteOpenHelper getDelegate() { return delegate; }

    @Override
    public final String getDatabaseName() { return delegate.getDatabaseName(); }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public final SupportSQLiteDatabase x0() {
        Objects.requireNonNull(database);
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class QueryArgs implements t1.h_2 {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    public static final class WrappedDatabase implements SupportSQLiteDatabase {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

}
