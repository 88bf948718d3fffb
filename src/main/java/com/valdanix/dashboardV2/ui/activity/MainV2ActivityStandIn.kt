package com.valdanix.dashboardV2.ui.activity

import com.valdanix.sdk.base.BaseActivity

/**
 * Stand-in for the home screen while MainV2Activity.kt (the home work) does not compile yet, so
 * that the screens which open it compile. Delete this file when MainV2Activity.kt comes in.
 */
class MainV2Activity : BaseActivity() {
    override fun onConnectionChange(isConnected: Boolean) {
    }
}
