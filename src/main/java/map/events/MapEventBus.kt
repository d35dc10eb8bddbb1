package map.events

import g9.b0_2
import ka.b_2

object MapEventBus : EventPublisher {
    private val eventsPublishSubject: b_2<MapEvent> = b_2.create()
    /**
     * Events from every map share this one stream and are told apart by mapId.
     */
    override fun publishEvent(event: MapEvent) {
        eventsPublishSubject.onNext(event)
    }

    override val eventsObservable: b0_2<MapEvent>
        get() = eventsPublishSubject.hide()
}
