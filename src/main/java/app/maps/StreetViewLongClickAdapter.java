/*
 * Forwards internal Street View long-click callbacks to a listener type nested in
 * OrderStatusMapper. The StreetViewPanoramaOrientation is passed through unchanged.
 */
package app.maps;

import internal.AbstractStreetViewLongClickListener;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewLongClickAdapter
        extends AbstractStreetViewLongClickListener {
    public final OrderStatusMapper.OnStreetViewPanoramaLongClickListener listener;

    @Override
    public final void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaLongClick(orientation);
    }

    /**
     * The streetViewPanorama argument is not stored. Only the listener is retained and used for
     * every long click.
     */
    public StreetViewLongClickAdapter(OrderStatusMapper streetViewPanorama, OrderStatusMapper.OnStreetViewPanoramaLongClickListener listener) {
        this.listener = listener;
    }
}
