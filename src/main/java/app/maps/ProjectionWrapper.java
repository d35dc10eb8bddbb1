/*
 * Public face of an internal projection delegate, converting between screen points and map
 * coordinates. Points cross the delegate boundary boxed by Wrappers in both directions, and every
 * RemoteException becomes an unchecked WrappedRemoteException.
 */
package app.maps;

import android.graphics.Point;
import android.os.RemoteException;

import app.maps.internal.IProjectionDelegate;
import app.maps.model.VisibleRegion;
import app.maps.model.WrappedRemoteException;
import app.maps.util.Wrappers;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectionWrapper {

    public final IProjectionDelegate delegate;

    public ProjectionWrapper(IProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    public final LatLng fromScreenLocation(Point point) {
        try {
            // The Point is boxed with Wrappers.wrap because the delegate takes the wrapped form,
            // not a raw Point.
            return delegate.fromScreenLocation(Wrappers.wrap(point));
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final VisibleRegion getVisibleRegion() {
        try {
            // The visible region comes back as a model object, so no unwrapping is needed here.
            return delegate.getVisibleRegion();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final Point toScreenLocation(LatLng latLng) {
        try {
            // The delegate's wrapped result is unwrapped and cast to Point; anything else inside
            // it would fail with a ClassCastException.
            return (Point) Wrappers.unwrap(delegate.toScreenLocation(latLng));
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }
}
