package com.valdanix.sdk.upload

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Grid item span: asks the span function with the scope, the index and the item at that index.
@OptIn(ExperimentalFoundationApi::class)
class AddImageItemSpan(private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan, private val items: List<Any?>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
       // An index past the end of items throws, so the list must cover every index the grid asks
       // for.
       val item = items[index]
        return span(scope, index, item)
    }

}
