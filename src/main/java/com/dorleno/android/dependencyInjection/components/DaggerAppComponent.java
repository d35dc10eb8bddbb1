/*
 * Implements AppComponent with two cached providers, for Gson and Random, whose values are written
 * into each Injectable passed to inject. A component is obtained through builder(), which requires
 * an AppModule and creates a default NetworkModule when none is given. initialize runs in the
 * constructor, so both providers exist before any inject call.
 */
package com.dorleno.android.dependencyInjection.components;

import com.google.gson.Gson;
import com.dorleno.android.Application;
import com.dorleno.android.dependencyInjection.base.Injectable;
import com.dorleno.android.dependencyInjection.base.Injectable_MembersInjector;
import com.dorleno.android.dependencyInjection.modules.AppModule;
import com.dorleno.android.dependencyInjection.modules.AppModule_ProvidesRandomFactory;
import com.dorleno.android.dependencyInjection.modules.NetworkModule;
import com.dorleno.android.dependencyInjection.modules.NetworkModule_ProvideGsonFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Random;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> provideGsonProvider;
  private Provider<Random> providesRandomProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // With DoubleCheck.provider, the first get() calls the module and caches the result, and later
    // calls return that same instance, which is what @Singleton asks for.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    this.providesRandomProvider =
        DoubleCheck.provider(AppModule_ProvidesRandomFactory.create(builder.appModule));
  }

  /**
   * The body is empty, so passing the Application sets nothing on it.
   */
  @Override
  public void inject(Application application) {}

  @Override
  public void inject(Injectable injectable) {
    injectInjectable(injectable);
  }

  private Injectable injectInjectable(Injectable instance) {
    Injectable_MembersInjector.injectGson(instance, provideGsonProvider.get());
    Injectable_MembersInjector.injectRandom(instance, providesRandomProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // AppModule has no default because it wraps the Application, so a builder that never
      // received one fails here with IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
