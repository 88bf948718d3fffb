/*
 * Loads the SKU and its video details, both keyed by the item's uuid, into view-model state.
 */
package com.valdanix.sdk.draft.data

import com.valdanix.sdk.shoot.repository.model.sku.Sku

internal fun DraftViewModel.loadVideoShootDraft(item: Sku) {
    sku = localRepository.getSkuById(item.uuid)
    videoDetails = videoRepository.getVideo(item.uuid)
}
