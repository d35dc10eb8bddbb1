package map.events

import io.reactivex.Observable

/** Where map views publish their MapEvents; MapEventBus is the one every map shares. */
interface EventPublisher {
    fun publishEvent(event: MapEvent)

    val eventsObservable: Observable<MapEvent>
}
