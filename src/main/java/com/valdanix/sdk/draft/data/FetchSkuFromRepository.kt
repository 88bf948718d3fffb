/*
 * Looks up one SKU by id through the local repository, passing its nullable result straight
 * through.
 */
package com.valdanix.sdk.draft.data

import com.valdanix.sdk.shoot.repository.model.sku.Sku

suspend fun fetchSkuFromRepository(
    model: DraftViewModel,
    skuId: String
): Sku? {
    return model.localRepository.getSkuBySkuId(skuId)
}
