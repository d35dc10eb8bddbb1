/*
 * Asks the server's distance-matrix endpoint for the travel between two points, keeping only the
 * newest request in rest.
 */
package com.dorleno.android.util;

import android.content.Context;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.oracle.Rest;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * Travel time between two points through the distance matrix (ApiAttributes.calculate).
 */
public class GeoETA {
    private static final GeoETA instance = new GeoETA();
    private Rest rest;

    public static GeoETA getInstance() {
        return instance;
    }

    public void getDistance(Context context, LatLng[] points, ResultInterface ri) {
        // Cancels any earlier request first, so at most one request is held in rest.
        cancel();
        HashMap<String, String> data = new HashMap<>();
        // points needs at least two entries: index 0 is the origin and index 1 the destination.
        // Each is sent as "lat,lng", for example 35.7,51.4.
        data.put("origins", points[0].latitude + "," + points[0].longitude);
        data.put("destinations", points[1].latitude + "," + points[1].longitude);
        rest = BaseActivity.oracle(context).calculate(ri, data);
    }

    public void cancel() {
        if (rest != null) rest.cancel();
        rest = null;
    }
}
