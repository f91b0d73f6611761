package app.dao;

import com.brarora.chargingshow.dao.AppDataBase;
import com.google.android.gms.internal.ads.zzcgs;

import g.d_2;
import g.e_2;

public final class AppDatabaseHolder {
    public static final AppDatabaseHolder INSTANCE = null;
    // Database is created on first access, guarded by a synchronized lazy
    public static final d_2 databaseLazy = zzcgs.k0(e_2.SYNCHRONIZED, DatabaseFactory.INSTANCE);

    /**
     * The first call builds the database on the calling thread.
     */
    public static final AppDataBase getDatabase() {
        return (AppDataBase) databaseLazy.getValue();
    }
}
