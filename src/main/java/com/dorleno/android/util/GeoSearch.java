/*
 * Searches places by text near a point. search() gets the cedarmaps token through CedarToken and
 * sends the query with the model's position. compile() turns the reply into GeoModel entries
 * marked as search results.
 */
package com.dorleno.android.util;

import android.content.Context;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.oracle.Rest;
import com.dorleno.android.model.GeoModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Place search through the cedarmaps geocoder (ApiAttributes.searchCedar), near the model's point.
 */
public class GeoSearch {
    private static final GeoSearch instance = new GeoSearch();
    private Rest rest;

    public static GeoSearch getInstance() {
        return instance;
    }

    public void search(final Context context, final GeoModel model, final ResultInterface ri) {
        // Cancels the earlier search, so only the newest is kept in rest.
        cancel();
        CedarToken.with(context, ri, new CedarToken.Then() {
            @Override
            public void run(String token) {
                HashMap<String, String> data = new HashMap<>();
                data.put("location", model.getLat() + "," + model.getLng());
                data.put("access_token", token);
                // A null input is sent as an empty query.
                rest = BaseActivity.oracle(context).searchCedar(ri, model.getInput() == null ? "" : model.getInput(), data);
            }
        });
    }

    /**
     * Adds one GeoModel per result (name, address, point) to the list; a bad response adds none
     * and is reported to ri.
     */
    public void compile(List<GeoModel> list, String json, ResultInterface ri) {
        try {
            JSONArray results = new JSONObject(json).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject r = results.getJSONObject(i);
                // center is an "a,b" text split on the comma. c[0] becomes the first constructor
                // argument and c[1] the second; for example, "35.7,51.4" gives 35.7 and 51.4.
                String[] c = r.getJSONObject("location").getString("center").split(",");
                // The address falls back to the name when missing, and optString gives an empty
                // string when both are absent.
                GeoModel g = new GeoModel(Double.parseDouble(c[0]), Double.parseDouble(c[1]), r.optString("address", r.optString("name")));
                g.setName(r.optString("name"));
                g.setFromSearch(true);
                list.add(g);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure part-way keeps the entries already added before it, then reports
            // onError(null).
            ri.onError(null);
        }
    }

    public void cancel() {
        if (rest != null) rest.cancel();
        rest = null;
    }
}
