package app.dao;

import com.brarora.chargingshow.dao.AppDataBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AppDatabaseHolder {
    public static final AppDatabaseHolder INSTANCE = null;
    // Database is created on first access, guarded by a synchronized lazy
    public static final Lazy databaseLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DatabaseFactory.INSTANCE);

    /**
     * The first call builds the database on the calling thread.
     */
    public static final AppDataBase getDatabase() {
        return (AppDataBase) databaseLazy.getValue();
    }
}
