package com.valdanix.sdk.dashboard.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment

/** Enabled views are opaque, disabled ones half transparent. */
fun View.enable(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1f else 0.5f
}

@JvmName("enableView")
fun enable(view: View, enable: Boolean) = view.enable(enable)

fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Closes the dialog after a short pause (so a last click shows), if it is still added by then. */
fun DialogFragment.dismissWithDelay(delayMillis: Long = 300) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (isAdded) dismissAllowingStateLoss()
    }, delayMillis)
}

@JvmName("dismissDialogWithDelay")
fun dismissWithDelay(dialog: DialogFragment) = dialog.dismissWithDelay()
