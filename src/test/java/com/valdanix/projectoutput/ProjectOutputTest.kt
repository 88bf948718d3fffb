package com.valdanix.projectoutput

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.StubBackend
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.ActivityImageZoomBinding
import com.valdanix.databinding.FragmentProjectOutputBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import android.view.View
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ui.Spin360Fragment
import com.valdanix.projectoutput.data.ProcessedViewModelApp
import com.valdanix.projectoutput.ui.AddReshootDialog
import com.valdanix.projectoutput.ui.DeleteImageDialog
import com.valdanix.projectoutput.ui.ImageZoomActivity
import com.valdanix.projectoutput.ui.ImagesOutputFragment
import com.valdanix.projectoutput.ui.OutputMenuDialog
import com.valdanix.projectoutput.ui.ProcessedImageActivity
import com.valdanix.projectoutput.ui.ProjectOutputFragment
import com.valdanix.projectoutput.ui.SpinZoomActivity
import com.valdanix.renamedialog.RenameSkuDialog
import com.valdanix.skus.ui.fragment.AllSkuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * A processed project opened from the projects list: its images, one deleted, the rest downloaded. Native graphics:
 * the words take their real size, so a tap finds them where the screen draws them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProjectOutputTest {

    /** Signs in, makes a processed project and opens its output from the start, as a tap on its row on home does. */
    private fun openOutput(videoProject: Int = 0): Pair<ProcessedImageActivity, String> {
        val app = HomeSession.signIn("output${System.nanoTime()}@home.example", "Output Motors ${System.nanoTime()}")
        val skuId = ProcessedProject.make(app.getString("base64Token"), "Blue car",
            listOf("front_view.jpg" to "Exterior", "rear_view.jpg" to "Exterior"), videoProject)

        val home = HomeSession.start()
        row = HomeSession.row(home, "Blue car")
        HomeSession.tap(row.findViewById(R.id.tvProject))
        var opened: android.content.Intent? = null
        waitUntil { opened = shadowOf(home).nextStartedActivity; opened != null }
        assertEquals(ProcessedImageActivity::class.java.name, opened!!.component!!.className)

        return Robolectric.buildActivity(ProcessedImageActivity::class.java, opened).setup().get() to skuId
    }

    /** Home's row of the opened project. */
    private lateinit var row: View

    @Test
    fun processedProjectOpensShowsItsImagesDeletesOneAndDownloadsTheRest() {
        val (output, skuId) = openOutput()
        val viewModel = ViewModelProvider(output)[ProcessedViewModelApp::class.java]
        waitUntil(30000) { viewModel.imagesList.size == 2 }
        val page = output.supportFragmentManager.fragments.first { it is ProjectOutputFragment }
        val images = output.supportFragmentManager.fragments.first { it is ImagesOutputFragment } as ImagesOutputFragment
        val bar = FragmentProjectOutputBinding.bind(page.requireView())
        // The shoot's team and owner, as the row hands them on; a catalog has its images page alone.
        assertEquals("${Utilities.getPreference(BaseApplication.context, AppConstants.TEAM_NAME)}/${Utilities.getPreference(BaseApplication.context, AppConstants.USER_EMAIL)}",
            bar.teamInfoData.text.toString())
        assertEquals(1, bar.tabLayout.tabCount)
        // The bar shows the project's name and its team, no layout placeholder (the failure and status parts stay hidden).
        val team = LanguageDataParsingApp.getValueForAppScreenKey("teamUserTitle", "projectsTab")
        assertEquals(listOf("Blue car", team, bar.teamInfoData.text.toString()), shown(output).take(3))
        assertTrue(shown(output).toString(), shown(output).none { it in placeholders })

        // Pick the first image: the selection bar takes the name's place with the count; its Download saves the pick.
        val gone = viewModel.imagesList[0]
        images.onItemClick(images.requireView(), 0, gone)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 " + LanguageDataParsingApp.getValueForAppScreenKey("Selected", "skuScreen"), bar.tvSelectedImageCount.text.toString())
        assertTrue(bar.tvSelectedImageCount.isShown && !bar.tvSkuName.isShown)
        OnboardingRun.tap(bar.ivDownloadImages)
        assertEquals(listOf(gone.name), downloaded())
        // Its Close drops the pick and brings the name back.
        OnboardingRun.tap(bar.ivCloseSelection)
        assertTrue(bar.tvSkuName.isShown && viewModel.imagesList.none { it.isSelected })

        // Picked again, Delete asks first: the question's Close keeps the image, its Confirm deletes it.
        images.onItemClick(images.requireView(), 0, gone)
        shadowOf(Looper.getMainLooper()).idle()
        OnboardingRun.tap(bar.ivDeleteImages)
        OnboardingRun.tap((output.supportFragmentManager.fragments.first { it is DeleteImageDialog } as DeleteImageDialog).binding.ivClose)
        assertTrue(output.supportFragmentManager.fragments.none { it is DeleteImageDialog })
        OnboardingRun.tap(bar.ivDeleteImages)
        OnboardingRun.tap((output.supportFragmentManager.fragments.first { it is DeleteImageDialog } as DeleteImageDialog).binding.btConfirm)
        waitUntil(30000) { viewModel.imagesList.none { it.imageId == gone.imageId && !it.isHidden } && viewModel.imagesList.isNotEmpty() }
        assertEquals(1, StubBackend.images.values.count { it["skuId"] == skuId })

        // The menu's download saves what is left through ImageDownloadService.
        OnboardingRun.tap(bar.ivMenu)
        OnboardingRun.tap((output.supportFragmentManager.fragments.first { it is OutputMenuDialog } as OutputMenuDialog).binding.tvDownload)
        assertEquals(listOf("rear_view.jpg"), downloaded())

        // Back leaves the output.
        OnboardingRun.tap(bar.backButton)
        assertTrue(output.isFinishing)
    }

    /** The names of the images the last download was started with. */
    private fun downloaded(): List<String> {
        val download = shadowOf(BaseApplication.context as android.app.Application).nextStartedService
        assertEquals(ImageDownloadService::class.java.name, download.component!!.className)
        return download.getStringArrayListExtra(AppConstants.LIST_IMAGE_NAME)!!
    }

    @Test
    fun anImageTappedOpensWholeOnTheScreenAndItsCloseReturns() {
        val (output, _) = openOutput()
        val viewModel = ViewModelProvider(output)[ProcessedViewModelApp::class.java]
        waitUntil(30000) { viewModel.imagesList.size == 2 }
        val images = output.supportFragmentManager.fragments.first { it is ImagesOutputFragment }
        OnboardingRun.tap(images.requireView().findViewById(R.id.ivImage))
        val zoom = Robolectric.buildActivity(ImageZoomActivity::class.java, shadowOf(output).nextStartedActivity).setup().get()
        val screen = ActivityImageZoomBinding.bind(zoom.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The picture (the stub's blue image) is drawn from the window's left edge to its right, below Close.
        val window = zoom.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        val blue = { x: Int -> window.draw(android.graphics.Canvas(bitmap)); android.graphics.Color.blue(bitmap.getPixel(x, window.height / 2)) - android.graphics.Color.red(bitmap.getPixel(x, window.height / 2)) > 40 }
        waitUntil(30000) { blue(1) }
        assertTrue(blue(window.width - 2))
        assertTrue(screen.ivImageView.top >= screen.ivClose.bottom)
        // Pinched larger, the picture reaches over the bar, whose switch and Close still answer.
        pinch(screen.ivImageView)
        assertTrue(screen.ivImageView.run { top + height * (1 - scaleY) / 2 } < screen.ivClose.top)
        OnboardingRun.tap(screen.switchEdited)
        assertTrue(screen.switchEdited.isChecked)
        OnboardingRun.tap(screen.ivClose)
        assertTrue(zoom.isFinishing)
    }

    /** Two fingers on [view] move apart, as a pinch that zooms in. */
    private fun pinch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (cx, cy) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, count: Int, spread: Float, step: Int) {
            val points = Array(count) { i -> MotionEvent.PointerCoords().apply {
                x = cx + (i * 2 - 1) * spread * 0.6f; y = cy + (i * 2 - 1) * spread * 0.8f; pressure = 1f; size = 1f } }
            MotionEvent.obtain(start, start + step * 20L, action, count, fingers.copyOf(count).requireNoNulls(), points, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        send(MotionEvent.ACTION_DOWN, 1, 100f, 0)
        send(MotionEvent.ACTION_POINTER_DOWN or second, 2, 100f, 1)
        (2..10).forEach { send(MotionEvent.ACTION_MOVE, 2, 100f + it * 10, it) }
        send(MotionEvent.ACTION_POINTER_UP or second, 2, 200f, 11)
        send(MotionEvent.ACTION_UP, 1, 200f, 12)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuReshootStartsTheSdkOnTheProjectsSkuToReplaceImages() {
        val (output, skuId) = openOutput()
        val viewModel = ViewModelProvider(output)[ProcessedViewModelApp::class.java]
        waitUntil(30000) { viewModel.imagesList.size == 2 }
        val page = output.supportFragmentManager.fragments.first { it is ProjectOutputFragment }
        val bar = FragmentProjectOutputBinding.bind(page.requireView())
        // The sheet's Close puts it away; opened again, its Reshoot asks to replace images.
        OnboardingRun.tap(bar.ivMenu)
        OnboardingRun.tap((output.supportFragmentManager.fragments.first { it is OutputMenuDialog } as OutputMenuDialog).binding.ivClose)
        assertTrue(output.supportFragmentManager.fragments.none { it is OutputMenuDialog })
        OnboardingRun.tap(bar.ivMenu)
        OnboardingRun.tap((output.supportFragmentManager.fragments.first { it is OutputMenuDialog } as OutputMenuDialog).binding.tvReshoot)
        val reshoot = output.supportFragmentManager.fragments.first { it is AddReshootDialog } as AddReshootDialog
        OnboardingRun.tap(reshoot.binding.btnReplace)

        var sdk: android.content.Intent? = null
        waitUntil(30000) { sdk = shadowOf(output).nextStartedActivity; sdk != null }
        assertEquals("com.valdanix.sdk.sdk.SignupSDKActivity", sdk!!.component!!.className)
        val stored = viewModel.getSkuNow(skuId)
        assertEquals(stored.uuid, com.valdanix.sdk.sdk.SdkHolder.spyne!!.spyneSkuId)
        assertEquals(true, com.valdanix.sdk.sdk.SdkHolder.spyne!!.addReplace)
        assertTrue(output.isFinishing)
    }

    @Test
    fun aThreeSixtyProjectShowsItsTypeOnHomeAndItsSpinPage() {
        val (output, skuId) = openOutput(videoProject = 1)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llProductType).visibility)
        val page = output.supportFragmentManager.fragments.first { it is ProjectOutputFragment }
        val bar = FragmentProjectOutputBinding.bind(page.requireView())
        assertEquals(2, bar.tabLayout.tabCount)
        // The spin page's tab plays the project's 360 video; the page shows its title and no layout placeholder.
        val viewModel = ViewModelProvider(output)[ProcessedViewModelApp::class.java]
        waitUntil(30000) { viewModel.videoTabList.isNotEmpty() }
        bar.tabLayout.getTabAt(1)!!.select()
        var spin: Spin360Fragment? = null
        waitUntil(30000) { spin = output.supportFragmentManager.fragments.filterIsInstance<Spin360Fragment>().firstOrNull(); spin?.isResumed == true }
        assertEquals(listOf(StubBackend.skus[skuId]!!["videoUrl"]), viewModel.videoTabList.map { it.videoUrl })
        assertTrue(spin!!.requireView().findViewById<View>(R.id.tv360Title).isShown)
        assertTrue(shown(output).toString(), shown(output).none { it in placeholders })
        // The spin's view has room; Copy link, scrolled to as a finger does, lies in the window: its tap copies the spin's address.
        assertTrue(spin!!.requireView().findViewById<View>(R.id.clWebView).height > 0)
        val copy = spin!!.requireView().findViewById<View>(R.id.tvCopyLink)
        copy.requestRectangleOnScreen(android.graphics.Rect(0, 0, copy.width, copy.height), true)
        OnboardingRun.tap(copy)
        val clipboard = BaseApplication.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals(StubBackend.skus[skuId]!!["videoUrl"], clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Full screen shows the spin on its own screen; its Close ends it.
        OnboardingRun.tap(spin!!.requireView().findViewById(R.id.btnFullScreen))
        val full = Robolectric.buildActivity(SpinZoomActivity::class.java, shadowOf(output).nextStartedActivity).setup().get()
        OnboardingRun.tap(full.findViewById(R.id.ivMinimise))
        assertTrue(full.isFinishing)
    }

    /** The words of the output screen's layout that stand for a view, not for what it shows. */
    private val placeholders = listOf("Tittle", "Title", "Sku name", "Selected image count", "Team info title", "Team info data",
        "Fail warning", "Output status", "Estimated", "Time", "Processing queue", "Tv360 title", "Input video")

    private fun shown(output: ProcessedImageActivity) = OnboardingRun.shownTexts(output.window.decorView)

    private fun ProcessedViewModelApp.getSkuNow(skuId: String) = kotlinx.coroutines.runBlocking { getSku(skuId)!! }
}
