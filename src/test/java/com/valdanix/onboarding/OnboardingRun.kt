package com.valdanix.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import backend.StubBackend
import com.valdanix.app.BaseApplication
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Runs the program under Robolectric against the stub backend: starts the backend (it serves the
 * project's own language data), points the app at it through the BASE_URL preference that
 * SplashActivity reads, and follows the activities the program starts.
 */
object OnboardingRun {

    fun startBackend(): String {
        val url = StubBackend.start()
        // The preference's key is the app's base URL as it stands.
        Utilities.savePrefrence(BaseApplication.context, AppConstants.BASE_URL, url)
        return url
    }

    /** Lets the main looper and the app's background work run until [done] holds. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Starts [cls] (with [intent]) and runs it until it starts the next activity, which is returned. */
    fun <A : Activity> runUntilNextStart(cls: Class<A>, intent: Intent? = null): Pair<A, Intent> {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        var next: Intent? = null
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return activity to next!!
    }

    /** The launcher activity's run, in a process started as on a device: the intent SplashActivity routes to. */
    fun launch(): Intent = startProviders().let { runUntilNextStart(SplashActivity::class.java).second }

    /**
     * Starts the content providers the manifest declares, as a device does when it starts the process (the host here
     * starts none). ML Kit's start-up is a static that outlives a test in this JVM: once made, it stays as it is.
     */
    fun startProviders() = BaseApplication.context.let { it.packageManager.getPackageInfo(it.packageName, android.content.pm.PackageManager.GET_PROVIDERS) }
        .providers.orEmpty().forEach { p -> try { @Suppress("UNCHECKED_CAST") Robolectric.buildContentProvider(Class.forName(p.name) as Class<android.content.ContentProvider>).create(p) }
            catch (e: IllegalStateException) { check(p.name == "com.google.mlkit.common.internal.MlKitInitProvider") { e } } }

    /** Every text on the Compose screen, in tree order. */
    fun texts(rule: ComposeTestRule): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add(it.text) }
            n.children.forEach { walk(it) }
        }
        walk(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return out
    }

    /** Every text and hint shown under [root] (a view screen or a dialog's window), in tree order. */
    fun shownTexts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString(), root.hint?.toString()).filter { it.isNotEmpty() }
        root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether [dialog]'s window has a dialog's usual width (Material's 280dp at least) on the screen. */
    fun wide(dialog: android.app.Dialog): Boolean = dialog.window!!.decorView.let {
        it.width >= 280 * it.resources.displayMetrics.density && it.width <= it.resources.displayMetrics.widthPixels }

    /**
     * A finger's tap where [shown] (a control's word or picture) is drawn: the touch goes to its window's root, as a
     * screen's does, so it reaches the listener only if the layout puts a clickable view under that place.
     */
    fun tap(shown: View) {
        val root = shown.rootView
        val at = IntArray(2).also { shown.getLocationInWindow(it) }
        val x = at[0] + shown.width / 2f
        val y = at[1] + shown.height / 2f
        check(shown.isShown && shown.width > 0 && shown.height > 0 && x < root.width && y < root.height) { "not shown in its window: $shown" }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
