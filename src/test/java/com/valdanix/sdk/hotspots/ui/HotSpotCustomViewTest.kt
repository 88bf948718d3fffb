package com.valdanix.sdk.hotspots.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.valdanix.sdk.hotspots.data.HotSpotTagViewListener
import com.valdanix.sdk.hotspots.data.HotSpotType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hotspot tagging: a hotspot drawn at a tap is dragged, kept inside the frame, and dropped on delete. */
@RunWith(RobolectricTestRunner::class)
class HotSpotCustomViewTest {
    private val moves = ArrayList<List<Int>>()
    private var deleted = false
    private val listener = object : HotSpotTagViewListener {
        override fun onHotSpotTagResized(x: Int, y: Int, right: Int, bottom: Int, type: HotSpotType) {}
        override fun onTagMoved(x: Int, y: Int, right: Int, bottom: Int, type: HotSpotType) {
            moves.add(listOf(x, y, right, bottom))
        }
        override fun deleteHotSpotTag(view: View, removeView: Boolean) { deleted = true }
        override fun onHoverOverDelete(changeColor: Boolean) {}
    }
    private lateinit var view: HotSpotCustomView
    private lateinit var deleteView: FrameLayout

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        view = HotSpotCustomView(context, null)
        view.layout(0, 0, 1000, 1000)
        deleteView = FrameLayout(context)
        deleteView.layout(600, 500, 700, 600)
    }

    private fun touch(action: Int, x: Float, y: Float) =
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun drawnHotspotFollowsTheDragAndStaysInsideTheFrame() {
        // Nothing drawn: the view declines the gesture.
        assertEquals(false, touch(MotionEvent.ACTION_DOWN, 500f, 500f))

        view.drawAt(300f, 300f, deleteView, listener)
        touch(MotionEvent.ACTION_DOWN, 300f, 300f)
        touch(MotionEvent.ACTION_MOVE, 350f, 320f)
        // The 70px square centred on the tap moved by (50, 20): centre and far corner reported.
        assertEquals(listOf(350, 320, 385, 355), moves.last())

        // A drag that would push the square past the right edge is refused.
        touch(MotionEvent.ACTION_MOVE, 2000f, 320f)
        assertEquals(1, moves.size)
        touch(MotionEvent.ACTION_UP, 350f, 320f)
    }

    @Test
    fun hotspotDroppedOnTheDeleteViewIsDeleted() {
        // The delete check reads the square as last drawn, so the view draws between moves as on screen.
        val canvas = Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888))
        view.drawAt(500f, 500f, deleteView, listener)
        view.draw(canvas)
        touch(MotionEvent.ACTION_DOWN, 500f, 500f)
        touch(MotionEvent.ACTION_MOVE, 600f, 520f)
        view.draw(canvas)
        assertEquals(false, deleted)
        touch(MotionEvent.ACTION_MOVE, 630f, 530f)
        assertTrue(deleted)
    }
}
