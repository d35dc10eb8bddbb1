/*
 * Hands out the stored Application through two provider methods that return the same reference. It
 * also provides a Random, which providesRandom creates anew on each call and @Singleton keeps to
 * one per component.
 */
package com.dorleno.android.dependencyInjection.modules;

import android.app.Application;

import dagger.Provides;

import java.util.Random;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private Application mApplication;

    public AppModule(Application mApplication) {
        this.mApplication = mApplication;
    }

    @Singleton
    @Provides
    Application providesApp() {
        return mApplication;
    }

    @Singleton
    @Provides
    Application providesApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    Random providesRandom(){
        return new Random();
    }
}
