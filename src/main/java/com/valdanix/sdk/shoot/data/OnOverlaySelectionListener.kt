package com.valdanix.sdk.shoot.data

import android.view.View

interface OnOverlaySelectionListener {
    /**
     * Because position defaults to -1 and data to null, callers may pass only the view.
     */
    fun onOverlaySelected(view: View, position: Int = -1, data: Any ?= null)
}
