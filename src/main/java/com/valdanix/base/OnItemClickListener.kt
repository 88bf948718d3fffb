/*
 * Callback for a clicked view, with optional position and payload.
 */
package com.valdanix.base

import android.view.View

interface OnItemClickListener {
    fun onItemClick(
        view: View,
        position: Int = -1,
        data: Any? = null
    )
}
