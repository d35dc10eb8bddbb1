// Stand-in for the Mapbox gestures library (not the real one): the detector handed to
// OnMoveListener; it carries the last drag step in pixels.
package com.mapbox.android.gestures

class MoveGestureDetector {
    var lastDistanceX = 0f
        internal set
    var lastDistanceY = 0f
        internal set
}
