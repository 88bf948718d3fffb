/*
 * Makes smooth scrolls end with the target item aligned to the start edge of the list rather than
 * moved only as far as needed to bring it into view.
 */
package com.valdanix.sdk.needs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A LinearLayoutManager whose smoothScrollToPosition brings the target item to the start. */
class ScrollingLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // A new scroller is built for each call, and SNAP_TO_START on both axes makes the rule
        // hold for vertical and horizontal layouts alike.
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference() = SNAP_TO_START
            override fun getHorizontalSnapPreference() = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
