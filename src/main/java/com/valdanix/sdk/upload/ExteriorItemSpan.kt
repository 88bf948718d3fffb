/*
 * Span function that makes a lazy grid item cover three columns, whatever the span scope reports.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ExteriorItemSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(spanScope: LazyGridItemSpanScope): GridItemSpan {
       return GridItemSpan(3)
    }
}
