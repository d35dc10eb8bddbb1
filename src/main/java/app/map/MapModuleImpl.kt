/*
 * Singleton behind MapModule that keeps the config in a mutable field. Commands, the command
 * stream and teardown go to CommandDispatcherImpl, and events come from MapEventBus.
 */
package app.map

import app.command.CommandDispatcherImpl
import app.command.MapCommand
import app.map.config.MapConfig2 as MapConfig
import io.reactivex.Observable
import map.events.MapEvent
import map.events.MapEventBus

/**
 * Implémentation du module carte
 */
object MapModuleImpl : MapModule {
    
    /**
     * Exposed as a plain Java field and null until set, so MapModule.getInstance throws until a
     * config is stored here.
     */
    @JvmField
    var mapConfig: MapConfig? = null
    
    override fun getMapConfig(): MapConfig? = mapConfig

    fun setMapConfig(mapConfig: MapConfig?) {
        this.mapConfig = mapConfig
    }
    
    override fun getCommandObservable(): Observable<MapCommand> {
        return CommandDispatcherImpl.commandsObservable
    }
    
    override fun getEventsObservable(): Observable<MapEvent> {
        return MapEventBus.eventsObservable
    }
    
    override fun executeCommand(command: MapCommand) {
        CommandDispatcherImpl.executeCommand(command)
    }
    
    /**
     * Only the dispatcher is cleaned up; mapConfig keeps its value after this call.
     */
    override fun destroy() {
        CommandDispatcherImpl.cleanup()
    }
}
