/*
 * Handles a finished camera image download. It hides the loading spinner, shows the reshoot
 * action, marks the image as camera-captured, and then either replaces the selected image or
 * appends a new one.
 */
package com.valdanix.sdk.ricohtheta

import android.util.Log
import android.view.View
import com.valdanix.sdk.objectToString

internal fun ricohUrlToImageBody(confirmationDialog: Interior360ConfirmationDialog) {
    confirmationDialog.binding.progressImageLoading.visibility = View.GONE
    confirmationDialog.binding.tvReshoot.visibility = View.VISIBLE
    // Read later to choose between the Reshoot and Reupload labels.
    confirmationDialog.capturedWithRicoh = true

    Log.d("Int",
        "selected List" +objectToString(confirmationDialog.viewModel.interior360ImageList)
    )
    // Only a selected item flagged for reshoot is replaced; with no selection the code falls
    // through to appending filePath.
    val selectedImageData = confirmationDialog.viewModel.interior360ImageList.find { it.isSelected }
    if (selectedImageData?.isReshoot == true) {
        confirmationDialog.updateReshootImage()
    } else {
        confirmationDialog.addToImage30List(
            confirmationDialog.filePath
        )
    }
}
