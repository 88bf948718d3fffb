/*
 * Renders one exterior grid cell by looking up the overlay at the requested index and passing it,
 * with that index and the shared view model, callback and selection flag, to ExteriorItem.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback

private class ExteriorCellContent(
    private val items: List<Subcategory.Overlay>,
    private val viewModel: ShootViewModel,
    private val validationResultCallback: ValidationResultCallback,
    private val itemSelected: Boolean?
) {
    /**
     * An index outside items throws IndexOutOfBoundsException before ExteriorItem runs.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) = ExteriorItem(items[i], i, viewModel, validationResultCallback, itemSelected)
}
