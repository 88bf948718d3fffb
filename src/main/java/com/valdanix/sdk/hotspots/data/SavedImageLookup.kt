/*
 * Fetches the image stored under lastImageUuid, throwing when the repository returns null.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.shoot.repository.model.image.Image

fun VideoHotspotViewModel.savedImageLookup(): Image = imageRepositoryV2.getImage("${lastImageUuid}")!!
