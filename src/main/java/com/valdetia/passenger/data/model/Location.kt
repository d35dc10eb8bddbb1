/*
 * Mutable coordinate pair whose latitude and longitude may each be null.
 */
package com.valdetia.passenger.data.model

data class Location(var lat: Double?, var lon: Double?)
