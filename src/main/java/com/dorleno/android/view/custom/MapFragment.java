/*
 * Hosts a Google MapView inside a fragment and passes each lifecycle event on to it. A map
 * callback requested before onCreateView is held in pending and handed to the view as soon as it
 * is created.
 */
package com.dorleno.android.view.custom;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Support-library fragment around Google's MapView, forwarding its lifecycle; getMapAsync may be
 * called before the view exists.
 */
public class MapFragment extends Fragment {
    private MapView mapView;
    /**
     * Holds one callback only; a second early request replaces the first.
     */
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState);
        if (pending != null) mapView.getMapAsync(pending);
        // Cleared so the callback is not handed over again when the view is recreated.
        pending = null;
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) mapView.getMapAsync(callback);
        else pending = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the map before the fragment's own teardown, the reverse of the
        // order used for start and resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        // Nulled so that a later getMapAsync holds its callback for the next view.
        mapView = null;
        super.onDestroyView();
    }
}
