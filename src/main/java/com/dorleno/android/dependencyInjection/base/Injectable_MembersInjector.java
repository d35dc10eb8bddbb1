/*
 * Fills an Injectable's gson and random fields. injectMembers takes one value from each provider
 * per call and passes it to the static setters, which DaggerAppComponent also calls directly with
 * values from its own providers.
 */
package com.dorleno.android.dependencyInjection.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import java.util.Random;

import javax.inject.Provider;

public final class Injectable_MembersInjector implements MembersInjector<Injectable> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Random> randomProvider;

  public Injectable_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Random> randomProvider) {
    this.gsonProvider = gsonProvider;
    this.randomProvider = randomProvider;
  }

  public static MembersInjector<Injectable> create(
      Provider<Gson> gsonProvider, Provider<Random> randomProvider) {
    return new Injectable_MembersInjector(gsonProvider, randomProvider);
  }

  @Override
  public void injectMembers(Injectable instance) {
    // Gson is set before Random. Whether get() returns a shared or a new object depends on the
    // provider given to the constructor.
    injectGson(instance, gsonProvider.get());
    injectRandom(instance, randomProvider.get());
  }

  public static void injectGson(Injectable instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRandom(Injectable instance, Random random) {
    instance.random = random;
  }
}
