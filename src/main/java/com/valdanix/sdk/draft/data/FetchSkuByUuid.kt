package com.valdanix.sdk.draft.data

import com.valdanix.sdk.shoot.repository.model.sku.Sku

/**
 * Fetches SKU details from local repository using UUID
 */
internal fun DraftViewModel.fetchSkuByUuid(skuId: String): Sku? =
        localRepository.getSkuByUuid(skuId)
