/*
 * Adapts the internal camera-change stub to the public listener: each camera position the stub
 * receives is passed on unchanged to the stored listener.
 */
package app.maps;

import app.maps.internal.CameraChangeStub;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraChangeDelegate extends CameraChangeStub {

    public final GoogleMap.OnCameraChangeListener listener;

    /**
     * The listener is stored without a null check, so a null listener fails only when the first
     * camera change arrives.
     */
    public CameraChangeDelegate(GoogleMap map, GoogleMap.OnCameraChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        listener.onCameraChange(position);
    }
}
