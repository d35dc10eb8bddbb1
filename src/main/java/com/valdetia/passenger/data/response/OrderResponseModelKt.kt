/*
 * Turns an order's driver fields into a DriverInfo and passes it to CityLocationHelper to post a
 * driver notification, using empty strings for missing text.
 */
@file:JvmName("OrderResponseModelKt")

package com.valdetia.passenger.data.response

import com.valdetia.passenger.data.model.DriverInfo
import helpers.CityLocationHelper

fun OrderResponseModel.toNotificationData() {
    val driverInfo = DriverInfo(
        name = driverName ?: "",
        imageUrl = driverImageUrl,
        plate = driverPlateNumber ?: "",
        cellPhone = driverPhoneNumber ?: "",
        vehicleModel = "",
        isMotorcycle = deliveryCategory?.let { it.isMotorcycle() } ?: false
    )

    // Keeps the low 32 bits of the epoch millis, so two calls within the same millisecond get the
    // same id.
    val notificationId = System.currentTimeMillis().toInt()

    CityLocationHelper.handleDriverInfoNotification(
        notificationId = notificationId,
        driverInfo = driverInfo,
        title = notificationTitle ?: statusText,
        deepLink = deepLink,
        vibrationPattern = longArrayOf(1000, 1000, 1000, 1000)
    )
}
