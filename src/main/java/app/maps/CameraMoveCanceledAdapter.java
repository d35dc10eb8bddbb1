/*
 * Forwards each camera-move-canceled callback from the internal listener base class, with no
 * arguments and no return value, to a wrapped GoogleMap.OnCameraMoveCanceledListener.
 */
package app.maps;

import internal.AbstractCameraMoveCanceledListener;

public final class CameraMoveCanceledAdapter
        extends AbstractCameraMoveCanceledListener {
    public final GoogleMap.OnCameraMoveCanceledListener listener;

    @Override
    public final void onCameraMoveCanceled() {
        this.listener.onCameraMoveCanceled();
    }

    /**
     * The map argument is ignored; only the listener is kept.
     */
    public CameraMoveCanceledAdapter(GoogleMap map, GoogleMap.OnCameraMoveCanceledListener listener) {
        this.listener = listener;
    }
}
