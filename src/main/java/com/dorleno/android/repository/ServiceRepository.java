package com.dorleno.android.repository;

import android.content.Context;

import com.dorleno.android.activity.MainActivity;

/**
 * Source of the service list: asks the main screen to refresh it from the handshake.
 */
public class ServiceRepository {
    private final Context context;

    private ServiceRepository(Context context) {
        this.context = context;
    }

    public static ServiceRepository getInstance(Context context) {
        return new ServiceRepository(context);
    }

    public void getService() {
        if (context instanceof MainActivity) ((MainActivity) context).refreshServices();
    }
}
