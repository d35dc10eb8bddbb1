/*
 * Immutable driver details, where only imageUrl may be null and defaults to null.
 */
package com.valdetia.passenger.data.model

data class DriverInfo(
    val name: String,
    val imageUrl: String? = null,
    val plate: String,
    val cellPhone: String,
    val vehicleModel: String,
    val isMotorcycle: Boolean
)
