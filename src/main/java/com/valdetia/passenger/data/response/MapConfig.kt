package com.valdetia.passenger.data.response

/**
 * staticConfig.mapConfig. No member of it is read by the app.
 */
class MapConfig
