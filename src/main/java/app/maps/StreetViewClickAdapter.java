/*
 * Forwards internal Street View click callbacks to a listener type nested in OrderStatusMapper.
 * The tapped StreetViewPanoramaOrientation is passed through unchanged.
 */
package app.maps;

import internal.AbstractStreetViewClickListener;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewClickAdapter
        extends AbstractStreetViewClickListener {
    public final OrderStatusMapper.OnStreetViewPanoramaClickListener listener;

    @Override
    public final void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaClick(orientation);
    }

    /**
     * The streetViewPanorama argument is not stored. Only the listener is retained and used by
     * every click.
     */
    public StreetViewClickAdapter(OrderStatusMapper streetViewPanorama, OrderStatusMapper.OnStreetViewPanoramaClickListener listener) {
        this.listener = listener;
    }
}
