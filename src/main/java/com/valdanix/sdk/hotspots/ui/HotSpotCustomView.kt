/*
 * Draws one square hotspot box and lets the user move it, resize it from any corner, or drag it
 * onto a delete area. drawAt places the box around a tapped point and must run before touches do
 * anything, because ACTION_DOWN returns drawView to accept or decline the gesture. The box is held
 * in startX, startY, endX and endY. The four corner anchors copy those edges, and every move and
 * resize keeps them in step, because both hit testing and drawing read the anchors. Each change is
 * reported to the HotSpotTagViewListener with the box centre and bottom-right corner.
 */
package com.valdanix.sdk.hotspots.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.valdanix.sdk.pxFromDp
import com.valdanix.sdk.hotspots.data.HotSpotTagViewListener
import com.valdanix.sdk.hotspots.data.HotSpotType
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 *
 * 1. Draw
 * 2. Edit => Resize, Move, Delete.
 *
 */

class HotSpotCustomView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    val TAG = "HotSpotCustomView"

    private val paint = Paint()
    private var squareColor: Int = Color.parseColor("#4D20D47A")
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f
    /**
     * Side of the square in pixels, converted from hotspotSize by pxFromDp in init; drawAt uses it
     * for the initial box.
     */
    private var squareSize = 0f
    private var squareX = 0f
    private var squareY = 0f

    /**
     * Corner anchors: 1 is top-left, 2 top-right, 3 bottom-left and 4 bottom-right, each
     * hit-tested within anchorRadius and drawn as a circle.
     */
    private var anchorX1 = 0f
    private var anchorY1 = 0f
    private var anchorX2 = 0f
    private var anchorY2 = 0f
    private var anchorX3 = 0f
    private var anchorY3 = 0f
    private var anchorX4 = 0f
    private var anchorY4 = 0f

    val rectPaint: Paint = Paint().apply {
        color = Color.parseColor("#20D47A")
        style = Paint.Style.STROKE
        strokeWidth = 5f
        pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
    }
    val anchorPaint: Paint = Paint().apply {
            color = Color.WHITE
      }

    val hotspotSize = 70f

    private val path = Path()
    /**
     * Used as raw pixels, not converted from dp; it is both the drawn circle radius and the touch
     * tolerance around each corner.
     */
    private val anchorRadius = 25f

    /**
     * These are set on ACTION_DOWN and cleared on ACTION_UP. When a touch lands on both an anchor
     * and the box, ACTION_MOVE handles the anchor first.
     */
    private var draggingAnchor = false
    private var draggingHotSpot = false

    /**
     * Local position of the touch, compared against the anchors to choose which corner a resize
     * moves.
     */
    private var dragStartX = 0f
    private var dragStartY = 0f

    /**
     * Raw screen position of the last accepted move. It is left unchanged when a move is rejected,
     * so the next delta includes the rejected offset.
     */
    private var previousX: Int = 0
    private var previousY: Int = 0

    private var originalWidth = 0
    private var originalHeight = 0



    /**
     * Raw screen baseline for resize deltas, reset after every resize step.
     */
    var initialXForResize = 0
    var initialYForResize = 0

    /**
     * False until drawAt runs and again after clearCanvas; while false nothing is drawn and
     * ACTION_DOWN declines the gesture.
     */
    private var drawView = false

    private var deleteView: FrameLayout?=null

    private var tagViewListener: HotSpotTagViewListener?=null

    init {
        paint.color = squareColor
        squareSize = pxFromDp(context, hotspotSize)
    }

    /**
     * Centres the square on (x, y), then shifts it without changing its size so it fits inside the
     * view. For example, if pxFromDp turns 70 into 140 and 35 into 70, a tap at x = 30 gives
     * startX = -40, which becomes 0 with endX = 140. A tap at x = 990 in a 1000-wide view gives
     * endX = 1060, which becomes 1000 with startX = 860. The clamps read width and height, so the
     * view must already be laid out.
     */
    fun drawAt(
        x: Float, y: Float,
        deleteView: FrameLayout,
        tagViewListener: HotSpotTagViewListener?=null
    ) {
        this.deleteView = deleteView
        this.tagViewListener = tagViewListener

        drawView = true

        startX = x - pxFromDp(context, hotspotSize / 2)
        startY = y - pxFromDp(context, hotspotSize / 2)

        endX = startX + squareSize
        endY = startY + squareSize

        if (startX < 0) {
            startX = 0f
            endX = startX + squareSize
        }

        if (endX > width) {
            endX = width.toFloat()
            startX = endX - squareSize
        }

        if (startY < 0) {
            startY = 0f
            endY = startY + squareSize
        }

        if (endY > height) {
            endY = height.toFloat()
            startY = endY - squareSize
        }
        setAnchorPoints()

        invalidate()
    }

    /**
     * Hides the box but keeps its coordinates; a later drawAt replaces them.
     */
    fun clearCanvas() {
        path.reset()
        drawView = false
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        originalWidth = w
        originalHeight = h
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The anchors are set again from the current edges after each layout pass.
        setAnchorPoints()
    }

    /**
     * Corners are placed at the start point and at endX and endY, so they follow the current
     * bounds of the box.
     */
    private fun setAnchorPoints() {

        squareX = startX
        squareY = startY

        anchorX1 = squareX
        anchorY1 = squareY

        anchorX2 = endX
        anchorY2 = squareY

        anchorX3 = squareX
        anchorY3 = endY

        anchorX4 = endX
        anchorY4 = endY
    }

    /**
     * Draws the dashed outline from the edges truncated to whole pixels, then the filled square
     * from a path rebuilt on each draw, then a circle on each corner on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (drawView) {
            path.reset()

            //draw rectangle
            path.moveTo(startX, startY)
            path.lineTo(endX, startY)
            path.lineTo(endX, endY)
            path.lineTo(startX, endY)
            path.lineTo(startX, startY)

            canvas.drawRect(Rect(
                startX.toInt(),
                startY.toInt(),
                endX.toInt(),
                endY.toInt()
            ), rectPaint)
            canvas.drawPath(path, paint)

            // Draw anchor points
            canvas.drawCircle(
                anchorX1,
                anchorY1,
                anchorRadius,
                anchorPaint
            )
            canvas.drawCircle(anchorX2, anchorY2, anchorRadius, anchorPaint)
            canvas.drawCircle(anchorX3, anchorY3, anchorRadius, anchorPaint)
            canvas.drawCircle(anchorX4, anchorY4, anchorRadius, anchorPaint)

        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                // Raw coordinates feed the move and resize deltas, so the deltas are in screen
                // pixels. The local coordinates go to the hit tests, which compare them with
                // anchors held in view coordinates.
                previousX = event.rawX.toInt()
                previousY = event.rawY.toInt()

                initialXForResize = event.rawX.toInt()
                initialYForResize = event.rawY.toInt()

                dragStartX = event.x
                dragStartY = event.y
                draggingAnchor = false
                draggingHotSpot = false
                // Check if the touch event is on any anchor point
                if (isOnAnchorPoint(x, y)) {
                    draggingAnchor = true
                }
                if (isInsidePath(x, y)) {
                    draggingHotSpot = true
                }

                // Without a drawn box this returns false, so the view refuses the gesture and gets
                // none of its later events.
                return drawView
            }

            MotionEvent.ACTION_MOVE -> {

                if (draggingAnchor) {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()

                    // This offset is measured from the previous move, or from the touch-down
                    // point on the first move.
                    val deltaX = x - initialXForResize
                    val deltaY = y - initialYForResize
                    initialXForResize = x
                    initialYForResize = y

                    // The first anchor whose circle holds the drag start wins. Each branch keeps
                    // the box at least the converted hotspotSize long and inside the view. For
                    // example, with startX = 100, endX = 400 and a 140-pixel minimum, dragging
                    // anchor 1 right by 250 gives newStartX = 350, which is capped at 400 - 140 =
                    // 260.
                    when {
                        isDraggingAnchor1() -> {
                            val newStartX = startX + deltaX
                            val maxX = endX - pxFromDp(context, hotspotSize)
                            // The direction picks the bound: moving outward is clamped at 0, and
                            // moving inward is clamped at the minimum-size limit.
                            startX = if (newStartX < startX) max(newStartX.toInt(), 0).toFloat() else
                                min(newStartX.toInt(), maxX.toInt()).toFloat()

                            val newStartY = startY + deltaY
                            val maxY = endY - pxFromDp(context, hotspotSize)
                            startY = if (newStartY < startY) max(newStartY.toInt(), 0).toFloat() else
                                min(newStartY.toInt(), maxY.toInt()).toFloat()

                            anchorX1 = startX
                            anchorY1 = startY

                            anchorY2 = startY
                            anchorX3 = startX
                        }
                        isDraggingAnchor2() -> {
                            endX += deltaX
                            // The width cap is applied first and the minimum-size floor second, so
                            // if they conflict the minimum size wins and endX can lie past the
                            // width.
                            endX = min(endX.toInt(),width).toFloat()
                            endX = max(endX.toInt(), (startX + pxFromDp(context, hotspotSize)).toInt()).toFloat()

                            val newStartY = startY + deltaY
                            val maxY = endY - pxFromDp(context, hotspotSize)

                            startY = if (newStartY < startY) max(newStartY.toInt(), 0).toFloat() else
                                min(newStartY.toInt(), maxY.toInt()).toFloat()

                            anchorY1 = startY
                            anchorX2 = endX

                            anchorY2 = startY
                            anchorX4 = endX
                        }
                        isDraggingAnchor3() -> {
                            val newStartX = startX + deltaX

                            val maxX = endX - pxFromDp(context, hotspotSize)
                            startX = if (newStartX < startX) max(newStartX.toInt(), 0).toFloat() else
                                min(newStartX.toInt(), maxX.toInt()).toFloat()

                            val newEndY = endY + deltaY
                            // Shrinking is floored at startY plus the minimum side, and growing is
                            // capped at the view height.
                            endY = if (newEndY < endY) max(newEndY.toInt(), (startY + pxFromDp(context, hotspotSize)).toInt()).toFloat()
                            else min(newEndY.toInt(), height).toFloat()

                            anchorX1 = startX
                            anchorX3 = anchorX1

                            anchorY3 = endY
                            anchorY4 = endY
                        }
                        isDraggingAnchor4() -> {
                            endX += deltaX
                            endX =
                                min(endX.toInt(),width).toFloat()
                            endX = max(
                                endX.toInt(),
                                (startX + pxFromDp(context, hotspotSize)).toInt()
                            ).toFloat()

                            val newEndY = endY + deltaY
                            endY = if (newEndY < endY) max(
                                newEndY.toInt(),
                                (startY + pxFromDp(context, hotspotSize)).toInt()
                            ).toFloat()
                            else min(newEndY.toInt(), height).toFloat()

                            anchorX2 = endX
                            anchorX4 = anchorX2

                            anchorY4 = endY
                            anchorY3 = anchorY4
                        }
                    }

                    // Moving the drag start to the current local touch keeps the same corner
                    // matched in isDraggingAnchor checks, since that corner has just moved with
                    // the finger.
                    dragStartX = event.x
                    dragStartY = event.y

                    // Reports the box centre and bottom-right corner, truncated to Int.
                    tagViewListener?.onHotSpotTagResized(
                        ((startX + endX) / 2).toInt(),
                        ((startY + endY) / 2).toInt(),
                        endX.toInt(),
                        endY.toInt(),
                        HotSpotType.HOTSPOT
                    )

                    postInvalidate()
                } else if (draggingHotSpot) {
                    val moveX = event.rawX.toInt() - previousX
                    val moveY = event.rawY.toInt() - previousY

                    // A move is applied only when every edge stays inside the view. Otherwise the
                    // box stays put for that step, even on an axis that had room.
                    if (startX + moveX >= 0 && startY + moveY >= 0 && endX + moveX <= width &&
                        endY + moveY <= height
                    )
                    {
                        startX += moveX
                        endX += moveX
                        startY += moveY
                        endY += moveY

                        squareX = startX
                        squareY = startY

                        anchorX1 = startX
                        anchorY1 = startY

                        anchorX2 = endX
                        anchorY2 = startY

                        anchorX3 = startX
                        anchorY3 = endY

                        anchorX4 = endX
                        anchorY4 = endY

                        previousX = event.rawX.toInt()
                        previousY = event.rawY.toInt()

                        // path still holds the outline from the last onDraw, so this check uses
                        // the box as last drawn rather than the offsets applied just above.
                        deleteView?.let {
                            try {
                                val bounds = RectF()
                                path.computeBounds(bounds, true)
                                val hotspotRect = Rect(
                                    bounds.left.toInt(),
                                    bounds.top.toInt(),
                                    bounds.right.toInt(),
                                    bounds.bottom.toInt()
                                )

                                // Rect.intersect shrinks deleteRect to the overlap in place, so the
                                // later intersect calls test against that overlap, not the full
                                // delete view.
                                val deleteRect = Rect()
                                it.getHitRect(deleteRect)

                                // The overlap counts only once the box's bottom-right corner is
                                // past the delete view's left and top edges. The result is
                                // reported on every accepted move.
                                val overlapping = endX > it.left &&
                                        endY > it.top && deleteRect.intersect(
                                    hotspotRect
                                )

                                tagViewListener?.onHoverOverDelete(overlapping)

                                if (overlapping) {
                                    //to bottom right condition
                                    if (endX >= it.left + it.width - pxFromDp(context,5f).toInt() &&
                                        endY >= it.top + it.height
                                    ) {
                                        tagViewListener?.deleteHotSpotTag(this, false)
                                    }
                                    //check for previous half point
                                    else if (endX >= it.left + it.width / 2 && deleteRect.intersect(hotspotRect) &&
                                        endY >= it.top + it.height/2 && deleteRect.intersect(hotspotRect)
                                    ) {
                                        tagViewListener?.deleteHotSpotTag(this, false)
                                    }
                                }

                            } catch (e: Exception) {}
                        }

                        // This is still called after a delete request, with the new centre and
                        // bottom-right corner.
                        tagViewListener?.onTagMoved(
                            ((startX + endX) / 2).toInt(),
                            ((startY + endY) / 2).toInt(),
                            endX.toInt(),
                            endY.toInt(),
                            HotSpotType.HOTSPOT
                        )

                        postInvalidate()
                    }
                }
                // Every move event is consumed, even when no drag is active.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // ACTION_UP clears the drag flags, and ACTION_DOWN resets them.
                draggingAnchor = false
                draggingHotSpot = false
                return true
            }
            else -> return false
        }
    }

    /****
     * Resize
     */
    private fun isOnAnchorPoint(x: Float, y: Float): Boolean {
        return isNearAnchorPoint(x, y, anchorX1, anchorY1) ||
                isNearAnchorPoint(x, y, anchorX2, anchorY2) ||
                isNearAnchorPoint(x, y, anchorX3, anchorY3) ||
                isNearAnchorPoint(x, y, anchorX4, anchorY4)
    }

    private fun isNearAnchorPoint(
        x: Float,
        y: Float,
        anchorX: Float,
        anchorY: Float
    ): Boolean {
        // The squared distance is compared with the squared radius, which avoids a square root and
        // gives the same answer as comparing distances.
        val distanceSquared = (x - anchorX).pow(2) + (y - anchorY).pow(2)
        return distanceSquared <= anchorRadius.pow(2)
    }

    private fun isDraggingAnchor1(): Boolean {
        // The resize branch tests these in order from 1 to 4. They read the stored drag start, not
        // the current event.
        return isNearAnchorPoint(dragStartX, dragStartY, anchorX1, anchorY1)
    }

    private fun isDraggingAnchor2(): Boolean {
        return isNearAnchorPoint(dragStartX, dragStartY, anchorX2, anchorY2)
    }

    private fun isDraggingAnchor3(): Boolean {
        return isNearAnchorPoint(dragStartX, dragStartY, anchorX3, anchorY3)
    }

    private fun isDraggingAnchor4(): Boolean {
        return isNearAnchorPoint(dragStartX, dragStartY, anchorX4, anchorY4)
    }

    /**
     *  MOVE
     */
    private fun isInsidePath(x: Float, y: Float): Boolean {
        // Uses the current edges. RectF.contains excludes the right and bottom edges, and a touch
        // near a corner can pass both this test and the anchor test.
        val rectFTemp = RectF(startX, startY, endX, endY)
        return rectFTemp.contains(x, y)
    }

}
