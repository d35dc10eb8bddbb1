/*
 * Holds the schema step from version 1 to 2, which adds the userId column; rows already present
 * get '0' as their userId.
 */
package com.valdetia.passenger.data.database.base

import androidx.sqlite.db.SupportSQLiteDatabase

object Migration {
    val migration1_2: androidx.room.migration.Migration = object : androidx.room.migration.Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("Alter TABLE CommonLocation ADD COLUMN userId TEXT default '0'")

        }
    }
}
