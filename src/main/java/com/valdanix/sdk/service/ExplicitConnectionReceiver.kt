/*
 * Broadcast receiver that, on any intent it receives, calls checkPendingDataSync on the context
 * when one is given.
 */
package com.valdanix.sdk.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.valdanix.sdk.checkPendingDataSync

class ExplicitConnectionReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.checkPendingDataSync()
    }
}
