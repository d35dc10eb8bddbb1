/*
 * Funnels many redirect and redirectTransition overloads into one method that starts the target
 * activity for a result. Missing arguments are filled with null or REQUEST_CODE. Extras are copied
 * from a map by value type, and a shared-element transition is used when a view, a transition name
 * and a new enough platform are all present. Every activity result is forwarded to
 * ImageTool.handle after the default handling.
 */
package com.dorleno.android.component.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dorleno.android.component.util.ImageTool;

import java.io.Serializable;
import java.util.HashMap;

class RedirectManager extends PermissionManager {

    /**
     * Request code used by every overload that does not take one.
     */
    public static final int REQUEST_CODE = 2033;

    public final void redirect(Class cls) {
        // The cast picks the String overload, since a bare null would match more than one
        // overload.
        redirect(cls, (String) null);
    }

    public final void redirect(Class cls, String action) {
        redirect(cls, action, REQUEST_CODE);
    }

    public final void redirect(Class cls, int requestCode) {
        redirect(cls, null, null, requestCode);
    }

    public final void redirect(Class cls, String action, int requestCode) {
        redirect(cls, action, null, requestCode);
    }

    public final void redirect(Class cls, double i) {
        // The double is truncated toward zero, so 3.9 becomes request code 3.
        redirect(cls, (int) i);
    }

    public final void redirect(Class cls, HashMap<String, Object> params) {
        redirect(cls, null, params, REQUEST_CODE);
    }

    public final void redirect(Class cls, HashMap<String, Object> params, int requestCode) {
        redirect(cls, null, params, requestCode);
    }

    public final void redirectTransition(Class cls, View view, String transitionName) {
        redirectTransition(cls, view, transitionName, (String) null);
    }

    public final void redirectTransition(Class cls, View view, String transitionName, String action) {
        redirectTransition(cls, view, transitionName, action, REQUEST_CODE);
    }

    public final void redirectTransition(Class cls, View view, String transitionName, HashMap<String, Object> params) {
        redirectTransition(cls, view, transitionName, null, params, REQUEST_CODE);
    }

    public final void redirectTransition(Class cls, View view, String transitionName, String action, int requestCode) {
        redirectTransition(cls, view, transitionName, action, null, requestCode);
    }

    public final void redirectTransition(Class cls, View view, String transitionName, HashMap<String, Object> params, int requestCode) {
        redirectTransition(cls, view, transitionName, null, params, requestCode);
    }

    public final void redirect(Class cls, String action, HashMap<String, Object> params, int requestCode) {
        // A plain redirect is a transition with no view, so it always takes the non-animated path.
        redirectTransition(cls, null, null, action, params, requestCode);
    }

    public final void redirectTransition(Class cls, View view, String transitionName, String action, HashMap<String, Object> params, int requestCode) {
        Intent intent = new Intent(this, cls);
        // An instance of the target already in the task is brought to the front instead of a new
        // one being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setAction(action);
        if (params != null && params.size() > 0)
            for (String key : params.keySet()) {
                Object object = params.get(key);
                // Enum is tested first and sent as Serializable. Only String, Double, Integer and
                // Boolean values follow, and values of any other type, including null, are skipped
                // without notice.
                if (object instanceof Enum) intent.putExtra(key, (Serializable) object);
                else if (object instanceof String) intent.putExtra(key, (String) object);
                else if (object instanceof Double) intent.putExtra(key, (Double) object);
                else if (object instanceof Integer) intent.putExtra(key, (Integer) object);
                else if (object instanceof Boolean) intent.putExtra(key, (Boolean) object);
            }

        try {
            // If building the transition options or starting with them throws, the error is
            // printed and the plain start below runs instead.
            if (view != null && transitionName != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(this, view, transitionName).toBundle());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code, so ImageTool.handle decides for itself which results it
        // uses.
        ImageTool.handle(this, requestCode, resultCode, data);
    }
}
