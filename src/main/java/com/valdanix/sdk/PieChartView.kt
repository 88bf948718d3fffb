/*
 * Draws a pie of coloured slices and, over it, green spokes that mark which of a set of equally
 * spaced angles were found. Three setters store the slices, the found flags and the direction, and
 * each one calls invalidate so that the next onDraw uses the new state.
 */
package com.valdanix.sdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The 360 coverage of a video: each slice is (sweep in degrees, colour), drawn clockwise from the
 * top or anticlockwise, with a tick for each angle that was found.
 */
class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var data: List<Pair<Int, Int>> = emptyList()
    private var foundAngles: List<Boolean> = emptyList()
    private var antiClockWise = false

    fun setData(data: List<Pair<Int, Int>>) {
        this.data = data
        invalidate()
    }

    fun setFoundAngles(found: List<Boolean>) {
        foundAngles = found
        invalidate()
    }

    fun setAntiClockWise(antiClockWise: Boolean) {
        this.antiClockWise = antiClockWise
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val rect = RectF(0f, 0f, size, size)
        val direction = if (antiClockWise) -1 else 1
        // drawArc measures angles clockwise from the right-hand side, so -90 starts the first
        // slice at the top.
        var start = -90f
        paint.style = Paint.Style.FILL
        data.forEach { (sweep, color) ->
            paint.color = color
            canvas.drawArc(rect, start, direction * sweep.toFloat(), true, paint)
            // Each slice starts where the last one ended. Drawn anticlockwise, sweeps of 90 and 45
            // cover -90 to -180 and -180 to -225.
            start += direction * sweep
        }
        paint.color = Color.GREEN
        paint.strokeWidth = size / 40
        foundAngles.forEachIndexed { i, found ->
            if (!found) return@forEachIndexed
            // Spoke i of n sits at i/n of a full turn from the top. With 8 flags drawn clockwise,
            // spoke 2 points to 0 degrees, the right-hand side.
            val angle = Math.toRadians(-90.0 + direction * 360.0 * i / foundAngles.size)
            val r = size / 2
            canvas.drawLine(r, r, r + (r * Math.cos(angle)).toFloat(), r + (r * Math.sin(angle)).toFloat(), paint)
        }
    }
}
