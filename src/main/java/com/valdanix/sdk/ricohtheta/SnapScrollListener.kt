/*
 * Tracks which page a paging carousel has snapped to. Each time the page changes, it marks that
 * image as the only selected one and refreshes the dialog's name label, reshoot/reupload label,
 * edit icon and page indicators. Scroll callbacks fire many times per swipe, so the listener
 * remembers the last snapped position and does the work once per new page. The selection flag it
 * sets is what the image-download handler later reads to decide between replacing and appending.
 */
package com.valdanix.sdk.ricohtheta

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing

class SnapScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val confirmationDialog: Interior360ConfirmationDialog
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION so the first real snap always counts as a change.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)


        // Assumes the carousel uses a LinearLayoutManager; the cast throws otherwise.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val snapView = snapHelper.findSnapView(layoutManager)

        val currentPosition =
            if (snapView != null) layoutManager.getPosition(snapView) else RecyclerView.NO_POSITION

        // Skips frames with no snapped view and repeats of the same page. For example, several
        // callbacks while page 2 is settling run the update only once.
        if (currentPosition != RecyclerView.NO_POSITION && currentPosition != lastSnapPosition) {
            lastSnapPosition = currentPosition

            Log.d("VisibleItem", "Current visible position: $currentPosition")

            // Clearing every flag first keeps exactly one item selected.
            confirmationDialog.viewModel.interior360ImageList.forEach {
                it.isSelected = false
            }
            confirmationDialog.viewModel.interior360ImageList[currentPosition].isSelected = true
            confirmationDialog
                .binding
                .tvOverlayName.text =
                confirmationDialog.viewModel.interior360ImageList[currentPosition].overlayName
            // Uploaded images always offer Reshoot; otherwise the label depends on whether the
            // current image came from the camera.
            confirmationDialog.binding.tvReshoot.text = if(confirmationDialog.viewModel.interior360ImageList[currentPosition].isUploaded)
                LanguageDataParsing.getValueForAppScreenKey(
                    "Reshoot",
                    "videoValidationPlayer"
                )
            else
                if (confirmationDialog.capturedWithRicoh)
                    LanguageDataParsing.getValueForAppScreenKey(
                        "Reshoot",
                        "videoValidationPlayer"
                    ) else LanguageDataParsing.getValueForAppScreenKey(
                    "Reupload",
                    "interiorRechoThertaScreen"
                )
            // The edit icon is hidden for uploaded images.
            confirmationDialog.binding.ivEditName.visibility =
                if (confirmationDialog
                        .viewModel.interior360ImageList[
                        currentPosition].isUploaded
                ) View.GONE
                else View.VISIBLE
            // Dots are shown only when there are two or more images, with the snapped page
            // highlighted.
            if (confirmationDialog
                    .viewModel.interior360ImageList.size > 1
            ) {
                confirmationDialog.initializeIndicators(confirmationDialog.viewModel.interior360ImageList.size)
                confirmationDialog.updateIndicators(
                    currentPosition
                )
            }
        }
    }
}
