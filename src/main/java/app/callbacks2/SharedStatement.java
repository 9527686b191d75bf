/*
 * Hands out compiled statements for a query supplied by a subclass. acquire gives the one cached
 * statement to a single caller at a time and builds a fresh statement for any other caller.
 * release frees the cache only when it is given that cached statement.
 */
package app.callbacks2;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {

    public final RoomDatabase database;

    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile t1.h_2 cachedStatement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /**
     * Builds a new statement on every call and asks the subclass for its query text each time, so
     * createQuery may run more than once.
     */
    public final t1.h_2 createStatement() {
        String query = createQuery();
        RoomDatabase database = this.database;
        database.a();
        database.b();
        return database.d.x0().C(query);
    }

    public final t1.h_2 acquire() {
        t1.h_2 statement;
        database.a();
        // 保证只有一个线程可以访问即执行 compareAndSet 成功

        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = createStatement();
            }
            statement = cachedStatement;
        } else {
            statement = createStatement();
        }
        return statement;
    }

    public final void release(t1.h_2 statement) {
        // Statements built for concurrent callers never equal the cached one and leave inUse
        // unchanged.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }
}
