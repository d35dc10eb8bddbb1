/*
 * Forwards each internal map-click callback, with its LatLng point unchanged, to a wrapped
 * GoogleMap.OnMapClickListener2.
 */
package app.maps;

import internal.AbstractMapClickListener;

import com.google.android.gms.maps.model.LatLng;

public final class MapClickAdapter
        extends AbstractMapClickListener {
    public final GoogleMap.OnMapClickListener2 listener;

    @Override
    public final void onMapClick(LatLng point) {
        this.listener.onMapClick(point);
    }

    /**
     * The map argument is not stored; only the listener is kept.
     */
    public MapClickAdapter(GoogleMap map, GoogleMap.OnMapClickListener2 listener) {
        this.listener = listener;
    }
}
