/*
 * Reports a failed create-project response and picks the error screen from its error code. The
 * flow reads the project body from the view model on the caller's dispatcher. It then switches to
 * the main thread and sends one failure event to two analytics sinks. Finally it branches: 402
 * shows a low-credit dialog, 400 shows an exit dialog, and any other code goes to the shared API
 * error handler, with creating the SKU again as the retry.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.os.Bundle
import com.google.gson.Gson
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureCleverTapEvent
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Handles a failed project creation: logs it and shows the matching error UI. */
internal class ProjectBodyFlow(
    private val dialog: ExteriorFramesDetectedDialog,
    private val resource: Resource<CreateProjectAndSkuRes>,
) {
    suspend operator fun invoke() {
        val body = dialog.viewModel.getProjectBody()

        // Callers must pass a Failure, because the cast below throws ClassCastException otherwise;
        // the later reads of throwable and errorCode rely on that smart cast.
        withContext(Dispatchers.Main) {
            // Project creation analytics
            dialog.requireContext().captureEvent(
                "Sdk Project Created Failed Video to Catalog",
                hashMapOf(
                    "enterpriseSkuId" to SdkHolder.spyne?.foreignSkuId,
                    "response" to Gson().toJson(resource),
                    "throwable" to (resource as Resource.Failure).throwable,
                    "body" to body
                )
            )

            dialog.requireContext().captureCleverTapEvent(
                "Sdk Project Created Failed Video to Catalog",
                hashMapOf(
                    "enterpriseSkuId" to SdkHolder.spyne?.foreignSkuId,
                    "response" to Gson().toJson(resource),
                    "throwable" to resource.throwable,
                    "body" to body
                )
            )

            // For example, errorCode 402 opens LowCreditDialog and stops there, and no retry is
            // offered in that branch.
            when (resource.errorCode) {
                402 -> {
                    LowCreditDialog().show(
                        dialog.requireActivity().supportFragmentManager,
                        dialog.TAG
                    )
                }
                400 -> {
                    val bundle = Bundle()
                    bundle.putString(
                        "message",
                        "Shoot already exist, for Id: " + SdkHolder.spyne?.foreignSkuId
                    )
                    bundle.putString("action", "Exit")
                    val dClose = ShootExitDialogCatalog()
                    dClose.arguments = bundle
                    // The dialog is skipped once the fragment manager is destroyed, since showing
                    // a DialogFragment on it would throw.
                    if (!dialog.requireActivity().supportFragmentManager.isDestroyed)
                        dClose.show(
                            dialog.requireActivity().supportFragmentManager,
                            "ShootExit"
                        )
                }
                else -> {
                    // The retry lambda calls createSku on the dialog, so a user retry starts
                    // project creation over.
                    dialog.handleApiError(resource) { dialog.createSku() }
                }
            }
        }
    }
}

/**
 * Builds a one-shot flow for this failure and runs it at once.
 */
internal suspend fun handleProjectFailure(dialog: ExteriorFramesDetectedDialog, resource: Resource<CreateProjectAndSkuRes>) =
    ProjectBodyFlow(dialog, resource)()
