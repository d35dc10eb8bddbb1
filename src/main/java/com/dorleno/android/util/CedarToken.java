/*
 * Fetches a cedarmaps access token from the server once and hands it to a callback, so the
 * geocoding helpers send their request only after a token exists. The first call goes through
 * getAccessToken with a wrapper that forwards each event to the caller's ResultInterface. Later
 * calls run the callback at once with the cached value.
 */
package com.dorleno.android.util;

import android.content.Context;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The cedarmaps access token, fetched once (getAccessToken) and kept for the process.
 */
class CedarToken {
    /**
     * Static and never cleared, so one token serves the whole process.
     */
    private static String token;

    interface Then {
        void run(String token);
    }

    static void with(Context context, final ResultInterface ri, final Then then) {
        if (token != null) {
            then.run(token);
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("client_id", "dorleno");
        data.put("client_secret", "dorleno");
        BaseActivity.oracle(context).getAccessToken(new ResultInterface() {
            @Override
            public void onBefore() {
                ri.onBefore();
            }

            @Override
            public void onResult(String result) {
                try {
                    token = new JSONObject(result).getString("access_token");
                } catch (Exception e) {
                    // A reply without access_token reports onError(null) and leaves token null, so
                    // the next call fetches again; then is not run.
                    ri.onError(null);
                    return;
                }
                then.run(token);
            }

            @Override
            public void onError(String error) {
                // On error, connection loss or retry, then is never run; the caller's own handlers
                // decide what follows.
                ri.onError(error);
            }

            @Override
            public void onConnection() {
                ri.onConnection();
            }

            @Override
            public void onRetry() {
                ri.onRetry();
            }
        }, data);
    }
}
