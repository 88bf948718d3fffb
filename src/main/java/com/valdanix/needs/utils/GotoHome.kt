package com.valdanix.needs.utils

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.valdanix.dashboardV2.ui.activity.MainV2Activity

/** Opens the home screen on a fresh task, closing every screen above it; [extras] go to home's intent. */
fun Context.gotoHome(vararg extras: Pair<String, Any?>) {
    startActivity(Intent(this, MainV2Activity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtras(bundleOf(*extras))
    })
}

@JvmName("gotoHomeFrom")
fun gotoHome(context: Context) = context.gotoHome()
