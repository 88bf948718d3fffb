/*
 * Builds DashboardLocalDS objects by taking a CategoryDataAppDao from its provider and passing it
 * to the constructor.
 */
package com.valdanix.dashboard.repository;

import com.valdanix.dashboard.repository.model.CategoryDataAppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardLocalDS_Factory implements Factory<DashboardLocalDS> {
  private final Provider<CategoryDataAppDao> categoryDataAppDaoProvider;

  public DashboardLocalDS_Factory(Provider<CategoryDataAppDao> categoryDataAppDaoProvider) {
    this.categoryDataAppDaoProvider = categoryDataAppDaoProvider;
  }

  @Override
  public DashboardLocalDS get() {
    // Each call constructs a new DashboardLocalDS around whatever DAO the provider returns at that
    // moment.
    return newInstance(categoryDataAppDaoProvider.get());
  }

  public static DashboardLocalDS_Factory create(
      Provider<CategoryDataAppDao> categoryDataAppDaoProvider) {
    return new DashboardLocalDS_Factory(categoryDataAppDaoProvider);
  }

  /**
   * Lets callers that already hold a DAO build the instance directly, with no provider involved.
   */
  public static DashboardLocalDS newInstance(CategoryDataAppDao categoryDataAppDao) {
    return new DashboardLocalDS(categoryDataAppDao);
  }
}
