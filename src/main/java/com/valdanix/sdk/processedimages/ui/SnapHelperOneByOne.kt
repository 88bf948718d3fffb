/*
 * Chooses where a horizontal list settles after a fling. It ignores distance and picks the last
 * visible, the first visible or the currently snapped item, judged only by the sign and size of
 * the horizontal velocity.
 */
package com.valdanix.sdk.processedimages.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Only layout managers that can report a scroll direction get a target; the cast below
        // then treats the manager as a LinearLayoutManager.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        // With no snap view there is nothing to settle on, so no position is returned.
        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val lm = layoutManager as LinearLayoutManager
        val firstItemPos = lm.findFirstVisibleItemPosition()
        val lastItemPos = lm.findLastVisibleItemPosition()
        val currentPos = layoutManager.getPosition(currentView)

        var targetPos = -1
        when {
            // Example: a velocity of 1000 targets the last visible item, while -1000 targets the
            // first. Velocities from -400 to 400 keep the current item.
            velocityX > 400 -> targetPos = lastItemPos
            velocityX < -400 -> targetPos = firstItemPos
            else -> targetPos = currentPos
        }
        // The visible positions are -1 when none are found, and that value becomes NO_POSITION
        // here.
        return if (targetPos != -1) targetPos else RecyclerView.NO_POSITION
    }
}
