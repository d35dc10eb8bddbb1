/*
 * Turns internal polyline clicks into public callbacks by wrapping the raw polyline delegate in a
 * new Polyline model on each click before handing it to the listener.
 */
package app.maps;

import app.maps.internal.PolylineClickStub;
import app.maps.internal.data.IPolylineDelegate;
import app.maps.model.Polyline;

public final class PolylineClickDelegate extends PolylineClickStub {

    public final GoogleMap.OnPolylineClickListener listener;

    public PolylineClickDelegate(GoogleMap map, GoogleMap.OnPolylineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPolylineClick(IPolylineDelegate polyline) {
        listener.onPolylineClick(new Polyline(polyline));
    }
}
