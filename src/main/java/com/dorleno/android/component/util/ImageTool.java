package com.dorleno.android.component.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Receives the images that picker activities return: a result with data under a request code
 * that has a listener goes to that listener once.
 */
public class ImageTool {
    public interface Listener {
        void onImage(Uri uri);
    }

    private static final android.util.SparseArray<Listener> listeners = new android.util.SparseArray<>();

    public static void handle(Activity activity, int requestCode, int resultCode, Intent data) {
        Listener listener = listeners.get(requestCode);
        if (listener == null) return;
        listeners.remove(requestCode);
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) listener.onImage(data.getData());
    }
}
