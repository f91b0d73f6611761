/*
 * Room database base type with one DAO; downloadDao() only delegates to the abstract
 * getDownloadDao().
 */
package com.brarora.chargingshow.dao;

import androidx.room.RoomDatabase;

import app.dao.DownloadDao;

public abstract class AppDataBase extends RoomDatabase {
    public abstract DownloadDao getDownloadDao();

    public DownloadDao downloadDao() {
        return getDownloadDao();
    }
}
