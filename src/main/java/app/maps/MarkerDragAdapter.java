/*
 * Turns the three internal marker-drag callbacks (start, drag, end) into the matching
 * GoogleMap.OnMarkerDragListener calls. Each callback wraps its MarkerDelegate in a separately
 * created MapMarker.
 */
package app.maps;

import internal.AbstractMarkerDragListener;
import model.MapMarker;
import delegate.MarkerDelegate;

public final class MarkerDragAdapter extends AbstractMarkerDragListener {
    public final GoogleMap.OnMarkerDragListener listener;

    /**
     * The map argument is ignored; only the listener is retained.
     */
    public MarkerDragAdapter(GoogleMap map, GoogleMap.OnMarkerDragListener delegate) {
        super();
        this.listener = delegate;
    }

    /**
     * The MapMarker objects built here, in onMarkerDrag and in onMarkerDragEnd are distinct
     * instances, even for the same dragged marker.
     */
    @Override
    public final void onMarkerDragStart(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        listener.onMarkerDragStart(marker);
    }

    @Override
    public final void onMarkerDragEnd(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        listener.onMarkerDragEnd(marker);
    }

    @Override
    public final void onMarkerDrag(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        listener.onMarkerDrag(marker);
    }
}
