/*
 * Forwards each camera-move callback from the internal listener base class unchanged to a wrapped
 * GoogleMap.OnCameraMoveListener.
 */
package app.maps;

import internal.AbstractCameraMoveListener;

public final class CameraMoveAdapter
        extends AbstractCameraMoveListener {
    public final GoogleMap.OnCameraMoveListener listener;

    @Override
    public final void onCameraMove() {
        this.listener.onCameraMove();
    }

    /**
     * The map argument is not stored; only the listener is kept.
     */
    public CameraMoveAdapter(GoogleMap map, GoogleMap.OnCameraMoveListener listener) {
        this.listener = listener;
    }
}
