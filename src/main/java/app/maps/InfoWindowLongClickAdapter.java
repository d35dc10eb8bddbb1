/*
 * Turns internal info-window long clicks into GoogleMap.OnInfoWindowLongClickListener calls. Each
 * event wraps its MarkerDelegate in a newly created MapMarker.
 */
package app.maps;

import internal.AbstractInfoWindowLongClickListener;
import model.MapMarker;
import delegate.MarkerDelegate;

public final class InfoWindowLongClickAdapter extends AbstractInfoWindowLongClickListener {
    public final GoogleMap.OnInfoWindowLongClickListener listener;

    /**
     * The map argument is ignored; only the listener is retained.
     */
    public InfoWindowLongClickAdapter(GoogleMap map, GoogleMap.OnInfoWindowLongClickListener delegate) {
        super();
        this.listener = delegate;
    }

    @Override
    public final void onInfoWindowLongClick(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        listener.onInfoWindowLongClick(marker);
    }
}
