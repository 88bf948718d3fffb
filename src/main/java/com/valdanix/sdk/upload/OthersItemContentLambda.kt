/*
 * Adapts an Image list to the lazy-grid item content form: invoke takes an item scope and an index
 * and renders OthersItem for that image.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback

class OthersItemContentLambda(
    private val items: List<Image>,
    private val viewModel: ShootViewModel,
    private val callback: ValidationResultCallback
) {
    @Composable
    operator fun invoke(p1: LazyGridItemScope, p2: Int) {
        // Every image shares the same view model and callback; an index outside items throws.
        OthersItem(items[p2],p2,viewModel,callback)
    }
}
