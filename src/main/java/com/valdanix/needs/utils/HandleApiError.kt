/*
 * Turns failures into Snackbars on the screen's view. The Fragment and Activity extensions find a
 * view and pass the failure on to showApiError or showPageError. The @JvmName functions give Java
 * callers the same entry points as plain functions. Without a view nothing is shown.
 */
package com.valdanix.needs.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.snackbar.Snackbar
import com.valdanix.base.network.Resource

/**
 * Shows a failed call to the user: a network error offers "Retry" (when a retry is given), any
 * other error shows the server's message.
 */
fun Fragment.handleApiError(failure: Resource.Failure, retry: (() -> Unit)? = null) =
    showApiError(view ?: activity?.findViewById(android.R.id.content), failure, retry)

/**
 * An Activity always uses its content root as the Snackbar's anchor.
 */
fun Activity.handleApiError(failure: Resource.Failure, retry: (() -> Unit)? = null) =
    showApiError(findViewById(android.R.id.content), failure, retry)

/**
 * Both overloads share one JVM name; their parameter types keep the signatures apart for Java
 * callers.
 */
@JvmName("handleApiErrorIn")
fun handleApiError(fragment: Fragment, failure: Resource.Failure, retry: (() -> Unit)? = null) =
    fragment.handleApiError(failure, retry)

@JvmName("handleApiErrorIn")
fun handleApiError(activity: Activity, failure: Resource.Failure, retry: (() -> Unit)? = null) =
    activity.handleApiError(failure, retry)

private fun showApiError(view: View?, failure: Resource.Failure, retry: (() -> Unit)?) {
    if (view == null) return
    // Priority is network error first, then a non-empty server message, then the code. A Failure
    // with no network flag, a null message and code 500 shows "Something went wrong (500)".
    val message = when {
        failure.isNetworkError -> "Please check your internet connection"
        !failure.errorMessage.isNullOrEmpty() -> failure.errorMessage!!
        else -> "Something went wrong (${failure.errorCode})"
    }
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    // Without a retry the Snackbar has no action and only times out.
    if (retry != null) snackbar.setAction("Retry") { retry() }
    snackbar.show()
}

/**
 * For a paged list: when its first page failed, shows the error with a retry and returns true.
 */
fun Fragment.handleFirstPageError(loadState: CombinedLoadStates, retry: () -> Unit): Boolean {
    // Only the refresh state counts; a failed append or prepend returns false and shows nothing.
    val error = loadState.refresh as? LoadState.Error ?: return false
    showPageError(view ?: activity?.findViewById(android.R.id.content), error, retry)
    return true
}

fun Activity.handleFirstPageError(loadState: CombinedLoadStates, retry: () -> Unit): Boolean {
    val error = loadState.refresh as? LoadState.Error ?: return false
    showPageError(findViewById(android.R.id.content), error, retry)
    return true
}

@JvmName("handleFirstPageErrorIn")
fun handleFirstPageError(fragment: Fragment, loadState: CombinedLoadStates, retry: () -> Unit) =
    fragment.handleFirstPageError(loadState, retry)

@JvmName("handleFirstPageErrorIn")
fun handleFirstPageError(activity: Activity, loadState: CombinedLoadStates, retry: () -> Unit) =
    activity.handleFirstPageError(loadState, retry)

/**
 * A throwable without a message falls back to a generic text.
 */
private fun showPageError(view: View?, error: LoadState.Error, retry: () -> Unit) {
    if (view == null) return
    Snackbar.make(view, error.error.message ?: "Something went wrong", Snackbar.LENGTH_LONG)
        .setAction("Retry") { retry() }.show()
}
