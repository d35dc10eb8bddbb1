/*
 * Bridges the public location callback to an internal listener: each new Location is pushed to the
 * delegate unchanged, and a remote failure surfaces as an unchecked WrappedRemoteException instead
 * of a checked RemoteException.
 */
package app.maps;

import android.location.Location;
import android.os.RemoteException;

import app.maps.internal.ILocationListener;
import app.maps.model.WrappedRemoteException;

public final class LocationListenerDelegate implements LocationSource.LocationCallback {

    public final ILocationListener delegate;

    public LocationListenerDelegate(MapHolder holder, ILocationListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            delegate.deliverLocation(location);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }
}
