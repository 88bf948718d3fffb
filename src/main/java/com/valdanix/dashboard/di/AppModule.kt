/*
 * Gives Hilt's application component the API client and the category DAO.
 */
package com.valdanix.dashboard.di

import com.valdanix.base.network.ClipperApi
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboard.repository.model.CategoryDataAppDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** The application-wide bindings that the checked-in AppModule_*Factory classes call. */
@Module
@InstallIn(ApplicationComponent::class)
object AppModule {

    /**
     * Singleton, so every injection shares one ClipperApi built by ClipperApiClient.
     */
    @Provides
    @Singleton
    fun provideNewsService(): ClipperApi = ClipperApiClient().getClient()

    /**
     * Unscoped: each injection asks the injected SpyneAppDatabase for its DAO again.
     */
    @Provides
    fun provideCategoryDataDao(appDatabase: SpyneAppDatabase): CategoryDataAppDao = appDatabase.categoryDataDao()
}
