/*
 * Defines the closed set of map events, each tagged with the id of the map it came from; click
 * events carry a coordinate, and the camera events share one payload of center, zoom and whether
 * the user moved it.
 */
package map.events

import app.map.model.LatLng2

sealed class MapEvent {
    abstract val mapId: Int

    data class MapIsReady(
        override val mapId: Int
    ) : MapEvent()

    data class MapClicked(
        override val mapId: Int,
        val latLng: LatLng2,
    ) : MapEvent()

    data class MapLongClicked(
        override val mapId: Int,
        val latLng: LatLng2,
    ) : MapEvent()

    data class CameraCenterChangeStarted(
        override val mapId: Int,
        val cameraPayLoad: CameraPayLoad
    ) : MapEvent()

    data class CameraCenterChangeFinished(
        override val mapId: Int,
        val cameraPayLoad: CameraPayLoad
    ) : MapEvent()

    data class CameraCenterChanging(
        override val mapId: Int,
        val cameraPayLoad: CameraPayLoad
    ) : MapEvent()

    data class CameraZoomChanging(
        override val mapId: Int,
        val cameraPayLoad: CameraPayLoad
    ) : MapEvent()

    data class CameraPayLoad(val center: LatLng2, val zoom: Double, val isMoveByUser: Boolean) {
        override fun toString(): String {
            // Prints lat and lng joined by a comma, for example "Center <lat>,<lng> - Zoom : 15.0
            // - MovedByUser : false".
            return "Center ${center.lat},${center.lng} - Zoom : $zoom - MovedByUser : $isMoveByUser"
        }
    }
}
