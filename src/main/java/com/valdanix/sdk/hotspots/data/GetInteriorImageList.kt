/*
 * Same local repository lookup as getImageList, applied to interior image ids.
 */
package com.valdanix.sdk.hotspots.data

suspend fun VideoHotspotViewModel.getInteriorImageList(_interiorImageIdList: List<String>) = localRepository.getListOfImages(_interiorImageIdList)
