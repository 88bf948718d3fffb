/*
 * Supplies the folder path for saved 360 images as a function object, and reads the SKU from the
 * confirmation dialog's view model each time it is invoked.
 */
package com.valdanix.sdk.ricohtheta

import android.os.Build
import android.os.Environment

internal class OutputDirectoryLambda(
    private val confirmationDialog: Interior360ConfirmationDialog
): () -> String {
    override fun invoke(): String {
        // Both SDK branches build the same path. For SKU name Car and uuid 7 it ends in
        // /Car-7/Car-7/ under a fixed folder in the public DCIM directory.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Spyne/${confirmationDialog.viewModel.sku?.skuName}-${confirmationDialog.viewModel.sku?.uuid}/" +
                    "${confirmationDialog.viewModel.sku?.skuName}-${confirmationDialog.viewModel.sku?.uuid}/"
        } else {
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Spyne/${confirmationDialog.viewModel.sku?.skuName}-${confirmationDialog.viewModel.sku?.uuid}/" +
                    "${confirmationDialog.viewModel.sku?.skuName}-${confirmationDialog.viewModel.sku?.uuid}/"
        }
    }
}
