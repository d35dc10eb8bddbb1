/*
 * Receives the internal map-ready callback, wraps the supplied MapDelegate in a new GoogleMap and
 * hands it to the stored OnMapReadyCallback.
 */
package app.maps;

import android.os.RemoteException;

import internal.AbstractMapReadyCallback;
import internal.MapDelegate;

public final class MapReadyAdapter extends AbstractMapReadyCallback {
    public final OnMapReadyCallback listener;

    /**
     * The initializer argument is not stored.
     */
    public MapReadyAdapter(MapHost.MapInitializer mapInitializer, OnMapReadyCallback listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a separate GoogleMap around the delegate.
     */
    @Override
    public final void onMapReady(MapDelegate delegate) throws RemoteException {
        this.listener.onMapReady(new GoogleMap(delegate));
    }
}
