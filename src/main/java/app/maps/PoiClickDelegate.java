/*
 * Forwards point-of-interest clicks from the internal stub to the public listener; the
 * PointOfInterest already arrives as a model object, so it is passed on without wrapping.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.internal.PoiClickStub;
import app.maps.model.PointOfInterest;

public final class PoiClickDelegate extends PoiClickStub {

    public final GoogleMap.OnPoiClickListener listener;

    public PoiClickDelegate(GoogleMap map, GoogleMap.OnPoiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPoiClick(PointOfInterest poi) throws RemoteException {
        listener.onPoiClick(poi);
    }
}
