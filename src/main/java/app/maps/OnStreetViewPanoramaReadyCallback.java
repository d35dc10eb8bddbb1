package app.maps;

/**
 * Callback that receives a {@link StreetViewPanorama} once it is ready.
 */
public interface OnStreetViewPanoramaReadyCallback {

    /**
     * Has one abstract method, so a lambda can implement this interface.
     */
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
