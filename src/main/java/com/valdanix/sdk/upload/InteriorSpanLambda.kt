/*
 * Adapts a span function that needs the interior item into the index-only form a lazy grid span
 * callback takes, fetching the item first.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.valdanix.sdk.shoot.data.model.Interior

private class InteriorSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, Interior) -> GridItemSpan,
    private val items: List<Interior>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An out-of-range index throws before span runs.
     */
    override fun invoke(scope: LazyGridItemSpanScope, i: Int) =
        span(scope, i, items[i])
}
