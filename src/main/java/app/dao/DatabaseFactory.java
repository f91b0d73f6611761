/*
 * Supplies the zero-argument initializer for the synchronized lazy in the database holder. Each
 * invoke builds a new Room database named download.db on the application context, and the lazy
 * makes that happen once.
 */
package app.dao;

import androidx.room.Room;

import com.brarora.chargingshow.App;
import com.brarora.chargingshow.dao.AppDataBase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the Room database used by AppDatabaseHolder.
public final class DatabaseFactory extends Lambda implements Function0 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    @Override
    public Object invoke() {
        AppDataBase database = Room.databaseBuilder(App.getInstance().getApplicationContext(), AppDataBase.class, "download.db").build();
        // The Kotlin check throws NullPointerException quoting the builder expression if build
        // returns null.
        Intrinsics.checkNotNullExpressionValue(database,
                "databaseBuilder(\n                App.instance.applicationContext,\n                AppDataBase::class.java,\n                DATA_BASE_NAME\n            )\n            .build()");
        return database;
    }

    public DatabaseFactory() {
        // super(0) records an arity of zero, matching Function0.
        super(0);
    }
}
