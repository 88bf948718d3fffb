/*
 * Looks up the images for the given ids in the local repository.
 */
package com.valdanix.sdk.hotspots.data

suspend fun VideoHotspotViewModel.getImageList(_imageIdList: List<String>) = localRepository.getListOfImages(_imageIdList)
