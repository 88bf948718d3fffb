package com.valdanix.sdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** A video's seek bar that marks intervals of it, each (start, end, colour) in the bar's units. */
class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    private val paint = Paint()
    private var intervals: List<Triple<Int, Int, Int>> = emptyList()

    fun setIntervalsAndColors(intervals: List<Triple<Int, Int, Int>>) {
        this.intervals = intervals
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val span = (width - paddingLeft - paddingRight).toFloat()
        if (max > 0) intervals.forEach { (start, end, color) ->
            paint.color = color
            canvas.drawRect(paddingLeft + span * start / max, height / 3f,
                paddingLeft + span * end / max, 2 * height / 3f, paint)
        }
        super.onDraw(canvas)
    }
}
