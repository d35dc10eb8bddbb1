package com.dorleno.android.component.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

/**
 * Frame that holds the map fragment. Once fetch() has given it the map, a two-finger gesture
 * zooms around the centre, so the pin in the middle stays on its point.
 */
public class AppMapView extends FrameLayout {
    private GoogleMap map;
    private float lastSpan;

    public AppMapView(Context context) {
        super(context);
    }

    public void fetch(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (map != null && ev.getPointerCount() == 2) {
            float span = (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0)
                map.moveCamera(CameraUpdateFactory.zoomBy((float) (Math.log(span / lastSpan) / Math.log(1.55))));
            lastSpan = span;
            return true;
        }
        lastSpan = 0;
        return super.dispatchTouchEvent(ev);
    }
}
