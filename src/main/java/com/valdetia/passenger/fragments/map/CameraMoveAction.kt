/*
 * Moves a MapFragment's map camera to a coordinate at a fixed zoom, either animated or by an
 * immediate jump, as chosen when the instance is built.
 */
package com.valdetia.passenger.fragments.map

import app.command.MapCommands.changeCenter
import app.command.MapCommands.moveAnimated

// 지도 카메라를 좌표로 옮긴다. animated 면 애니메이션으로, 아니면 바로 중심을 바꾼다.
private class CameraMoveAction(
    private val fragment: MapFragment,
    private val animated: Boolean,
    private val zoom: Float
) : (Double, Double) -> Unit {

    override fun invoke(lat: Double, lng: Double) {
        // The choice is fixed per instance: true goes through moveAnimated and false through
        // changeCenter, both with the same view id, coordinate and zoom.
        if (animated) {
            fragment.mapModule.moveAnimated(
                fragment.mapViewId,
                lat,
                lng,
                zoom
            )
        } else {
            fragment.mapModule.changeCenter(
                fragment.mapViewId,
                lat,
                lng,
                zoom
            )
        }
    }
}
