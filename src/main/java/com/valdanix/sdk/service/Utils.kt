/*
 * Writes a debug message under the fixed "SERVICE" tag.
 */
package com.valdanix.sdk.service

import android.util.Log

fun log(msg:String) {
    Log.d("SERVICE", msg)
}
