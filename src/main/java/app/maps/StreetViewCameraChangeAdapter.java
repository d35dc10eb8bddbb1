/*
 * Forwards internal Street View camera-change callbacks to a listener type nested in
 * OrderStatusMapper. The StreetViewPanoramaCamera argument is passed through unchanged.
 */
package app.maps;

import internal.AbstractStreetViewCameraChangeListener;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewCameraChangeAdapter
        extends AbstractStreetViewCameraChangeListener {
    public final OrderStatusMapper.OnStreetViewPanoramaCameraChangeListener listener;

    @Override
    public final void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera playbackCamera) {
        this.listener.onStreetViewPanoramaCameraChange(playbackCamera);
    }

    /**
     * The streetViewPanorama argument is not stored. Only the listener is kept, and every callback
     * goes to it.
     */
    public StreetViewCameraChangeAdapter(OrderStatusMapper streetViewPanorama, OrderStatusMapper.OnStreetViewPanoramaCameraChangeListener listener) {
        this.listener = listener;
    }
}
