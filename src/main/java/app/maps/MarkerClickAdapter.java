/*
 * Turns internal marker clicks into GoogleMap.OnMarkerClickListener calls. It wraps each
 * MarkerDelegate in a new MapMarker and returns the listener's boolean to the caller unchanged.
 */
package app.maps;

import internal.AbstractMarkerClickListener;
import model.MapMarker;
import delegate.MarkerDelegate;

public final class MarkerClickAdapter extends AbstractMarkerClickListener {
    public final GoogleMap.OnMarkerClickListener listener;

    /**
     * The map argument is not stored; only the listener is kept.
     */
    public MarkerClickAdapter(GoogleMap map, GoogleMap.OnMarkerClickListener delegate) {
        super();
        this.listener = delegate;
    }

    @Override
    public final boolean onMarkerClick(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        return listener.onMarkerClick(marker);
    }
}
