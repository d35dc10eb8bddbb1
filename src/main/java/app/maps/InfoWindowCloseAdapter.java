/*
 * Turns internal info-window close events into GoogleMap.OnInfoWindowCloseListener calls. Each
 * event wraps its MarkerDelegate in a newly created MapMarker.
 */
package app.maps;

import internal.AbstractInfoWindowCloseListener;
import model.MapMarker;
import delegate.MarkerDelegate;

public final class InfoWindowCloseAdapter extends AbstractInfoWindowCloseListener {
    public final GoogleMap.OnInfoWindowCloseListener listener;

    /**
     * The map argument is not stored; only the delegate listener is kept.
     */
    public InfoWindowCloseAdapter(GoogleMap map, GoogleMap.OnInfoWindowCloseListener delegate) {
        super();
        this.listener = delegate;
    }

    @Override
    public final void onInfoWindowClose(MarkerDelegate delegate) {
        MapMarker marker = new MapMarker(delegate);
        listener.onInfoWindowClose(marker);
    }
}
