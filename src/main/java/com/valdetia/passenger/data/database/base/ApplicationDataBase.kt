/*
 * Declares the Room database that holds the CommonLocation table at schema version 2 and hands out
 * one shared instance. Callers get it through getInstance, which builds it on first use with the
 * 1-to-2 migration attached.
 */
package com.valdetia.passenger.data.database.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valdetia.passenger.data.database.daataccess.CommonLocationDao
import com.valdetia.passenger.data.database.entity.CommonLocation

@Database(
    entities = [CommonLocation::class],
    version = 2
)
abstract class ApplicationDataBase : RoomDatabase() {
    abstract fun getCommonLocation(): CommonLocationDao

    companion object {
        const val DATABASE_NAME = "application_database"

        private lateinit var INSTANCE: ApplicationDataBase

        fun getInstance(ctx: Context): ApplicationDataBase {
            // Locking on the companion stops two threads from each building a database on first
            // use.
            synchronized(this) {
                if (!::INSTANCE.isInitialized) {
                    INSTANCE = buildDataBase(ctx)
                }
                return INSTANCE
            }
        }

        private fun buildDataBase(ctx: Context): ApplicationDataBase {
            // Without this migration, Room refuses to open a database that is still at version 1.
            return Room.databaseBuilder(
                ctx,
                ApplicationDataBase::class.java,
                DATABASE_NAME
            ).addMigrations(Migration.migration1_2).build()
        }

    }
}
