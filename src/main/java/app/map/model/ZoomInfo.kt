/*
 * Holds a zoom range that defaults to 4.0 through 18.0.
 */
package app.map.model

data class ZoomInfo(

    val minZoomLevel: Double = 4.0,
    val maxZoomLevel: Double = 18.0,

    )
