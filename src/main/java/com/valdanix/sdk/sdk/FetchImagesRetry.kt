/*
 * A no-argument callback that keeps a SKU and draft intent and replays the fragment's image fetch
 * for them.
 */
package com.valdanix.sdk.sdk

import android.content.Intent
import com.valdanix.sdk.shoot.repository.model.sku.Sku

class FetchImagesRetry(
    private val fragment: SignUpSdkFragment,
    private val sku: Sku,
    private val draftIntent: Intent
) : () -> Unit {
    override fun invoke() {
        fragment.fetchImages(sku, draftIntent)
    }
}
