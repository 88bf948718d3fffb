/*
 * Drives the signed-in home screen under Robolectric against the stub backend and checks what it
 * shows and where its taps lead. Each test starts from the @Before sign-in, which gives a fresh
 * owner one draft named "First car". The test then sets any backend records or saved preferences
 * it needs through StubBackend and Utilities, and only after that calls start(). Taps go through
 * HomeSession.tap, and every asynchronous result is polled with waitUntil rather than awaited with
 * a fixed delay. Started screens are read from Robolectric's shadows, and some are built in turn
 * with Robolectric.buildActivity to follow a flow into the SDK.
 */
package com.valdanix.dashboardV2

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.catlogingocr.CatlogingOcrActivity
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.dashboardV2.ui.fragment.NewHomeFragment
import com.valdanix.dashboardV2.ui.fragment.UserProfileFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.LowCreditWarningDialog
import com.valdanix.dashboardV2.ui.dialog.StartShootDialog
import com.valdanix.dashboardV2.ui.dialog.VideoShootGuidelineDialog
import com.valdanix.needs.AppConstants
import com.valdanix.projectoutput.ui.ProcessedImageActivity
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen as sign-in opens it: MainV2Activity with NewHomeFragment, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class MainHomeTest {

    @Before
    fun signIn() {
        // System.nanoTime() in both the email and the enterprise name makes each test's owner new,
        // so records one test leaves in the stub backend's shared collections are not confused
        // with another's.
        HomeSession.signIn("owner${System.nanoTime()}@home.example", "Home Motors ${System.nanoTime()}")
        // This draft is the "1" the draft count is asserted to show, and the row that
        // aDraftOnHomeResumesItsShootInTheSdk and the scrolling check look for.
        HomeSession.createProject("First car")
        // Granted before any test body runs, so every shoot flow followed below already holds
        // these permissions.
        grant()
    }

    /**
     * Every test sets up its backend and preference state first and calls this afterwards.
     */
    private fun start(): MainV2Activity = HomeSession.start()

    /**
     * The safe calls and orEmpty give "" instead of throwing while the view is absent or has no
     * text, so this can run inside polled conditions.
     */
    private fun text(activity: MainV2Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()

    @Test
    fun homeShowsCreditsProjectCountsAndAProcessingProjectsWaitFromTheBackend() {
        // The token that sign-in saved authorises the direct creation of a processed project
        // below.
        val token = com.valdanix.needs.utils.Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)!!
        // make returns the new SKU's id, which is the key into StubBackend.skus.
        val busy = com.valdanix.projectoutput.ProcessedProject.make(token, "Busy car", listOf("front_view.jpg" to "Exterior"))
        // 7,200,000 ms is two hours, so the recent row's remaining wait reads "120 min" as
        // asserted below.
        backend.StubBackend.skus[busy]!!["processUntil"] = System.currentTimeMillis() + 7_200_000
        // The created project's response is stringified and the first "skuId" value is pulled out,
        // e.g. text containing "skuId":"sku-7" gives sku-7.
        val failed = Regex("\"skuId\":\"([^\"]+)\"").find(HomeSession.createProject("Bad car").toString())!!.groupValues[1]
        // With this status the project counts as failed rather than as a draft, which leaves the
        // draft count at 1.
        backend.StubBackend.skus[failed]!!["status"] = "Failed"
        val activity = start()
        // The period picker's entries stand in the order its positions map them, Lifetime first.
        val periods = activity.findViewById<android.widget.Spinner>(R.id.spinnerProjectDetail).adapter
        // Both the period list and a numeric credit count must be loaded before the counts are
        // read.
        waitUntil { periods.count > 1 && text(activity, R.id.tvCreditCount).all { it.isDigit() } }
        // Of the three projects, "First car" is the one draft and "Busy car" is the one still
        // processing, so nothing is complete.
        assertEquals("99", text(activity, R.id.tvCreditCount))
        assertEquals("1", text(activity, R.id.tvDraftCount))
        assertEquals("1", text(activity, R.id.tvOngoingCount))
        assertEquals("0", text(activity, R.id.tvCompleteCount))
        // A failed project turns its count's card red: a light tint that the code's dark red count reads on.
        waitUntil { text(activity, R.id.tvFailedCount) == "1" }
        // The card's background is a GradientDrawable whose colour is a ColorStateList, so its
        // default colour is the fill drawn.
        val card = (activity.findViewById<View>(R.id.llFailed).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        // 3.0 is the 3:1 contrast ratio that ColorUtils.calculateContrast must reach between the
        // count's text colour and the card.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(activity.findViewById<TextView>(R.id.tvFailedCount).currentTextColor, card) >= 3.0)
        assertEquals(listOf("Lifetime", "Today", "Last 3 months", "This Month", "Last week").map {
            // Each English key is looked up in the "home" screen's language data, so the expected
            // list matches whatever language is loaded, and positions 0 to count-1 are compared in
            // order.
            com.valdanix.onboarding.LanguageDataParsingApp.getValueForAppScreenKey(it, "home") }, (0 until periods.count).map { periods.getItem(it) })
        // The row is looked up by its project name through HomeSession.row.
        assertEquals("120 min", recent(activity, "Busy car").findViewById<TextView>(R.id.tvStatus).text.toString())
        // Quality check is off: the reshoot card, its heading and its button stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clReshoot).visibility)
        // shownTexts gathers the texts on screen under the decor view, and these are checked
        // against the placeholder labels of the hidden reshoot card.
        val shown = com.valdanix.onboarding.OnboardingRun.shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.none { it in listOf("Heading", "Sub heading", "Reshoot") })
        assertTrue(shown.toString(), shown.containsAll(listOf("Busy car", "120 min")))
        // Home is one page that scrolls within the window: scrolled to its end, the last project's row is in view.
        val page = activity.findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)
        // Scrolling to the content's full height and then idling the main looper for 100 ms,
        // twice, lets layout settle between the scrolls before any position is read.
        repeat(2) { page.scrollTo(0, page.getChildAt(0).height); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val window = activity.window.decorView.height
        // The content being taller than the scroll view shows the page really scrolls, and the
        // scroll view must itself fit inside the window.
        assertTrue(page.getChildAt(0).height > page.height && page.height <= window)
        // Index 1 of getLocationInWindow is the row's top y, and adding its height gives its
        // bottom edge.
        val last = recent(activity, "First car").let { row -> IntArray(2).also { row.getLocationInWindow(it) }[1] + row.height }
        // A bottom edge between 1 and the window height means the row lies within the window.
        assertTrue("$last > $window", last in 1..window)
    }

    /**
     * Finds a recent-project row by the name it shows.
     */
    private fun recent(activity: MainV2Activity, name: String) = HomeSession.row(activity, name)

    @Test
    fun aCompletedProjectStillInQualityCheckOnlySaysSo() {
        // What sign-in saves for an enterprise whose projects pass a quality check.
        com.valdanix.needs.utils.Utilities.saveBool(BaseApplication.context, AppConstants.IS_QC_CHECK, true)
        // processProject returns the SKU id; an in_progress QC status marks the completed project
        // as still under check.
        backend.StubBackend.skus[HomeSession.processProject("Checked car")]!!["qcStatus"] = "in_progress"
        val activity = start()
        // The tap lands on the project's name, as a finger would.
        HomeSession.tap(recent(activity, "Checked car").findViewById(R.id.tvProject))

        // The toast is polled for because it appears after the tap is handled.
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This vehicle is being processed. Please wait", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // nextStartedActivity returns null when the queue of started intents is empty, so the tap
        // opened no screen.
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun aCompletedProjectSentBackByQualityCheckStartsItsReshootInTheSdk() {
        // With the QC flag saved, the home screen treats completed projects according to their
        // qcStatus.
        com.valdanix.needs.utils.Utilities.saveBool(BaseApplication.context, AppConstants.IS_QC_CHECK, true)
        val token = com.valdanix.needs.utils.Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)!!
        // Two pictures are made so that the reshoot must pick out one of them.
        val skuId = com.valdanix.projectoutput.ProcessedProject.make(token, "Returned car", listOf("front.jpg" to "Exterior", "rear.jpg" to "Exterior"))
        // QC sends the rear picture back.
        backend.StubBackend.images.values.single { it["skuId"] == skuId && it["name"] == "rear.jpg" }["qcStatus"] = "reshoot"
        // The SKU is sent back and given a category and subcategory, so the SDK has the fields it
        // reads for the shoot.
        backend.StubBackend.skus[skuId]!!.apply { this["qcStatus"] = "reshoot"; this["subcategoryId"] = "sub-1"
            this["categoryId"] = com.valdanix.sdk.needs.AppConstants.CARS_CATEGORY_ID } // as the shoot sends it
        val activity = start()
        HomeSession.tap(recent(activity, "Returned car").findViewById(R.id.tvProject))

        // The intent the home screen started for the SDK.
        val sdk = shadowOf(activity.application).nextStartedActivity
        assertEquals(com.valdanix.sdk.sdk.SignupSDKActivity::class.java.name, sdk.component!!.className)
        assertEquals(true, sdk.getBooleanExtra("reshoot", false))
        assertEquals(skuId, sdk.getStringExtra(com.valdanix.sdk.needs.AppConstants.SKU_ID))
        // The SDK fetches the SKU's pictures (the phone has none of them) and asks only for the one QC sent back.
        val loader = next(Robolectric.buildActivity(com.valdanix.sdk.sdk.SignupSDKActivity::class.java, sdk).setup().get())
        val shoot = next(Robolectric.buildActivity(com.valdanix.sdk.activity.ReshootLoaderActivity::class.java, loader).setup().get())
        assertEquals(true, shoot.getBooleanExtra(com.valdanix.sdk.needs.AppConstants.IS_RESHOOT, false))
        // SelectedImagesHelper's list is static, so what the loader put in it can be read here
        // after the loader is done.
        assertEquals(listOf("rear.jpg"), com.valdanix.sdk.reshoot.data.SelectedImagesHelper.selectedReshootImageList.map { it.name })
    }

    @Test
    fun aDraftOnHomeResumesItsShootInTheSdk() {
        val activity = start()
        HomeSession.tap(recent(activity, "First car").findViewById(R.id.tvProject))
        var dialog: com.valdanix.skus.ui.dialog.DraftSkuDialog? = null
        // The dialog is searched for again on every poll because it is added asynchronously, and
        // its button must be enabled before it is clicked.
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<com.valdanix.skus.ui.dialog.DraftSkuDialog>().firstOrNull(); dialog?.binding?.btnStartShoot?.isEnabled == true }
        dialog!!.binding.btnStartShoot.performClick()
        // The draft is synced: the app sets no key of its own, so the SDK signs its user up under the SDK's built-in key, then opens the shoot.
        assertEquals(com.valdanix.sdk.shoot.ui.base.ShootActivity::class.java.name,
            OnboardingRun.runUntilNextStart(com.valdanix.sdk.sdk.SignupSDKActivity::class.java, next(activity)).second.component!!.className)
    }

    @Test
    fun theThreeSixtyTileShootsInTheSdkWithTheCategorysSettings() {
        // Video permissions are granted to the application shadow so the 360 flow meets no
        // permission check.
        shadowOf(BaseApplication.context as android.app.Application).grantPermissions(*com.valdanix.sdk.activity.PermissionManager.videoPermissions.toTypedArray())
        val home = start()
        val tiles = home.findViewById<RecyclerView>(R.id.rvFeatures)
        // The tile at index 1 is tapped, so at least two tiles must be attached.
        waitUntil { tiles.childCount > 1 }
        // The tap goes to tvFeatureAction, or to tvAction when the tile's layout has no
        // tvFeatureAction.
        HomeSession.tap(tiles.getChildAt(1).let { it.findViewById<View>(R.id.tvFeatureAction) ?: it.findViewById(R.id.tvAction) })
        // The configuration screen is built from the intent that home started.
        val shoot = Robolectric.buildActivity(CatlogingOcrActivity::class.java, next(home)).setup().get()
        // Home saved the category's interior 360 setting, which turns the button on.
        assertTrue(com.valdanix.sdk.needs.Utilities.getBool(BaseApplication.context, com.valdanix.sdk.needs.AppConstants.SHOW_INTERIOR_360_BUTTON))
        // The background plans adapter is set only after the configuration screen has loaded.
        waitUntil { shoot.shootConfigurationFragment.backgroundPlansAdapter != null }
        // The video shoot's guidelines open over the configuration and their Close closes them.
        HomeSession.tap(shoot.shootConfigurationFragment.binding.tvViewGuideline)
        var guide: VideoShootGuidelineDialog? = null
        // The guideline dialog must be resumed before its Close is tapped.
        waitUntil { guide = shoot.supportFragmentManager.fragments.filterIsInstance<VideoShootGuidelineDialog>().firstOrNull(); guide?.isResumed == true }
        HomeSession.tap(guide!!.binding.ivClose)
        // Close counts as working once the dialog is no longer added.
        waitUntil { !guide!!.isAdded }
        // The background plans' thumbnails are the backend's to load.
        shoot.shootConfigurationFragment.backgroundPlansAdapter!!.listItems.filterIsInstance<com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse.BackgroundPlanType>().forEach {
            // Each plan's thumbnail URL is fetched with a real OkHttp call, and the backend must
            // answer with an image/png Content-Type; use closes each response.
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(it.displayThumbnail).build()).execute().use { r -> assertEquals("image/png", r.header("Content-Type")) } }
        // A SKU name is entered before Start Shoot is pressed.
        shoot.shootConfigurationFragment.binding.etSkuName.setText("KA01AB1234")
        shoot.shootConfigurationFragment.binding.btnStartShoot.performClick()
        // The SDK takes the app's session and opens the 360 video shoot.
        assertEquals(com.valdanix.sdk.hotspots.ui.VideoHotSpotActivity::class.java.name,
            OnboardingRun.runUntilNextStart(com.valdanix.sdk.sdk.SignupSDKActivity::class.java, next(shoot)).second.component!!.className)
    }

    /** The next screen [from] starts. */
    private fun next(from: android.app.Activity): android.content.Intent {
        var next: android.content.Intent? = null
        // Started intents are read from the activity's own shadow, polled until one appears.
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun aCompletedRecentProjectOpensItsOutput() {
        val skuId = HomeSession.processProject("Done car")
        val activity = start()
        HomeSession.tap(recent(activity, "Done car").findViewById(R.id.tvProject))

        var next: android.content.Intent? = null
        // Here the intent is read from the application's shadow rather than from the activity's.
        waitUntil { next = shadowOf(activity.application).nextStartedActivity; next != null }
        assertEquals(ProcessedImageActivity::class.java.name, next!!.component!!.className)
        // The output screen receives the completed SKU's id as its SKU_ID extra.
        assertEquals(skuId, next!!.getStringExtra(AppConstants.SKU_ID))
    }

    private fun grant() = HomeSession.grantShootPermissions()

    /** Home's START SHOOT and its chooser's image shoot, tapped: the chooser, then the intent it starts. */
    private fun chooser(activity: MainV2Activity): StartShootDialog {
        // fab is the START SHOOT button.
        HomeSession.tap(activity.findViewById(R.id.fab))
        var dialog: StartShootDialog? = null
        // The chooser dialog must be resumed before its views are used.
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartShootDialog>().firstOrNull(); dialog?.isResumed == true }
        return dialog!!
    }

    private fun startShoot(activity: MainV2Activity, viewModel: HomeViewModel): android.content.Intent {
        // startShootWith...TheCategory later compares the intent's CATEGORY_ID with this value, so
        // it is loaded before the chooser opens.
        waitUntil { viewModel.categoryAgnosticData.value != null }
        val entries = chooser(activity).binding.rvDialogFeature
        // The feature's index in the view model's list serves as the child position in the
        // chooser, so the rows must follow the list's order.
        val image = viewModel.dialogFeatureList.indexOfFirst { it.type == "image_shoot" }
        // Rows up to that position must be attached before getChildAt is called.
        waitUntil { entries.childCount > image }
        // The tap lands on the entry's title.
        HomeSession.tap(entries.getChildAt(image).findViewById(R.id.tvTitle))

        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(activity.application).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun startShootWithPermissionsOpensTheConfigurationScreenWithTheCategory() {
        val activity = start()
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The chooser's Close leaves home as it was.
        val closed = chooser(activity)
        // Close is tapped on a first opening of the chooser, and home must still open it again
        // afterwards.
        HomeSession.tap(closed.binding.ivClose)
        waitUntil { !closed.isAdded }
        val next = startShoot(activity, viewModel)
        assertEquals(CatlogingOcrActivity::class.java.name, next.component!!.className)
        assertEquals("image_shoot", next.getStringExtra(AppConstants.SHOOT_TYPE))
        // The category id from the view model travels in the intent as CATEGORY_ID.
        assertEquals(viewModel.categoryAgnosticData.value!!.categoryId, next.getStringExtra(AppConstants.CATEGORY_ID))
    }

    @Test
    fun withNoCreditsLeftProceedShowsTheNoCreditWarningWhoseOkLeavesTheShoot() {
        val enterprise = com.valdanix.needs.utils.Utilities.getPreference(BaseApplication.context, AppConstants.ENTERPRISE_ID)
        // The sign-in's enterprise, found by the saved ENTERPRISE_ID, is left with zero credits in
        // the stub backend.
        backend.StubBackend.enterprises[enterprise]!!.credits = 0
        val home = start()
        // Waiting for "0" confirms that home has read the changed credits before the shoot starts.
        waitUntil { text(home, R.id.tvCreditCount) == "0" }
        val shoot = Robolectric.buildActivity(CatlogingOcrActivity::class.java,
            startShoot(home, ViewModelProvider(home)[HomeViewModel::class.java])).setup().get()

        // Starting the shoot with no credits is what brings up the warning.
        shoot.shootConfigurationFragment.binding.btnStartShoot.performClick()
        var warning: LowCreditWarningDialog? = null
        waitUntil { warning = shoot.supportFragmentManager.fragments.filterIsInstance<LowCreditWarningDialog>().firstOrNull(); warning?.isResumed == true }
        assertEquals("OK and exit", warning!!.binding.btnOk.text.toString())
        // OK is tapped, and the shoot activity must be finishing afterwards.
        HomeSession.tap(warning!!.binding.btnOk)
        assertTrue(shoot.isFinishing)
    }

    @Test
    fun navigationMenuOpensTheProfile() {
        val activity = start()
        // The view model's LiveData is set directly, as the menu's tap would set it.
        ViewModelProvider(activity)[HomeViewModel::class.java].showNavigationMenu.value = true
        waitUntil { activity.supportFragmentManager.fragments.any { it is UserProfileFragment && it.view?.visibility == View.VISIBLE } }
        // Opening the profile puts exactly one entry on the back stack.
        assertTrue(activity.supportFragmentManager.backStackEntryCount == 1)
    }
}
