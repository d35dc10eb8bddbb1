/*
 * Room queries and writes for saved CommonLocation rows, filtered by user or across all users.
 * foundPointNearby counts one user's rows that lie strictly inside a circle of radius degrees by
 * comparing squared distances. For example, offsets of 0.0006 in both latitude and longitude give
 * 0.00000072, which is under 0.000001 for the default radius of 0.001, so that row counts.
 */
package com.valdetia.passenger.data.database.daataccess

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valdetia.passenger.data.database.entity.CommonLocation
import kotlinx.coroutines.flow.Flow

@Dao
interface CommonLocationDao {
    /**
     * Returned as a Flow, so collectors get a fresh list whenever the table changes.
     */
    @Query("Select * from CommonLocation where userId = :Id")
    fun getUserAllLocation(Id: String): Flow<List<CommonLocation>>

    @Query("Select * from CommonLocation")
    suspend fun getAllUserLocation(): List<CommonLocation>

    /**
     * A row whose id already exists replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommonLocation(vararg localCity: CommonLocation)

    /**
     * Clears the rows of every user, not just one user's.
     */
    @Query("Delete From CommonLocation")
    suspend fun deleteAllLocation()

    /*
  (x2 - x1)2 + (y2 - y1) 2 = l^2
     */
    @Query("Select count(*) from CommonLocation where userId = :userId and ((latitude - :centerLat) * (latitude - :centerLat)) + ((longitude - :centerLong) * (longitude - :centerLong)) < (:radius*:radius)")
    suspend fun foundPointNearby(
        radius: Double = 0.001,
        centerLat: Double,
        centerLong: Double,
        userId: String
    ): Int

}
