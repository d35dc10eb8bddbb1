/*
 * Relays ground-overlay clicks from the internal stub to the public listener, wrapping the raw
 * overlay delegate in a public GroundOverlay model first.
 */
package app.maps;

import app.maps.internal.GroundOverlayClickStub;
import app.maps.internal.data.IGroundOverlayDelegate;
import app.maps.model.GroundOverlay;

public final class GroundOverlayClickDelegate extends GroundOverlayClickStub {

    public final GoogleMap.OnGroundOverlayClickListener listener;

    public GroundOverlayClickDelegate(GoogleMap map, GoogleMap.OnGroundOverlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onGroundOverlayClick(IGroundOverlayDelegate ground) {
        // A fresh GroundOverlay is built per click, so repeated clicks on one overlay yield
        // distinct wrapper objects.
        listener.onGroundOverlayClick(new GroundOverlay(ground));
    }
}
