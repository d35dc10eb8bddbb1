/*
 * Forwards each internal map long-click callback, passing the LatLng point through unchanged, to a
 * wrapped GoogleMap.OnMapLongClickListener2.
 */
package app.maps;

import internal.AbstractMapLongClickListener;

import com.google.android.gms.maps.model.LatLng;

public final class MapLongClickAdapter
        extends AbstractMapLongClickListener {
    public final GoogleMap.OnMapLongClickListener2 listener;

    @Override
    public final void onMapLongClick(LatLng point) {
        this.listener.onMapLongClick(point);
    }

    /**
     * The map argument is not stored; only the listener is kept.
     */
    public MapLongClickAdapter(GoogleMap map, GoogleMap.OnMapLongClickListener2 listener) {
        this.listener = listener;
    }
}
