/*
 * Defines Room schema migrations from version 1 to 2 and from 2 to 3. Room chains them, so a
 * version 1 database is upgraded through both in order.
 */
package com.brivotra.invoicefinancing.dao.room.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate {
    /**
     * Adds three integer flag columns to Invoice. SQLite accepts a NOT NULL column in ALTER TABLE
     * ADD only when it has a non-null default, so existing rows get 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Invoice  ADD showAmountsVatIncluded INTEGER default 0 NOT NULL;");
            database.execSQL("ALTER TABLE Invoice  ADD showProductReference INTEGER default 0 NOT NULL;");
            database.execSQL("ALTER TABLE Invoice  ADD showUnit INTEGER default 0 NOT NULL;");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // IF NOT EXISTS lets the statement pass when the table is already there; both new
            // tables share the same column layout.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TaxReduction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `code` TEXT, `amount` REAL NOT NULL, `value` REAL NOT NULL)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `ExtraTax` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `code` TEXT, `amount` REAL NOT NULL, `value` REAL NOT NULL)");
        }
    };
}
