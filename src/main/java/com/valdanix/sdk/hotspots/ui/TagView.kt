/*
 * A draggable tag view that moves itself by calling layout() from touch events on its ivMain child
 * and reports moves, hovering over a delete area and drops on that area through a
 * HotSpotTagViewListener. The host must call setParentSize with the container size and delete view
 * before dragging, because the stored bounds start at zero. ACTION_DOWN saves the starting
 * position, and each ACTION_MOVE then offsets it by the finger's total travel. The tag only moves,
 * and the listener is only called, while the new bounds stay inside the parent.
 */
package com.valdanix.sdk.hotspots.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.ItemTagBinding
import com.valdanix.sdk.hotspots.data.HotSpotTagViewListener
import com.valdanix.sdk.hotspots.data.HotSpotType
import com.valdanix.sdk.pxFromDp

class TagView : ConstraintLayout, View.OnTouchListener {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    val TAG = javaClass.simpleName

    var layout: ItemTagBinding

    /**
     * The binding has to be inflated before enableTouch, since the listener is attached to the
     * inflated ivMain.
     */
    init {
        layout = ItemTagBinding.inflate(LayoutInflater.from(context), this, true)
        enableTouch()
    }

    var prevX = 0
    var prevY = 0
    private var parentWidth = 0
    private var parentHeight = 0
    private var initialX = 0
    private var initialY = 0
    private var initialWidth = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var tagViewListener: HotSpotTagViewListener? = null
    private var deleteView: FrameLayout? = null

    fun setTagViewListener(listener: HotSpotTagViewListener?) {
        tagViewListener = listener
    }

    /**
     * A null width or height keeps the earlier value. With the default of zero, the bounds check
     * in onTouch rejects every move, so the tag stays put.
     */
    fun setParentSize(width: Int?, height: Int?, deleteView: FrameLayout) {
        if (width != null) parentWidth = width
        if (height != null) parentHeight = height
        this.deleteView = deleteView
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableTouch() {
        layout.ivMain.setOnTouchListener(this)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view?.id == R.id.ivMain && event != null) {
            when (event.actionMasked) {
                // Screen-raw coordinates are stored because the view itself moves, which would
                // shift view-local touch positions. Returning true is what makes the later MOVE
                // events arrive.
                MotionEvent.ACTION_DOWN -> {
                    initialX = left
                    initialY = top
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // The offset is measured from the down point, not from the previous move. For
                    // example, with left 40 at down, rawX 100 at down and rawX 130 now, newLeft is
                    // 70.
                    val deltaX = (event.rawX - initialTouchX).toInt()
                    val deltaY = (event.rawY - initialTouchY).toInt()

                    var newLeft: Int = initialX + deltaX
                    var newTop: Int = initialY + deltaY
                    var newRight: Int = newLeft + width
                    var newBottom: Int = newTop + height

                    // only move, check delete and report when the tag stays inside the parent
                    if (newLeft >= 0 && newTop >= 0 && newRight <= parentWidth && newBottom <= parentHeight) {
                        layout(newLeft, newTop, newRight, newBottom)
                        deleteView?.let { delete ->
                            try {
                                // After the layout call, left and top equal newLeft and newTop, so
                                // these give the tag's bottom-right corner.
                                val imagePositionRight = left + width
                                val imagePositionBottom = top + height

                                val viewRect = Rect()
                                getHitRect(viewRect)
                                val deleteRect = Rect()
                                delete.getHitRect(deleteRect)
                                // Hover means the bottom-right corner has passed the delete view's
                                // top-left and the hit rects overlap. intersect shrinks deleteRect
                                // to the overlap, so later calls stay true whenever this one was.
                                tagViewListener?.onHoverOverDelete(imagePositionRight > delete.left && imagePositionBottom > delete.top &&
                                        deleteRect.intersect(viewRect))
                                // Deletion needs the corner past the delete view's centre. For
                                // example, with delete.left 200 and width 100, the right edge must
                                // reach 250.
                                if (imagePositionRight >= delete.left + (delete.width / 2) &&
                                    deleteRect.intersect(viewRect) &&
                                    imagePositionBottom >= delete.top + (delete.height / 2) &&
                                    deleteRect.intersect(viewRect)
                                ) {
                                    tagViewListener?.deleteHotSpotTag(this, true)
                                }
                            } catch (e: Exception) {

                            }
                        }
                        // The pxFromDp(context, 25f) value is added to newLeft and newTop, so the
                        // reported x and y are offset from the top-left corner. Right and bottom
                        // are sent unchanged.
                        val hotSpotCenterX =
                            (pxFromDp(context, 25f))
                                .toInt()

                        val hotSpotCenterY =
                            (pxFromDp(context, 25f))
                                .toInt()



                        tagViewListener?.onTagMoved(
                            newLeft + hotSpotCenterX, newTop + hotSpotCenterY,
                            newRight, newBottom,HotSpotType.HOTSPOT
                        )
                    }
                    // Moves that would leave the parent are still consumed, so the tag stays where
                    // it last was.
                    return true
                }

                else -> return false
            }

        } else return false
    }

}
