/*
 * Contract for the map module: command and event streams, command execution and teardown. Its
 * companion hands out the single implementation object, and initializeConfig must run before
 * getInstance.
 */
package app.map

import app.command.MapCommand
import app.map.config.MapConfig2 as MapConfig
import io.reactivex.Observable
import map.events.MapEvent

interface MapModule {
    
    fun getCommandObservable(): Observable<MapCommand>
    
    fun getMapConfig(): MapConfig?

    fun getEventsObservable(): Observable<MapEvent>
    
    /**
     * Exécute une commande sur le module
     */
    fun executeCommand(command: MapCommand)
    
    /**
     * Détruit le module et nettoie les ressources
     */
    fun destroy()
    
    companion object {
        fun initializeConfig(mapConfig: MapConfig) {
            MapModuleImpl.setMapConfig(mapConfig)
        }

        // The stored config being non-null is the only readiness check, and it is held on the
        // singleton, so one initializeConfig call serves all later getInstance calls.
        fun getInstance(): MapModule {
            val module = MapModuleImpl
            if (module.getMapConfig() == null) {
                throw IllegalStateException("initializeConfig() must be called before getting MapModule instance")
            }
            return module
        }
    }
}
