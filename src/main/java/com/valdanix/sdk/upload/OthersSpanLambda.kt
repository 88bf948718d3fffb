/*
 * Lets the grid ask for an image's span by index alone: invoke fetches items[index] and calls the
 * (index, item) span function in the same scope.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.valdanix.sdk.shoot.repository.model.image.Image

class OthersSpanLambda(
    private val span: LazyGridItemSpanScope.(index: Int, item: Image) -> GridItemSpan,
    private val items: List<Image>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        // The scope p1 becomes the receiver of span.
        return span.invoke(p1, p2, items[p2])
    }
}
