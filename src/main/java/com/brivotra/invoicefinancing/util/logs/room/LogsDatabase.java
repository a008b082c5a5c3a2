/*
 * Declares the log database as a Room database of two entities at version 1 with schema export
 * off. It hands out one shared instance opened on the file named by DATABASE_NAME.
 */
package com.brivotra.invoicefinancing.util.logs.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brivotra.invoicefinancing.BaseApp;
import com.brivotra.invoicefinancing.util.logs.room.dao.LogErrorDao;
import com.brivotra.invoicefinancing.util.logs.room.dao.RequestLogErrorDao;
import com.brivotra.invoicefinancing.util.logs.room.entity.LogErrorEntity;
import com.brivotra.invoicefinancing.util.logs.room.entity.RequestLogErrorEntity;

/**
 * Separate database for the app's error logs, so clearing the app database keeps them.
 */
@Database(entities = {LogErrorEntity.class, RequestLogErrorEntity.class}, version = 1, exportSchema = false)
public abstract class LogsDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "logs-db";

    private static volatile LogsDatabase INSTANCE;

    public abstract LogErrorDao logErrorDao();

    public abstract RequestLogErrorDao requestLogErrorDao();

    // Built lazily once, like AppDatabase.
    public static LogsDatabase getInstance() {
        // Check, lock, check again on the volatile field: threads racing the first call build one
        // instance, and later calls skip the lock.
        if (INSTANCE == null) {
            synchronized (LogsDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(BaseApp.getContext(), LogsDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}
