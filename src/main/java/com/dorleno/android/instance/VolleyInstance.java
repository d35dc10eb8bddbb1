package com.dorleno.android.instance;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Lazily created singleton. The application context of the context passed on the first call is
 * the one kept for its whole lifetime.
 */
public class VolleyInstance {

    private RequestQueue queue;
    private static VolleyInstance instance;
    private Context context;

    public static synchronized VolleyInstance getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyInstance(context);
        }
        return instance;
    }


    private VolleyInstance(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
        queue = getRequestQueue();
    }

    private RequestQueue getRequestQueue() {
        try {
            if (queue == null) {
                // getApplicationContext() is key, it keeps you from leaking the
                // Activity or BroadcastReceiver if someone passes one in.
                if (context != null) {

                    // With a null stack, Volley builds its default HTTP stack.
                    queue = Volley.newRequestQueue(context.getApplicationContext(), addCertificate());
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return queue;
    }

    /**
     * Any failure is caught and printed, including a null queue when no context was available, so
     * the request is dropped silently.
     */
    public void add(Request req) {
        try {
            getRequestQueue().add(req);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private HurlStack addCertificate() {
        return null;

    }


}
