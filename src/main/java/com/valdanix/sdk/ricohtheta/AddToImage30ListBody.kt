/*
 * Builds a capture record for a newly taken interior 360 image, appends it to the dialog's
 * view-model list and refreshes the carousel, page indicators and action labels around it. The
 * dialog's list is the shared state that the adapter, indicators and labels all read after the
 * append, so the append must come first.
 */
package com.valdanix.sdk.ricohtheta

import android.view.View
import com.valdanix.sdk.LanguageDataParsing

private fun addToImage30ListBody(
    path: String?,
    confirmationDialog: Interior360ConfirmationDialog,
    selectedPos: Int
) {
    // With selectedPos 0 this yields a file name of the form SKUNAME_uuid_360int_1.jpg, the
    // overlay label "Dashboard 1" and sequence number 1. A null path produces no record.
    val newImageData = path?.let {
        Interior360ShootData(
            it,
            "${
                confirmationDialog.viewModel.sku?.skuName?.uppercase()
            }_${
                confirmationDialog.viewModel.sku?.uuid
            }_360int_" + (selectedPos + 1) + ".jpg",
            360063 + selectedPos,
            "Dashboard ${selectedPos + 1}",
            selectedPos + 1,
            false,
            true
        )
    }

    newImageData?.let {
        confirmationDialog.viewModel.interior360ImageList.add(it)
    }

    // The adapter is re-created and notified so the carousel shows the new list length.
    confirmationDialog.initializeAdapter()

    confirmationDialog.interior360ImagesAdapter.notifyDataSetChanged()
    // A single image needs no page dots, so the indicator row is cleared; otherwise the dots are
    // rebuilt and the first one is highlighted.
    if(confirmationDialog.viewModel.interior360ImageList.size <= 1)
        confirmationDialog.binding.llIndicator.removeAllViews()
    else {
        confirmationDialog.initializeIndicators(confirmationDialog.viewModel.interior360ImageList.size)
        confirmationDialog.updateIndicators(0)
    }

    confirmationDialog.binding.rvFrames
        .scrollToPosition(confirmationDialog.viewModel.interior360ImageList.indexOf(newImageData))
    confirmationDialog.binding.tvReshoot.text = if (confirmationDialog.capturedWithRicoh)
        LanguageDataParsing.getValueForAppScreenKey(
            "Reshoot",
            "videoValidationPlayer"
        )
    else
        LanguageDataParsing.getValueForAppScreenKey(
            "Reupload",
            "interiorRechoThertaScreen"
        )
    // Without a new record the labels below have nothing to describe, so the function stops after
    // refreshing the carousel.
    if (newImageData == null) return
    confirmationDialog.binding.tvOverlayName.text = confirmationDialog
        .viewModel.interior360ImageList[
        confirmationDialog
            .viewModel.interior360ImageList
            .indexOf(newImageData)
    ].overlayName

    confirmationDialog.binding.ivEditName.visibility =
        if (confirmationDialog
                .viewModel.interior360ImageList[confirmationDialog
                    .viewModel.interior360ImageList.indexOf(newImageData)].isUploaded
        ) View.GONE
        else View.VISIBLE

    // Re-highlights the indicator at the new image's index, replacing the first-dot highlight set
    // above. For example, a third image in a list of three lights dot 2.
    if (confirmationDialog
            .viewModel.interior360ImageList.size > 1
    )
    {
        confirmationDialog.initializeIndicators(confirmationDialog.viewModel.interior360ImageList.size)
        confirmationDialog.updateIndicators(
            confirmationDialog.viewModel.interior360ImageList.indexOf(newImageData)
        )
    }


    // Show delete button only if more than one image
    confirmationDialog.binding.ivDelete.visibility = if (confirmationDialog.viewModel.interior360ImageList.size > 1) View.VISIBLE else View.GONE
}
