/*
 * Hosts a map view that is inflated lazily from a ViewStub, using the layout resource from the
 * module's map config, and forwards map commands to it. `initialize` posts the inflation and
 * subscribes to the module's shared command stream. Only commands whose mapId equals this view's
 * id are applied, and the last one is kept so it can be replayed once the map exists. The
 * subscription is cleared when the view leaves the window and restored on reattach, but only after
 * `initialize` has run. Lifecycle calls are passed straight to the inflated map.
 */
package cab.tallano.mapmodule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.FrameLayout
import app.command.MapCommand
import map.events.MapEventBus
import io.reactivex.disposables.CompositeDisposable
import app.map.MapModule
import mapmodule.R
import app.api.MapView2 as AbstractMapView
import io.reactivex.functions.Consumer

/**
 * @param context [Context]
 * @param attrs   [AttributeSet]
 */

class TallanoMapView : FrameLayout {

    private val mapStub: ViewStub
    private var mapView: AbstractMapView? = null
    private val mapViewId: Int
    /**
     * Most recent matching command; `inflateAndNotify` replays it so a command that arrives before
     * the posted inflation still reaches the map.
     */
    private var lastMapCommand: MapCommand? = null
    private val disposables = CompositeDisposable()
    /**
     * Set only by `initialize`, so `onAttachedToWindow` resubscribes only for a view that asked
     * for commands.
     */
    private var commandsRequested = false
    /**
     * The `!!` throws when this is first read in `loadMapAsync` if the module has no map config.
     */
    private val mapConfig by lazy { MapModule.getInstance().getMapConfig()!! }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.mm_view_map, this, true)
        mapStub = findViewById(R.id.mm_map_stub)
        context.obtainStyledAttributes(attrs, R.styleable.TallanoMapView, defStyleAttr, 0).apply {
            // Stays 0 when the attribute is absent, and `loadMapAsync` then falls back to the
            // stub's own id.
            mapViewId = getResourceId(R.styleable.TallanoMapView_tallano_map_id, 0)
        }.run { recycle() }
    }

    private val commandConsumer = Consumer<MapCommand> { handleMapCommand(it) }

    private val errorConsumer = Consumer<Throwable> { handleCommandError(it) }

    private fun handleMapCommand(command: MapCommand) {
        // `id` is the viewId given to `initialize`, so commands addressed to other maps are
        // ignored.
        if (command.mapId == id) {
            lastMapCommand = command
            // Does nothing while the map is not inflated yet; the stored command is applied once
            // the posted inflation has run.
            executeCommand(command)
        }
    }

    private fun handleCommandError(error: Throwable) {
        // resubscribe to commands when an error occurs
        subscribeToCommands()
    }

    private fun executeCommand(command: MapCommand) {
        mapView?.let { command.execute(it) }
    }

    private fun subscribeToCommands() {
        disposables.add(
            MapModule.getInstance()
                .getCommandObservable()
                .subscribe(commandConsumer, errorConsumer))
    }

    private fun loadMapAsync(onMapReady: (mapView: AbstractMapView) -> Unit) {
        mapStub.layoutResource = mapConfig.mapLayoutResourceId
        // For example, an unset `tallano_map_id` gives 0, so the inflated map takes the stub's id.
        mapStub.inflatedId = mapViewId.takeIf {
            it != 0
        } ?: mapStub.id
        // Inflation runs on a later pass of the message queue, so `initialize` sets the id and
        // subscribes before the map exists.
        post { inflateAndNotify(onMapReady) }
    }

    private fun inflateAndNotify(onMapReady: (mapView: AbstractMapView) -> Unit) {
        // A ViewStub can inflate only once, so repeated `initialize` calls reuse the existing map
        // but configure and attach it again.
        if (mapView == null) {
            mapView = mapStub.inflate() as AbstractMapView
        }
        mapView?.eventPublisher = MapEventBus
        mapView?.mapConfig = mapConfig
        mapView?.onAttach(null)
        lastMapCommand?.let { executeCommand(it) }
        onMapReady(mapView!!)
    }

    fun initialize(viewId: Int, onMapReady: (mapView: AbstractMapView) -> Unit = {}) {
        loadMapAsync(onMapReady)
        // The `setId` override also sets the stub's `inflatedId`, so the posted inflation gives
        // the map this viewId instead of the value set just above.
        id = viewId
        invalidate()
        commandsRequested = true
        subscribeToCommands()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `clear` in `onDetachedFromWindow` empties the container, so a size of 0 means there is
        // no live subscription.
        if (commandsRequested && disposables.size() == 0) subscribeToCommands()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // `clear` disposes the current subscriptions but keeps the container usable, so later
        // `add` calls still subscribe.
        if (disposables.isDisposed.not()) disposables.clear()
    }

    override fun setId(id: Int) {
        super.setId(id)
        mapStub.inflatedId = id
    }

    fun onDetach() { mapView?.onDetach() }
    fun onPause() { mapView?.onPause() }
    fun onResume() { mapView?.onResume() }
    fun onStart() { mapView?.onStart() }
    fun onStop() { mapView?.onStop() }
}
