/*
 * Supplies the pieces Room asks a database subclass for: an open helper that creates, drops and
 * opens the two log tables, an invalidation tracker over them, a table wipe and the two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite configuration that Room passes
 * in. The delegate's onOpen stores the connection and starts the tracker before the registered
 * callbacks run. TABLES is the one list of names that the drop, delete and tracker steps share, so
 * it must stay in step with CREATE_TABLES.
 */
package com.brivotra.invoicefinancing.util.logs.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivotra.invoicefinancing.util.logs.room.dao.LogErrorDao;
import com.brivotra.invoicefinancing.util.logs.room.dao.LogErrorDao_Impl;
import com.brivotra.invoicefinancing.util.logs.room.dao.RequestLogErrorDao;
import com.brivotra.invoicefinancing.util.logs.room.dao.RequestLogErrorDao_Impl;

/**
 * Room implementation of LogsDatabase, written by hand in the form Room generates (Room finds it
 * by reflection). Its two tables are the ones the DAO implementations write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogsDatabase_Impl extends LogsDatabase {

    private static final String[] TABLES = {"LogError", "RequestLogError"};

    // LogError's columns match LogErrorEntity's fields one for one.
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `LogError` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appVersion` TEXT, `tag` TEXT, `methodName` TEXT, `message` TEXT)",
            "CREATE TABLE IF NOT EXISTS `RequestLogError` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appVersion` TEXT, `tag` TEXT, `responseCode` INTEGER NOT NULL, `connexionRequest` TEXT, `connexionResponse` TEXT)"
    };

    private volatile LogErrorDao _logErrorDao;
    private volatile RequestLogErrorDao _requestLogErrorDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 here must match the @Database version. The two strings at the end are the
        // identity and legacy hashes that RoomOpenHelper stores in the file and compares on each
        // later open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when Room migrates destructively: both tables go, then the callbacks are
                // told.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is set up and the callbacks run, so the database has
                // its open connection from here on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Called after a migration; the migrated tables are taken as they are, without a
            // column by column comparison.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "logs-db-v1", "logs-db-v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of these two table names are notified when writes touch them.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction, so a failure leaves both as they were.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends. The checkpoint moves the write-ahead log into the
            // file, then VACUUM shrinks it; SQLite refuses VACUUM inside a transaction, hence the
            // check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogErrorDao logErrorDao() {
        // Check, lock on the database, check again: threads racing the first call get one DAO, and
        // later calls skip the lock because the field is volatile.
        if (_logErrorDao == null) {
            synchronized (this) {
                if (_logErrorDao == null) {
                    _logErrorDao = new LogErrorDao_Impl(this);
                }
            }
        }
        return _logErrorDao;
    }

    @Override
    public RequestLogErrorDao requestLogErrorDao() {
        if (_requestLogErrorDao == null) {
            synchronized (this) {
                if (_requestLogErrorDao == null) {
                    _requestLogErrorDao = new RequestLogErrorDao_Impl(this);
                }
            }
        }
        return _requestLogErrorDao;
    }
}
