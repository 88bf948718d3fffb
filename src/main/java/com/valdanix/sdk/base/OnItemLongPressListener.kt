/*
 * Long-press row callback. Unlike position and data, touchEvent has no default.
 */
package com.valdanix.sdk.base

import android.view.MotionEvent
import android.view.View

interface OnItemLongPressListener {
    fun onItemLongPress(view: View, position: Int =-1 ,touchEvent: MotionEvent, data: Any?=null)
}
