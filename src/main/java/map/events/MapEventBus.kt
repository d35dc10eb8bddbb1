/*
 * Broadcasts map events through one shared PublishSubject; subscribers receive only events
 * published after they subscribe, through a read-only stream from hide().
 */
package map.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MapEventBus : EventPublisher {
    private val eventsPublishSubject: PublishSubject<MapEvent> = PublishSubject.create()
    override fun publishEvent(event: MapEvent) {
        eventsPublishSubject.onNext(event)
    }

    override val eventsObservable: Observable<MapEvent>
        get() = eventsPublishSubject.hide()
}
