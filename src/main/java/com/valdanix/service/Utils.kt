/*
 * Writes debug messages to Logcat under the fixed tag SERVICE.
 */
package com.valdanix.service

import android.util.Log

fun log(msg: String) {
    Log.d("SERVICE", msg)
}
