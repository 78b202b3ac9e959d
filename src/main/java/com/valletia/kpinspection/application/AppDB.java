/*
 * Provides one process-wide Room database file named AppDB with a LocationDao; getInstance builds
 * it on the first call under a class lock, using the application context so no activity is
 * retained.
 */
package com.valletia.kpinspection.application;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.location.dao.LocationDao;

public abstract class AppDB extends RoomDatabase {

    public static AppDB instance;

    public abstract LocationDao getRecordDao();

    public static AppDB getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDB.class, "AppDB")
                            .build();
                }
            }
        }
        return instance;
    }
}
