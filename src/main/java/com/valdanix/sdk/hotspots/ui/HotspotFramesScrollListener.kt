/*
 * Keeps the dialog in sync with the frame a paging RecyclerView snaps to. Each scroll callback
 * finds the snapped view. Only when its position changes does it move the selection flag there,
 * clear the active hotspot, hide the edit panel, refresh the indicators and the focus-shoot
 * adapter, and possibly start automatic detection.
 */
package com.valdanix.sdk.hotspots.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class HotspotFramesScrollListener(private val snapHelper: PagerSnapHelper,
                                  private val dialog: TagHotspotDialog): RecyclerView.OnScrollListener() {
    /**
     * Starts with no position, so the first valid snapped item always counts as a change.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val centerView = snapHelper.findSnapView(layoutManager)
        val currentPosition = centerView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION


        // Scroll events repeat during a swipe; moving from 0 to 1 runs this block once, and later
        // calls still at 1 skip it.
        if (currentPosition != RecyclerView.NO_POSITION && currentPosition != lastSnapPosition) {
            lastSnapPosition = currentPosition
            Log.d("VisibleItem", "Current visible position: $currentPosition")

            dialog.viewModel.exteriorHotspotFrameList.find { it.isSelected }?.isSelected = false
            dialog.viewModel.exteriorHotspotFrameList[currentPosition].isSelected = true
            dialog.viewModel.activeHotSpot = null
            dialog.binding.clEditHotspot.visibility = View.GONE

            dialog.updateIndicators(currentPosition)

            dialog.initializeFocusShootIndicators(
                dialog.viewModel.exteriorHotspotFrameList[currentPosition].hotspotDataList?.size ?: 0
            )
            dialog.hotspotFocusShootAdapter?.notifyDataSetChanged()

            // Skipped when the switch is off or hidden, or when this frame's automatic hotspots
            // were already fetched.
            if (dialog.binding.switchAIHotspot.isChecked && dialog.binding.switchAIHotspot.visibility == View.VISIBLE && !dialog.viewModel.exteriorHotspotFrameList[currentPosition].automaticHotspotFetched) {
                dialog.detectAutomaticHotspot(dialog.viewModel.exteriorHotspotFrameList[currentPosition])
            }
        }
    }
}
