/*
 * Wraps AppModule.providesApp as a Factory: get() forwards through provideInstance and
 * proxyProvidesApp to the module method. If the module returns null, checkNotNull throws with the
 * message shown. Each call reaches the module again, since nothing is cached here.
 */
package com.dorleno.android.dependencyInjection.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyProvidesApp(module);
  }

  public static AppModule_ProvidesAppFactory create(AppModule module) {
    return new AppModule_ProvidesAppFactory(module);
  }

  public static Application proxyProvidesApp(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
