/*
 * A RecyclerView that never intercepts touches, so a gesture starting on a child that consumes it
 * stays with that child instead of being taken as a scroll.
 */
package com.valdanix.sdk.hotspots

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NonScrollableRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean = false
}
