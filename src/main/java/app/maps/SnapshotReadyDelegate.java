/*
 * Delivers a map snapshot from the internal stub to the public callback. There are two entry
 * points: one receives the Bitmap directly, the other receives it boxed in a ValueWrapper and
 * unwraps it first. Either way the listener sees a plain Bitmap.
 */
package app.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.maps.internal.SnapshotReadyStub;
import app.maps.util.ValueWrapper;
import app.maps.util.Wrappers;

public final class SnapshotReadyDelegate extends SnapshotReadyStub {

    public final GoogleMap.OnSnapshotReadyCallback listener;

    public SnapshotReadyDelegate(GoogleMap map, GoogleMap.OnSnapshotReadyCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) throws RemoteException {
        listener.onSnapshotReady(bitmap);
    }

    @Override
    public final void onSnapshotReadyWrapped(ValueWrapper bitmap) throws RemoteException {
        // The cast assumes the wrapper holds a Bitmap; any other content throws ClassCastException
        // before the listener runs.
        listener.onSnapshotReady((Bitmap) Wrappers.unwrap(bitmap));
    }
}
