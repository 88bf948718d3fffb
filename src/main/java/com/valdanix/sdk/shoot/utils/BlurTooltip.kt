/*
 * Paints a blurred copy of the tooltip overlay drawable as the view's whole content. Each size
 * change draws the drawable into a bitmap the size of the view, blurs it once with RenderScript
 * and caches the result. onDraw only copies that bitmap, so no blur runs on each frame.
 */
package com.valdanix.sdk.shoot.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.valdanix.sdk.R

class BlurTooltip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val mRenderScript: RenderScript = RenderScript.create(context)
    /**
     * One RenderScript context and one blur script last for the view's lifetime. U8_4 matches the
     * four 8-bit channels of the ARGB_8888 bitmap.
     */
    private val mBlurScript: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript))
    private lateinit var mBitmap: Bitmap
    private lateinit var mInAllocation: Allocation
    private lateinit var mOutAllocation: Allocation
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Create bitmap and allocations
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mBitmap)
        val vectorDrawable = VectorDrawableCompat.create(resources,
            R.drawable.tootltip_overlay_background, null)
        // The drawable is stretched to the full view size, so the blur acts on the drawable
        // itself, not on content behind the view.
        vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable?.draw(canvas)

        mInAllocation = Allocation.createFromBitmap(
            mRenderScript,
            mBitmap
        )
        mOutAllocation = Allocation.createTyped(mRenderScript, mInAllocation.type)

        // Apply blur
        mBlurScript.setRadius(10f) // blur radius
        mBlurScript.setInput(mInAllocation)
        mBlurScript.forEach(mOutAllocation)

        // Copy the blurred result back into the bitmap
        mOutAllocation.copyTo(mBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawBitmap(mBitmap, 0f, 0f, mPaint)
    }
}
