/*
 * Runs a host's start of the SDK from end to end under Robolectric. Spyne.ShootBuilder runs on a
 * bare host activity, then the sign-up activity, then the shoot, draft, reshoot-loader or output
 * screen it leads to, each built from the intent the previous screen started. setUp points the SDK
 * at a fresh local backend, empties the database, seeds one enterprise and team, grants
 * permissions and reports Wi-Fi. The listener's lists record what the host heard, and the
 * backend's sku, image and file maps record what the SDK sent. ShootActivityTest's helpers press
 * the shutter, confirm pictures and run uploads.
 */
package com.valdanix.sdk.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.draft.ui.DraftSkuDetailsActivity
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.shoot.ui.base.ShootActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.shoot.data.RefreshDataWorker
import com.valdanix.sdk.shoot.ui.ShadowImageCapture
import com.valdanix.sdk.shoot.ui.ShadowNoCameraProvider
import com.valdanix.sdk.shoot.ui.dialogs.ConfirmReshootDialog
import com.valdanix.sdk.shoot.ui.dialogs.EndShootConfirmationDialog

/** A host's shoot through the SDK's own screens: sign-up, then the shoot, or the host's draft first. */
@Config(shadows = [ShadowImageCapture::class, ShadowNoCameraProvider::class])
@RunWith(RobolectricTestRunner::class)
class SdkStartJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /** What the host was told: each SKU completed (with whether it was a reshoot), and upload progress. */
    private val completed = mutableListOf<Pair<String, Boolean>>()
    /**
     * Upload progress per SKU; the tests wait for a pair holding 100.0.
     */
    private val progress = mutableListOf<Pair<String, Double>>()
    private val listener = object : Spyne.SkuListener {
        override fun onSkuCreated(skuId: String) {}
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) { completed += skuId to isReshoot }
        override fun onProgressChanges(skuId: String, percentage: Double) { progress += skuId to percentage }
    }

    @Before
    fun setUp() {
        // A new backend for each test, so its maps start empty.
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // The SDK's database outlives a test; a stored category would skip the sign-up.
        AppDatabase.getInstance(context).clearAllTables()
        // The enterprise is keyed by Spyne's own key and category so the sign-up finds it, and
        // team-1 is marked as the default team.
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Dealer", Spyne.apiKey!!, "Automobile", Spyne.categoryId!!)
        StubBackend.teams["team-1"] = StubBackend.Team("team-1", "Default", "ent-1", true)
        // Every permission the SDK asks for is granted up front, so no permission prompt comes
        // between the screens.
        shadowOf(context as Application).grantPermissions(*PermissionManager.permissions.toTypedArray())
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given Wi-Fi transport, so connectivity checks in the SDK see a
        // Wi-Fi connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        com.valdanix.onboarding.OnboardingRun.startProviders()
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** The next screen [from] starts, once its work on the backend and the database is done. */
    private fun next(from: Activity): Intent {
        // A 20-second limit for each screen change.
        val end = System.currentTimeMillis() + 20_000
        var intent: Intent? = null
        while (intent == null && System.currentTimeMillis() < end) {
            // Each round idles the main looper so that work posted to the main thread runs,
            // including the start of the next activity.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the started intent off the shadow; when it is null the
            // Elvis branch sleeps 20 ms and yields null, so the loop keeps polling.
            intent = shadowOf(from).nextStartedActivity ?: Thread.sleep(20).let { null }
        }
        // Fails the test if 20 seconds pass with no new screen.
        assertNotNull(intent)
        return intent!!
    }

    /**
     * go defaults to start(), and reshoot tests pass reshoot(); angles null leaves the builder's
     * default. The first screen must be the sign-up, and the intent returned is the one the
     * sign-up screen starts once its work is done.
     */
    private fun signUp(go: Spyne.() -> Unit = { start() }, angles: Int? = null, choices: Spyne.ShootBuilder.() -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", listener, angles).apply(choices).build().go()
        val signup = next(host)
        assertEquals(SignupSDKActivity::class.java.name, signup.component!!.className)
        return next(Robolectric.buildActivity(SignupSDKActivity::class.java, signup).setup().get())
    }

    @Test
    fun aHostsShootSignsTheUserUpAndOpensTheShoot() {
        val shoot = signUp { uniqueShootId("CAR-1") }
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertEquals(Spyne.categoryId, shoot.getStringExtra(AppConstants.CATEGORY_ID))
        assertEquals(StubBackend.users["driver@host.example"]!!.token, Utilities.getPreference(context, AppConstants.AUTH_KEY))
    }

    /**
     * toString turns a null uuid into "null", so a missing SKU finds no pictures instead of
     * throwing here.
     */
    private fun images(skuUuid: String?) = AppDatabase.getInstance(context).imageDao().getImagesBySkuId(skuUuid.toString())

    /** Each picture through the shutter, confirmed (by the classifier when it is on); [count] stored pictures after each. */
    private fun shootShown(activity: ShootActivity, count: Int) {
        ShootActivityTest.shoot(activity)
        // When the classifier is on, no manual confirm is done here; the picture must still be
        // stored for the wait below to end.
        if (!SdkHolder.spyne!!.isClassifierActive()) ShootActivityTest.confirm(activity)
        // Waits for exactly count stored pictures, so each shot is counted before the next one
        // starts.
        waitUntil { images(activity.shootViewModel.sku?.uuid).size == count }
    }

    @Test
    fun aHostsDraftOnTheBackendIsShownThenItsShootContinuesWithTheAnglesLeft() {
        // Both starts use the same unique shoot id with sync on and the classifier off, so the
        // second start can find the first start's SKU.
        val car: Spyne.ShootBuilder.() -> Unit = { uniqueShootId("CAR-1").syncProject(true).classifier(Classifier.OFF).subcategoryId("${Spyne.categoryId}-sub1") }
        // A first start shoots two angles and is left.
        val first = Robolectric.buildActivity(ShootActivity::class.java, signUp(choices = car)).setup().get()
        // This subcategory has 8 overlays; shooting waits until one of them is selected.
        waitUntil { first.shootViewModel.overlays.size == 8 && first.shootViewModel.selectedOverlay.value != null }
        (1..2).forEach { shootShown(first, it) }
        val skuId = first.shootViewModel.sku!!.skuId!!
        ShootActivityTest.runUploads(context)
        // Both pictures must be marked done on the backend before the second start, since with
        // sync on that start finds the draft there.
        waitUntil { StubBackend.images.values.count { it["skuId"] == skuId && it["isMarkedDone"] == true } == 2 }

        // The host starts the same car again, with the category stored.
        val draft = signUp(choices = car)
        assertEquals(DraftSkuDetailsActivity::class.java.name, draft.component!!.className)
        assertEquals(skuId, draft.getStringExtra(AppConstants.SKU_ID))
        val details = Robolectric.buildActivity(DraftSkuDetailsActivity::class.java, draft).setup().get()
        // The SKU field shows the host's unique shoot id "CAR-1" under the label "SKU".
        assertEquals(listOf("CAR-1", "SKU"), listOf(com.valdanix.sdk.R.id.tvSku, com.valdanix.sdk.R.id.tvskutitle).map { details.findViewById<android.widget.TextView>(it).text.toString() })
        details.findViewById<android.view.View>(com.valdanix.sdk.R.id.btnContinueShoot).performClick()
        val shoot = next(details)
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        // The shoot continues on the first start's local SKU, matched by uuid.
        assertEquals(first.shootViewModel.sku!!.uuid, shoot.getStringExtra(AppConstants.SKU_UUID))
        // Only the angles not shot yet are asked for.
        val vm = Robolectric.buildActivity(ShootActivity::class.java, shoot).setup().get().shootViewModel
        // Two angles are done, so the third overlay (index 2) is the first one selected, and only
        // the first two are flagged as clicked.
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value == vm.overlays[2] }
        assertEquals(listOf(true, true, false), vm.overlays.take(3).map { it.imageClicked })
    }

    /**
     * Two cars from a host's start with the default settings (the classifier on, no background): every
     * angle of the host's four through the shutter, then the end; the backend gets the angles, the
     * pictures and the team the host set, and the host hears each upload's progress.
     */
    @Test
    fun twoCarsFromAHostsStartAreShotAngleByAngleWithTheHostsAnglesAndTeam() {
        // A non-default team that the host sets; every SKU must carry it.
        StubBackend.teams["team-2"] = StubBackend.Team("team-2", "Yard", "ent-1", false)
        Spyne.setTeamId(context, "team-2")
        // Refresh work is found by the worker's tag; ids from before the shoots are kept so only
        // new work is judged.
        val refreshes = { WorkManager.getInstance(context).getWorkInfosByTag(RefreshDataWorker::class.java.name).get() }
        val earlier = refreshes().map { it.id }
        listOf("CAR-1", "CAR-2").forEach { car ->
            val shoot = signUp(angles = 4) { uniqueShootId(car).subcategoryId("${Spyne.categoryId}-sub1") }
            val activity = Robolectric.buildActivity(ShootActivity::class.java, shoot).setup().get()
            val vm = activity.shootViewModel
            waitUntil { vm.overlays.size == 4 && vm.selectedOverlay.value != null }
            // Each overlay in turn must be the selected one before its shot, which proves the
            // shoot moves forward angle by angle.
            vm.overlays.forEachIndexed { i, overlay ->
                assertEquals(overlay, vm.selectedOverlay.value)
                shootShown(activity, i + 1)
            }
            // End shoot, then Continue on the confirmation, ends the shoot; the host then hears a
            // completion with isReshoot false.
            com.valdanix.onboarding.OnboardingRun.tap(activity.overlays.binding.ivEndShoot)
            com.valdanix.onboarding.OnboardingRun.tap((activity.supportFragmentManager.findFragmentByTag("EndShootConfirmationDialog") as EndShootConfirmationDialog).binding.btContinue)
            val skuId = vm.sku!!.skuId!!
            waitUntil { (skuId to false) in completed }
            val sku = StubBackend.skus[skuId]!!
            // With angles = 4, initialFrames and totalFrames are both 4, and teamId is the host's
            // team-2.
            assertEquals(listOf(car, 4, 4, "team-2"), listOf(sku["foreignSkuId"], sku["initialFrames"], sku["totalFrames"], sku["teamId"]))

            ShootActivityTest.runUploads(context)
            waitUntil { (skuId to 100.0) in progress }
            // The set of overlay ids on the uploaded pictures must equal the shoot's overlays, so
            // every angle reached the backend.
            assertEquals(vm.overlays.map { it.id.toString() }.toSet(), StubBackend.images.values.filter { it["skuId"] == skuId }.map { it["overlayId"] }.toSet())
        }
        assertEquals("ent-1", SdkHolder.spyne!!.enterpriseData()["enterpriseId"])
        // The second start brought the stored category up to date in the background.
        waitUntil { refreshes().any { it.id !in earlier && it.state.isFinished } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), refreshes().filter { it.id !in earlier }.map { it.state })
    }

    /** A shoot from the SDK's start with the host's [choices], one picture and the end; gives the SKU the backend processes. */
    private fun shootWith(more: (ShootActivity) -> Unit = {}, choices: Spyne.ShootBuilder.() -> Unit): String {
        val shoot = signUp { uniqueShootId("CAR-7").subcategoryId("${Spyne.categoryId}-sub1").classifier(Classifier.OFF).choices() }
        return ShootActivityTest.shootAndEnd(Robolectric.buildActivity(ShootActivity::class.java, shoot).setup().get().also { shot = it }, more)
    }
    /**
     * Set by shootWith; reading it before any shootWith call throws.
     */
    private lateinit var shot: ShootActivity

    // The background and number plate as the app's configuration screen hands them over in processData.
    @Test
    fun theBackgroundTheHostChoseIsTheOneTheSkuIsProcessedWith() {
        // backgroundId "2" from processData must arrive on the backend's SKU.
        val skuId = shootWith { processData(hashMapOf("backgroundId" to "2")).outputPreview(OutputPreview.ON) }
        assertEquals("2", StubBackend.skus[skuId]!!["backgroundId"])
        // The SKU kept on the phone is marked processed with the same background.
        val local = { AppDatabase.getInstance(context).skuDao().getSkuBySkuId(skuId) }
        waitUntil { local()?.isProcessed == true }
        assertEquals("2", local()!!.backgroundId)
        // The output the end opens shows the queued picture, none of it uploaded yet.
        val output = Robolectric.buildActivity(com.valdanix.sdk.outputdetail.ui.OutputDetailActivity::class.java, next(shot)).setup().get()
        // Null until the queued fragment and its binding exist, which the wait below tolerates.
        val card = { output.supportFragmentManager.fragments.filterIsInstance<com.valdanix.sdk.outputdetail.ui.QueuedSkuFragment>().firstOrNull()?.binding?.tvUploadCount?.text?.toString() }
        waitUntil(30_000) { card()?.endsWith("Uploading") == true }
        // One picture queued and none uploaded reads "0/1".
        assertEquals("0/1 Uploading", card())

        // The next car: with the category stored, the host's start opens the shoot with the host's background.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The category is stored now, so this start goes straight to the shoot, and next(host)
        // returns the shoot intent with no sign-up in between.
        Spyne.ShootBuilder(host, "driver@host.example", listener).uniqueShootId("CAR-8").subcategoryId("${Spyne.categoryId}-sub1")
            .classifier(Classifier.OFF).processData(hashMapOf("backgroundId" to "2")).build().start()
        val shoot = next(host)
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        val nextSkuId = ShootActivityTest.shootAndEnd(Robolectric.buildActivity(ShootActivity::class.java, shoot).setup().get())
        assertEquals("2", StubBackend.skus[nextSkuId]!!["backgroundId"])
    }

    @Test
    fun theNumberPlateTheHostChoseGoesWithTheSku() {
        val skuId = shootWith { processData(hashMapOf("backgroundId" to "2", "numberPlateLogoId" to "1", "numberPlateLogo" to "plate.png")) }
        // numberPlateLogoId "1" arrives on the backend's SKU as plateId.
        assertEquals("1", StubBackend.skus[skuId]!!["plateId"])
    }

    @Test
    fun aNewShootWithNoBackgroundFromTheHostIsProcessedWithTheEnterprisesDefault() {
        // With no backgroundId in processData, the enterprise's defaultBgId of 3 is used and
        // arrives as the string "3".
        StubBackend.enterprises["ent-1"]!!.defaultBgId = 3
        assertEquals("3", StubBackend.skus[shootWith { syncProject(true) }]!!["backgroundId"])
    }

    @Test
    fun aHostsReshootOpensTheShootOnTheImagesItNames() {
        val db = AppDatabase.getInstance(context)
        // A local SKU with two pictures: front is img-0 on overlay "1" and rear is img-1 on
        // overlay "2".
        db.skuDao().insertSku(Sku(uuid = "uuid-7", skuId = "sku-7", projectId = "prj-7", skuName = "KA01AB1234").apply {
            categoryId = Spyne.categoryId; categoryName = "Automobile"; subcategoryId = "${Spyne.categoryId}-sub1" })
        db.imageDao().insertImages(listOf("front", "rear").mapIndexed { i, name ->
            Image(uuid = "img-$i", imageId = "img-$i", skuUuid = "uuid-7", skuId = "sku-7", name = name, image_category = "Exterior").apply { overlayId = "${i + 1}" } })
        // The reshoot list names only img-1, so the screen after sign-up is the reshoot loader.
        val loader = signUp({ reshoot() }) { uniqueShootId("CAR-7").spyneSkuId("sku-7").reshootImageList(listOf("img-1")) }
        assertEquals(com.valdanix.sdk.activity.ReshootLoaderActivity::class.java.name, loader.component!!.className)

        val shoot = next(Robolectric.buildActivity(com.valdanix.sdk.activity.ReshootLoaderActivity::class.java, loader).setup().get())
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertEquals(true, shoot.getBooleanExtra(AppConstants.IS_RESHOOT, false))
        // The loader keeps only the named picture, so the rear alone is selected.
        assertEquals(listOf("rear"), com.valdanix.sdk.reshoot.data.SelectedImagesHelper.selectedReshootImageList.map { it.name })
    }

    @Test
    fun aReshootShootsOnlyTheChosenPictureInItsPlaceAndTellsTheHost() {
        // The first angle holds two pictures, the second added on a re-click of it; the second is chosen.
        val skuId = shootWith({
            ShootActivityTest.reclickFirstAngle(it)
            OnboardingRun.tap((it.supportFragmentManager.findFragmentByTag("ConfirmReshootDialog") as ConfirmReshootDialog).binding.llAddImage.getChildAt(1))
            waitUntil { images(it.shootViewModel.sku!!.uuid).size == 2 }
        }) {}
        // Path of the picture added by the re-click, used to find its image id below.
        val added = shot.shootViewModel.shootData.value!!.capturedImage
        ShootActivityTest.runUploads(context)
        waitUntil { StubBackend.images.values.count { it["skuId"] == skuId && it["isMarkedDone"] == true } == 2 }
        val id = images(shot.shootViewModel.sku!!.uuid).single { it.path == added }.imageId!!
        // Splits this SKU's two backend pictures into the chosen one and the other; single() fails
        // unless each side holds exactly one.
        val (old, other) = StubBackend.images.values.filter { it["skuId"] == skuId }.partition { it["imageId"] == id }.let { it.first.single() to it.second.single() }
        // Both pictures belong to the first angle, so they share an overlay.
        assertEquals(old["overlayId"], other["overlayId"])
        // Files stored before the reshoot, for comparison once it is done.
        val (oldFile, otherFile) = StubBackend.files[old["key"] as String] to StubBackend.files[other["key"] as String]

        // The SKU as the backend has it (sync on), its picture named by its id.
        val loader = signUp({ reshoot() }) {
            // spyneSkuId and the one image id make this a reshoot of the chosen picture on the
            // synced SKU.
            uniqueShootId("CAR-7").syncProject(true).classifier(Classifier.OFF).spyneSkuId(skuId).reshootImageList(listOf(id))
        }
        val activity = Robolectric.buildActivity(ShootActivity::class.java,
            next(Robolectric.buildActivity(com.valdanix.sdk.activity.ReshootLoaderActivity::class.java, loader).setup().get())).setup().get()
        val vm = activity.shootViewModel
        // The shoot opens on the chosen picture's overlay, and that overlay is the only one left
        // unclicked.
        waitUntil { vm.overlays.isNotEmpty() && vm.selectedOverlay.value?.id?.toString() == old["overlayId"] }
        assertEquals(1, vm.overlays.count { !it.imageClicked })
        // hue = 200 gives a picture whose file differs from the old one, which the file comparison
        // below depends on.
        ShootActivityTest.shoot(activity, hue = 200)
        ShootActivityTest.confirm(activity)
        // The host hears the completion with isReshoot true, and the shoot screen finishes.
        waitUntil { (skuId to true) in completed }
        assertTrue(activity.isFinishing)

        ShootActivityTest.runUploads(context)
        // The backend keeps the same image id, now marked as a reshoot and done.
        waitUntil { StubBackend.images[id]?.let { it["isReshoot"] == true && it["isMarkedDone"] == true } == true }
        // Still two pictures: the reshot one replaced the old one in place and was not added.
        assertEquals(2, StubBackend.images.values.count { it["skuId"] == skuId })
        assertFalse(oldFile.contentEquals(StubBackend.files[StubBackend.images[id]!!["key"] as String]))
        // The angle's other picture is left as it was.
        val otherNow = StubBackend.images[other["imageId"]]!!
        // The other picture is not marked as a reshoot, and its file is unchanged.
        assertEquals(listOf(false, true), listOf(otherNow["isReshoot"], otherFile.contentEquals(StubBackend.files[otherNow["key"] as String])))
        // The phone also still holds two pictures for the SKU.
        assertEquals(2, images(vm.sku!!.uuid).size)
    }
}
