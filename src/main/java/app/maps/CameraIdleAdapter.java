/*
 * Forwards each camera-idle callback from the internal listener base class unchanged to a wrapped
 * GoogleMap.OnCameraIdleListener.
 */
package app.maps;

import internal.AbstractCameraIdleListener;

public final class CameraIdleAdapter
        extends AbstractCameraIdleListener {
    public final GoogleMap.OnCameraIdleListener listener;

    @Override
    public final void onCameraIdle() {
        this.listener.onCameraIdle();
    }

    /**
     * The map argument is not stored; only the listener is kept.
     */
    public CameraIdleAdapter(GoogleMap map, GoogleMap.OnCameraIdleListener listener) {
        this.listener = listener;
    }
}
