/*
 * Offers static SQLite helpers for a SupportSQLiteDatabase: executing SQL always throws
 * UnsupportedOperationException, and the transaction check always returns false.
 */
package app.db

import android.annotation.SuppressLint

import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseStubs {
    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") binddata: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isInTransaction(db: SupportSQLiteDatabase?): Boolean = false
}
