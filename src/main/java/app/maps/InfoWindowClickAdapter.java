/*
 * Turns internal info-window clicks into GoogleMap.OnInfoWindowClickListener calls. Each click
 * wraps the received MarkerDelegate in a new MapMarker before handing it to the listener.
 */
package app.maps;

import internal.AbstractInfoWindowClickListener;
import model.MapMarker;
import delegate.MarkerDelegate;

public final class InfoWindowClickAdapter extends AbstractInfoWindowClickListener {
    public final GoogleMap.OnInfoWindowClickListener listener;

    /**
     * The map argument is not stored; only the delegate listener is kept.
     */
    public InfoWindowClickAdapter(GoogleMap map, GoogleMap.OnInfoWindowClickListener delegate) {
        super();
        this.listener = delegate;
    }

    @Override
    public final void onInfoWindowClick(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        listener.onInfoWindowClick(marker);
    }
}
