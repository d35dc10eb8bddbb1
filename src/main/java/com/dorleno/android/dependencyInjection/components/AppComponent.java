/*
 * Declares the application-wide singleton component built from AppModule and NetworkModule. Its
 * injection entry points take the Application and Injectable instances; Injectable's constructor
 * calls the second one.
 */
package com.dorleno.android.dependencyInjection.components;

import com.dorleno.android.Application;
import com.dorleno.android.dependencyInjection.base.Injectable;
import com.dorleno.android.dependencyInjection.modules.AppModule;
import com.dorleno.android.dependencyInjection.modules.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton

@Component(modules = {AppModule.class, NetworkModule.class})

public interface AppComponent {

    void inject(Application application);

    void inject(Injectable injectable);


}
