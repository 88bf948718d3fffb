/*
 * Adapts a Miscellaneous list to the lazy-grid item content form: invoke takes an item scope and
 * an index and renders MiscItem for that entry.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback

class MiscItemContentLambda(
    private val items: List<Miscellaneous>,
    private val viewModel: ShootViewModel,
    private val callback: ValidationResultCallback,
    private val itemSelected: Boolean?
) {
    @Composable
    operator fun invoke(p1: LazyGridItemScope, p2: Int) {
        // Each entry gets the same view model, callback and itemSelected flag; an index outside
        // items throws.
        MiscItem(items[p2],p2, viewModel,callback, itemSelected)
    }
}
