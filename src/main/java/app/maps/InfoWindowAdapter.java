/*
 * Bridges the internal info-window adapter to a GoogleMap.InfoWindowAdapter. Each call wraps the
 * incoming MarkerDelegate in a new MapMarker, asks the listener for a view, and wraps the result
 * with Wrappers.wrap.
 */
package app.maps;

import internal.AbstractInfoWindowAdapter;
import model.MapMarker;
import wrapper.ValueWrapper;
import wrapper.Wrappers;
import delegate.MarkerDelegate;

public final class InfoWindowAdapter extends AbstractInfoWindowAdapter {
    public final GoogleMap.InfoWindowAdapter listener;

    public InfoWindowAdapter(GoogleMap map, final GoogleMap.InfoWindowAdapter delegate) {
        super();
        this.listener = delegate;
    }

    @Override
    public final ValueWrapper getInfoWindow(MarkerDelegate delegate) {
        // A fresh MapMarker is built on every call, so two calls for the same marker receive
        // distinct wrapper objects.
        return Wrappers.wrap(listener.getInfoWindow(new MapMarker(delegate)));
    }

    @Override
    public final ValueWrapper getInfoContents(MarkerDelegate delegate) {
        return Wrappers.wrap(listener.getInfoContents(new MapMarker(delegate)));
    }
}
