/*
 * Extends ConfirmReshootDialog with the failure path for project creation: it sends the same
 * payload to two event trackers, then picks a follow-up UI from the failure's error code. The
 * caller must pass a Resource.Failure, because the code casts to it three times and a success
 * would fail the first cast.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.valdanix.sdk.captureCleverTapEvent
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import java.util.HashMap

/**
 * Reports a failed project creation to both trackers and shows the dialog
 * matching the error code (400: shoot already exists, 402: low credit).
 */
internal fun ConfirmReshootDialog.trackCreateProjectFailure(
    resource: Resource<CreateProjectAndSkuRes>,
    body: ProjectBody
) {
    // Both events carry identical keys: the whole Resource serialized by Gson, plus the throwable
    // and body stored as objects.
    captureEvent(
        requireContext(),
        "Sdk Project Created Failed",
        HashMap<String, Any?>().apply {
            // When spyne is null, the safe call yields null and toString stores the string "null"
            // rather than dropping the key.
            put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
            put("response", Gson().toJson(resource))
            put("throwable", (resource as Resource.Failure).throwable)
            put("body", body)
        }
    )

    captureCleverTapEvent(
        requireContext(),
        "Sdk Project Created Failed",
        HashMap<String, Any?>().apply {
            put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
            put("response", Gson().toJson(resource))
            put("throwable", (resource as Resource.Failure).throwable)
            put("body", body)
        }
    )

    // Any code besides 400 and 402 goes to handleApiError, with a lambda calling createRetryAction
    // as its retry callback.
    when((resource as Resource.Failure).errorCode){
        400 -> {
            val bundle = bundleOf(
                "message" to "Shoot already exist, for Id: ${SdkHolder.spyne?.foreignSkuId}",
                "action" to "Exit"
            )

            // Showing through a destroyed FragmentManager throws, so the exit dialog is skipped in
            // that case.
            if (!requireActivity().supportFragmentManager.isDestroyed)
                ShootExitDialogCatalog().apply {
                    arguments = bundle
                }.show(requireActivity().supportFragmentManager,
                    "ShootExit")
        }
        402 -> LowCreditDialog().show(requireActivity().supportFragmentManager, TAG)
        else -> handleApiError(resource, { createRetryAction() })
    }
}
