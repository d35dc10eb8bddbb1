package app.command

import io.reactivex.Observable

/** Passes map commands on to the map views that subscribe to them. */
interface CommandDispatcher {
    val commandsObservable: Observable<MapCommand>

    fun executeCommand(command: MapCommand)

    fun cleanup()
}
