/*
 * Predicate that passes only MapIsReady map events.
 */
package com.valdetia.passenger.fragments.map

import map.events.MapEvent

// MapIsReady 이벤트만 통과시킨다.
private class MapIsReadyFilter : (MapEvent?) -> Boolean {

    /**
     * A null event fails the is check and gives false.
     */
    override fun invoke(it: MapEvent?): Boolean = it is MapEvent.MapIsReady
}
