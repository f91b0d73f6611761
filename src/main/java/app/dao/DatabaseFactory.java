package app.dao;

import android.support.v4.media.session.MediaSessionCompat;

import com.brarora.chargingshow.App;
import com.brarora.chargingshow.dao.AppDataBase;

import e.w.l_2;

import g.t.b.e_2;
import g.t.b.f_2;

// Builds the Room database used by AppDatabaseHolder.
public final class DatabaseFactory extends f_2 implements g.t.a.a {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    @Override
    public Object b() {
        // Uses the application context so the database does not hold on to an activity; the file
        // name is download.db.
        l_2 database = MediaSessionCompat.t(App.getInstance().getApplicationContext(), AppDataBase.class, "download.db").b();
        // Fails with an exception if the builder returned null.
        e_2.d(database,
                "databaseBuilder(\n                App.instance.applicationContext,\n                AppDataBase::class.java,\n                DATA_BASE_NAME\n            )\n            .build()");
        return (AppDataBase) database;
    }

    public DatabaseFactory() {
        // The 0 passed up is the number of arguments this factory function takes.
        super(0);
    }
}
