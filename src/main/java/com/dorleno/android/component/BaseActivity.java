/*
 * Base for the app's activities: it makes onCreate and attachBaseContext final, so every subclass
 * gets the Calligraphy font wrapper, an exit listener and push client setup. On creation it
 * registers a local receiver for the "BaseActivity.EXIT" action, then calls the subclass's
 * no-argument onCreate, then starts the push client. isPaused and isClosed mirror the lifecycle so
 * other code can check them, and onDestroy unregisters the receiver.
 */
package com.dorleno.android.component;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.component.activity.ViewManager;
import com.dorleno.android.component.oracle.Api;
import com.dorleno.android.component.oracle.Binder;
import com.dorleno.android.component.oracle.Rest;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.ui.dialog.DialogCompiler;
import com.dorleno.android.push.PusherInstance;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends ViewManager {
    /**
     * isClosed becomes true on finish or onDestroy, whichever comes first; nothing here resets it
     * afterwards.
     */
    public boolean isPaused,isClosed;
    public static final  String BALANCE = "BALANCE";
    public static final  String PROFILE = "PROFILE";
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before subclass setup runs; the matching unregister is in onDestroy, so each
        // instance keeps the receiver for its whole life.
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, new IntentFilter("BaseActivity.EXIT"));
        onCreate();
        PusherInstance.getInstance().initPushClient(this);
    }
    @Override
    protected final void attachBaseContext(Context newBase) {
        // Wraps the context so that Calligraphy applies the default font configured in
        // BaseApplication to the text views it inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public void finish() {
        isClosed=true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        isClosed=true;
        LocalBroadcastManager.getInstance(BaseActivity.this).unregisterReceiver(exitReceiver);
        super.onDestroy();
    }


    public final Api oracle(){
        return oracle(this);
    }

    /**
     * Builds an Api object through Binder. The callback hands each call's result callback, method
     * annotations and parameter annotations straight to Rest.connect.
     */
    public static Api oracle(Context context){
        return (Api) Binder.createInstance(Api.class, context, new Binder.BindComplete() {
            @Override
            public void onCall(ResultInterface callback, Rest call, Annotation[] methodAnnotation, HashMap<Binder.BinderObject, Annotation[]> parameters) {
                call.connect(callback,methodAnnotation,parameters);
            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so post and postDelayed must be called
     * from a thread that has one, such as the main thread.
     */
    public final void postDelayed(Runnable runnable,long delay){
        new Handler().postDelayed(runnable,delay);
    }

    public final void post(Runnable runnable){
        new Handler().post(runnable);
    }

    public final void show(Dialog dialog){
        DialogCompiler.show(dialog, this);
    }

    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LaunchActivity stays open and rechecks the user instead of finishing; every other
            // activity closes.
            if(BaseActivity.this instanceof LaunchActivity){
                ((LaunchActivity)BaseActivity.this).checkUser();
            }else {
                finish();
            }
        }
    };

    /**
     * Uses US grouping whatever the device locale is, so 1234567.5 becomes "1,234,567.5".
     */
    public String format(double data){
        return NumberFormat.getNumberInstance(Locale.US).format(data);
    }

}
