/*
 * Supplies the ClipperApi from AppModule; because the method needs no inputs, one shared factory
 * object serves every request.
 */
package com.valdanix.dashboard.di;

import com.valdanix.base.network.ClipperApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNewsServiceFactory implements Factory<ClipperApi> {
  @Override
  public ClipperApi get() {
    return provideNewsService();
  }

  public static AppModule_ProvideNewsServiceFactory create() {
    // Returns the holder's instance, which the JVM creates lazily on first access, instead of
    // allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static ClipperApi provideNewsService() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideNewsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideNewsServiceFactory INSTANCE = new AppModule_ProvideNewsServiceFactory();
  }
}
