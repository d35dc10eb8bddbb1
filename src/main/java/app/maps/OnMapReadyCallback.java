/*
 * Single-method callback through which a ready GoogleMap instance is handed to the caller.
 */
package app.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
