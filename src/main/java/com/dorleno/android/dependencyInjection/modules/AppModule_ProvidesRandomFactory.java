/*
 * Wraps AppModule.providesRandom as a Factory. Each get() calls the module again, which builds a
 * new Random, and a null result makes checkNotNull throw. DaggerAppComponent wraps this factory in
 * DoubleCheck so that it hands out one shared instance.
 */
package com.dorleno.android.dependencyInjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

public final class AppModule_ProvidesRandomFactory implements Factory<Random> {
  private final AppModule module;

  public AppModule_ProvidesRandomFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Random get() {
    return provideInstance(module);
  }

  public static Random provideInstance(AppModule module) {
    return proxyProvidesRandom(module);
  }

  public static AppModule_ProvidesRandomFactory create(AppModule module) {
    return new AppModule_ProvidesRandomFactory(module);
  }

  public static Random proxyProvidesRandom(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
