package com.valdanix.sdk.dashboard.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.needs.utils.handleApiError as appHandleApiError
import com.valdanix.base.network.Resource as AppResource

/** The SDK's failures are shown the same way as the app's (com.valdanix.needs.utils.handleApiError). */
private fun Resource.Failure.asApp() = AppResource.Failure(isNetworkError, errorCode, errorMessage)

fun Fragment.handleApiError(failure: Resource.Failure, retry: (() -> Unit)? = null) =
    appHandleApiError(failure.asApp(), retry)

fun Activity.handleApiError(failure: Resource.Failure, retry: (() -> Unit)? = null) =
    appHandleApiError(failure.asApp(), retry)

@JvmName("handleApiErrorIn")
fun handleApiError(fragment: Fragment, failure: Resource.Failure, retry: (() -> Unit)? = null) =
    fragment.handleApiError(failure, retry)

@JvmName("handleApiErrorIn")
fun handleApiError(activity: Activity, failure: Resource.Failure, retry: (() -> Unit)? = null) =
    activity.handleApiError(failure, retry)
