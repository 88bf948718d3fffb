/*
 * Supplies a CategoryDataAppDao by taking the database from its provider and passing it to
 * AppModule's provider method.
 */
package com.valdanix.dashboard.di;

import com.valdanix.base.room.SpyneAppDatabase;
import com.valdanix.dashboard.repository.model.CategoryDataAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryDataDaoFactory implements Factory<CategoryDataAppDao> {
  private final Provider<SpyneAppDatabase> appDatabaseProvider;

  public AppModule_ProvideCategoryDataDaoFactory(Provider<SpyneAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CategoryDataAppDao get() {
    // The database is fetched from the provider on each call, so whether the same database is
    // reused depends on how that provider is scoped.
    return provideCategoryDataDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideCategoryDataDaoFactory create(
      Provider<SpyneAppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideCategoryDataDaoFactory(appDatabaseProvider);
  }

  public static CategoryDataAppDao provideCategoryDataDao(SpyneAppDatabase appDatabase) {
    // A null from AppModule becomes a NullPointerException carrying this message, so consumers
    // never receive a null DAO.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideCategoryDataDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
