/*
 * Singleton that relays each MapCommand given to executeCommand through a PublishSubject to
 * whoever is subscribed at that moment, so later subscribers get no replay.
 */
package app.command

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Used to send commands to the Map
 */
object CommandDispatcherImpl : CommandDispatcher {
    private val commandsSubject = PublishSubject.create<MapCommand>()

    private val disposables = CompositeDisposable()

    /**
     * hide() keeps callers from casting back to the subject and emitting.
     */
    override val commandsObservable: Observable<MapCommand>
        get() = commandsSubject.hide()

    override fun executeCommand(command: MapCommand) {
        commandsSubject.onNext(command)
    }

    override fun cleanup() {
        disposables.dispose()
    }

}
