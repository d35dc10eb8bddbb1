/*
 * Relays the internal stub's indoor events to one public listener. Building focus passes straight
 * through with no data, while an activated level arrives as a raw delegate and is wrapped in a new
 * IndoorLevel first.
 */
package app.maps;

import app.maps.internal.IndoorLevelStub;
import app.maps.internal.data.IIndoorLevelDelegate;
import app.maps.model.IndoorLevel;

public final class IndoorLevelDelegate extends IndoorLevelStub {

    public final GoogleMap.OnIndoorStateChangeListener listener;

    public IndoorLevelDelegate(GoogleMap map, GoogleMap.OnIndoorStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onIndoorBuildingFocused() {
        listener.onIndoorBuildingFocused();
    }

    @Override
    public final void onIndoorLevelActivated(IIndoorLevelDelegate level) {
        listener.onIndoorLevelActivated(new IndoorLevel(level));
    }
}
