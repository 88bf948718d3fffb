/*
 * Returns the local repository category's data, null if either is absent.
 */
package com.valdanix.sdk.hotspots.data

suspend fun VideoHotspotViewModel.fetchCategoryData() = localRepository.getCategory()?.data
