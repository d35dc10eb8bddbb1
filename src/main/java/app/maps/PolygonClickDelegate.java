/*
 * Turns internal polygon clicks into public callbacks by wrapping the raw polygon delegate in a
 * new Polygon model on each click before handing it to the listener.
 */
package app.maps;

import app.maps.internal.PolygonClickStub;
import app.maps.internal.data.IPolygonDelegate;
import app.maps.model.Polygon;

public final class PolygonClickDelegate extends PolygonClickStub {

    public final GoogleMap.OnPolygonClickListener listener;

    public PolygonClickDelegate(GoogleMap map, GoogleMap.OnPolygonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPolygonClick(IPolygonDelegate polygon) {
        listener.onPolygonClick(new Polygon(polygon));
    }
}
