/*
 * Adapts a span function that needs the overlay into the index-only form a lazy grid span callback
 * takes, fetching the overlay at that index first.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.valdanix.sdk.shoot.data.model.Subcategory

private class ExteriorSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, Subcategory.Overlay) -> GridItemSpan,
    private val items: List<Subcategory.Overlay>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope is forwarded unchanged, so span reads the same grid line state.
     */
    override fun invoke(scope: LazyGridItemSpanScope, i: Int) =
        span(scope, i, items[i])
}
