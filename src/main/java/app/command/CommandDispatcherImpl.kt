package app.command

import io.reactivex.Observable

/**
 * Used to send commands to the Map
 */
object CommandDispatcherImpl : CommandDispatcher {
    private val commandsSubject = ka.b_2.create<MapCommand>()

    private val disposables = k9.b_2()

    override val commandsObservable: Observable<MapCommand>
        get() = commandsSubject.hide()

    /**
     * Commands are passed on immediately and in call order; nothing is queued here.
     */
    override fun executeCommand(command: MapCommand) {
        commandsSubject.onNext(command)
    }

    override fun cleanup() {
        disposables.dispose()
    }

}
