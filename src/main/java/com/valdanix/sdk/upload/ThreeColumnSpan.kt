/*
 * Span function for a lazy grid that makes every item it is applied to occupy three columns.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ThreeColumnSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(itemSpanScope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
