package com.valdanix.sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A grid that takes the full height of its rows instead of scrolling on its own, so that it can sit
 * inside a scrolling parent.
 */
class ExpandableHeightGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
