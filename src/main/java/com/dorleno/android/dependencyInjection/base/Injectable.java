/*
 * Base type whose public gson and random fields are filled from the application component as soon
 * as any constructor runs. The shorter constructors delegate to the two-flag one, which injects
 * first and then stores both flags.
 */
package com.dorleno.android.dependencyInjection.base;

import com.google.gson.Gson;
import com.dorleno.android.Application;

import java.util.Random;

import javax.inject.Inject;

/**
 * Base class whose members are injected when it is constructed.
 */

public class Injectable {

    @Inject
    public Gson gson;

    @Inject
    public Random random;

    private boolean needsApi = false;
    private boolean needsEventBus = false;

    public Injectable() {
        this(false, false);
    }

    public Injectable(boolean needsApi) {
        this(needsApi, false);
    }

    public Injectable(boolean needsApi, boolean needsEventBus) {

        Application.getComponent().inject(this);

        this.needsApi = needsApi;
        this.needsEventBus = needsEventBus;
    }

}
