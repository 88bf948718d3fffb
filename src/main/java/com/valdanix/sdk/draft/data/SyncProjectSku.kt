package com.valdanix.sdk.draft.data

import com.valdanix.sdk.shoot.repository.model.sku.Sku

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DraftViewModel.syncProjectSku(skuList: ArrayList<Sku>, skuData: Sku) {
    // Database work runs on IO; the LiveData is updated back on the caller's context
    val sku = withContext(Dispatchers.IO) {
        insertSkuAndFetch(skuList, skuData)
    }
    // A null result leaves draftSku unchanged; setting value needs the main thread.
    sku?.let {
        draftSku.value = it
    }
}
