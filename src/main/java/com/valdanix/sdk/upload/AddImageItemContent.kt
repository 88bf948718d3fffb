/*
 * Renders one cell of a lazy image grid by taking the image at the given index and handing it,
 * with that index, the view model and the callback, to OthersImagesItem.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.upload.callbacks.AddImageCallback

class AddImageItemContent(private val items:List<Image>,private val viewModel: ShootViewModel,private val addImageCallback: AddImageCallback) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // List indexing throws when index is outside items, so the grid's item count must equal
        // items.size.
        val image = items[index]
        OthersImagesItem(item = image, index = index, viewModel, addImageCallback)
    }
}
