/*
 * Forwards internal Street View location-change callbacks to a listener type nested in
 * OrderStatusMapper. The StreetViewLocation argument is passed through unchanged.
 */
package app.maps;

import internal.AbstractStreetViewChangeListener;
import model.StreetViewLocation;

public final class StreetViewChangeAdapter
        extends AbstractStreetViewChangeListener {
    public final OrderStatusMapper.OnStreetViewPanoramaChangeListener listener;

    @Override
    public final void onStreetViewPanoramaChange(StreetViewLocation location) {
        this.listener.onStreetViewPanoramaChange(location);
    }

    /**
     * The streetViewPanorama argument is not stored; only the listener is kept.
     */
    public StreetViewChangeAdapter(OrderStatusMapper streetViewPanorama, OrderStatusMapper.OnStreetViewPanoramaChangeListener listener) {
        this.listener = listener;
    }
}
