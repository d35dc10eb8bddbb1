/*
 * Forwards the internal stub's camera-move-started event to the public listener, passing on the
 * integer reason code exactly as received without interpreting it.
 */
package app.maps;

import app.maps.internal.CameraMoveStartedStub;

public final class CameraMoveStartedDelegate extends CameraMoveStartedStub {

    public final GoogleMap.OnCameraMoveStartedListener listener;

    public CameraMoveStartedDelegate(GoogleMap map, GoogleMap.OnCameraMoveStartedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        listener.onCameraMoveStarted(reason);
    }
}
