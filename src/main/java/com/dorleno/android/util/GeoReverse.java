/*
 * Turns a map point into address text. reverse() gets the cedarmaps token through CedarToken and
 * then sends the reverse request. compile() reads the reply into the model.
 */
package com.dorleno.android.util;

import android.content.Context;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.oracle.Rest;
import com.dorleno.android.model.GeoModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Address of a point through the cedarmaps reverse geocoder (ApiAttributes.reverseCedar).
 */
public class GeoReverse {
    private static final GeoReverse instance = new GeoReverse();
    private Rest rest;

    public static GeoReverse getInstance() {
        return instance;
    }

    public void reverse(final Context context, final GeoModel model, final ResultInterface ri) {
        // Drops the previous request, so rest only holds the latest one.
        cancel();
        CedarToken.with(context, ri, new CedarToken.Then() {
            @Override
            public void run(String token) {
                // The point is sent as the String.valueOf text of lat and lng, together with the
                // token.
                rest = BaseActivity.oracle(context).reverseCedar(ri, String.valueOf(model.getLat()), String.valueOf(model.getLng()), token);
            }
        });
    }

    /**
     * Puts the first result's address into the model; a response without one leaves it unset.
     */
    public GeoModel compile(String json, GeoModel model) {
        try {
            JSONArray results = new JSONObject(json).getJSONArray("results");
            if (results.length() > 0) model.setAddressText(results.getJSONObject(0).getString("address"));
        } catch (Exception e) {
            // Parse errors are only printed, and the model comes back unchanged, as it does with
            // an empty results array.
            e.printStackTrace();
        }
        return model;
    }

    public void cancel() {
        if (rest != null) rest.cancel();
        rest = null;
    }
}
