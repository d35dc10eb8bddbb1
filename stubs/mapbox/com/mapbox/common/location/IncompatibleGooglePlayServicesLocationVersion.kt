// Stand-in for Mapbox Common (not the real one): the exception the SDK throws when the Play
// services location library does not fit; the stand-ins never throw it.
package com.mapbox.common.location

class IncompatibleGooglePlayServicesLocationVersion(message: String? = null) : Exception(message)
