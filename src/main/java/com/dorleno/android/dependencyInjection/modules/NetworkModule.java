/*
 * Provides a default Gson, scoped @Singleton so that each component keeps one instance.
 */
package com.dorleno.android.dependencyInjection.modules;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

}
