/*
 * Runs the shoot screen end to end against a StubBackend server, with CameraX replaced by the
 * shadows from the subcategory tests. setUp starts a new server and empties the database. It gives
 * the active network Wi-Fi, registers a user and enterprise, and builds the SDK object with the
 * classifier off and output preview on. It then loads category data before any screen exists. The
 * companion's shoot presses the shutter, writes a one-colour JPEG into the file CameraX was asked
 * to save to, and calls back. confirm, runUploads, reclickFirstAngle and shootAndEnd build on it
 * and, being in the companion, can be called from outside this class.
 */
package com.valdanix.sdk.shoot.ui.base

import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.app.Activity
import android.content.Context
import com.valdanix.catlogingocr.CatlogingOcrActivity
import com.valdanix.catlogingocr.CatlogingOcrActivityTest
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.sdk.SignupSDKActivity
import com.valdanix.sdk.shoot.ui.dialogs.EndShootConfirmationDialog
import com.valdanix.sdk.shoot.ui.dialogs.OverlayV2Dialog
import com.valdanix.sdk.shoot.ui.dialogs.ReclickDialog
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.shoot.ui.dialogs.InteriorHintDialog
import com.valdanix.sdk.shoot.ui.dialogs.MiscShotsDialog
import com.valdanix.sdk.shoot.ui.dialogs.ShootExitDialogCatalog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.ui.dialogs.ConfirmReshootDialog
import com.valdanix.sdk.shoot.ui.dialogs.EndShootDialog
import com.valdanix.sdk.outputdetail.ui.OutputDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.camera.core.ImageCapture
import com.valdanix.sdk.shoot.ui.ShadowImageCapture
import com.valdanix.sdk.shoot.ui.ShadowNoCameraProvider

// The SDK's client keeps the first stub server's address, so the backend test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowImageCapture::class, ShadowNoCameraProvider::class])
@RunWith(RobolectricTestRunner::class)
class ShootActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each shoot here uses the category's "-sub1", given both to the builder and in the launch
     * intent.
     */
    private val subcategory = "${Spyne.categoryId}-sub1"
    /**
     * Server SKU ids passed to onShootCompleted, in call order; empty means the end never
     * completed.
     */
    private val completed = mutableListOf<String>()

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // Images other tests left pending would be uploaded first, against a backend that is gone.
        AppDatabase.getInstance(context).clearAllTables()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the capabilities are set here, marking the active network as Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        // The enterprise reuses Spyne.apiKey and categoryId, read with !!, so both must be set.
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Host", Spyne.apiKey!!, "Automobiles", Spyne.categoryId!!)
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        // Builds and stores the SDK object; a test that needs another mode calls useClassifier
        // again before launching.
        useClassifier(Classifier.OFF)
        // Blocks until category data is stored, before any activity is built.
        runBlocking { ShootRepository().getCategoryData() }
        com.valdanix.onboarding.OnboardingRun.startProviders()
    }

    @After
    fun tearDown() = StubBackend.shutdown()


    /**
     * The intent names the category, background "1" ("White studio") and the subcategory, and
     * setup runs the activity through to resumed.
     */
    private fun launch(): ShootActivity = Robolectric.buildActivity(
        ShootActivity::class.java,
        Intent(context, ShootActivity::class.java)
            .putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)
            .putExtra(AppConstants.CATEGORY_NAME, "Automobile")
            .putExtra(AppConstants.BACKGROUND_ID, "1").putExtra(AppConstants.BACKGROUND_NAME, "White studio")
            .putExtra(AppConstants.SUB_CAT_ID, subcategory)
    ).setup().get()

    private fun useClassifier(mode: Classifier) {
        // A bare host activity is all the builder needs.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) { completed += skuId }
        }).uniqueShootId("CAR-9").subcategoryId(subcategory).classifier(mode)
            .outputPreview(com.valdanix.sdk.sdk.OutputPreview.ON).build().also { SdkHolder.spyne = it }
    }

    /**
     * The cast throws if no confirmation dialog is showing.
     */
    private fun confirmation(activity: ShootActivity) =
        activity.supportFragmentManager.findFragmentByTag("ConfirmReshootDialog") as ConfirmReshootDialog

    /** Shoots the shown angle and confirms it (the classifier, when on, confirms it); the first one makes the project and SKU. */
    private fun shootAndConfirm(activity: ShootActivity) {
        val vm = activity.shootViewModel
        // Images already stored for this SKU; 0 when there is no SKU yet, as on the first shot.
        val before = vm.sku?.uuid?.let { AppDatabase.getInstance(context).imageDao().getImagesBySkuId(it).size } ?: 0
        shoot(activity)
        // With the classifier active, its answer confirms the shot; otherwise the classifier-off
        // confirm button is tapped.
        if (!SdkHolder.spyne!!.isClassifierActive()) confirm(activity)
        // Done when the SKU has a server id and more stored images than before the shot.
        waitUntil { vm.sku?.skuId != null && AppDatabase.getInstance(context).imageDao().getImagesBySkuId(vm.sku!!.uuid).size > before }
    }

    @Test
    fun aPictureOfTheShownAngleGoesToTheConfirmation() {
        val activity = launch()
        val vm = activity.shootViewModel
        // Eight overlays with one selected mean the category loaded; the first overlay is then the
        // current one.
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
        assertEquals(vm.overlays[0].id, vm.overlayId)

        shoot(activity)
        val dialog = activity.supportFragmentManager.findFragmentByTag("ConfirmReshootDialog") as ConfirmReshootDialog
        // The shot's data carries the first overlay's id, and the confirmation dialog is open.
        assertEquals(vm.overlays[0].id, vm.shootData.value!!.overlayId)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun theVolumeDownKeyIsTheShutterBackAsksToLeaveAndTheLastAngleEndsTheShoot() {
        val activity = launch()
        val vm = activity.shootViewModel
        // Two overlays are swapped in, so one more shot reaches the last angle.
        vm.overlays = listOf(Subcategory.Overlay(id = 1), Subcategory.Overlay(id = 2))
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared so the assert below proves the volume key took the picture.
        ShadowImageCapture.saved = null
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(true, vm.onVolumeKeyPressed.value)
        assertNotNull(ShadowImageCapture.saved)
        // Back must open ShootExitDialog rather than leave.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        // Its No, touched where drawn, keeps the shoot.
        val exit = activity.supportFragmentManager.findFragmentByTag("ShootExitDialog") as ShootExitDialogCatalog
        OnboardingRun.tap(exit.binding.btnNo)
        assertFalse(exit.isAdded || activity.isFinishing)

        // A category without interior and misc shots.
        vm.interiorList = emptyList(); vm.miscList = emptyList()
        // All but the last overlay are marked taken; chooseNextStep with an empty path must select
        // the last one.
        vm.overlays.dropLast(1).forEach { it.imageClicked = true }
        vm.chooseNextStep("")
        assertEquals(vm.overlays.last(), vm.selectedOverlay.value)
        // With a path for the last angle and no interior or misc shots left, the next step is
        // EndShootDialog.
        vm.chooseNextStep("/shots/last.jpg")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EndShootDialog") as? EndShootDialog)
    }

    private fun endShoot(activity: ShootActivity) {
        // The end dialog is shown with PROCESS_SKU true; idling the looper 3 s lets its delayed
        // work run.
        EndShootDialog().apply { arguments = android.os.Bundle().apply { putBoolean(AppConstants.PROCESS_SKU, true) } }
            .show(activity.supportFragmentManager, "EndShootDialog")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    }

    @Test
    fun aConfirmedPictureMakesTheProjectAndSkuIsUploadedAndTheEndSendsItToProcessing() {
        val activity = launch()
        val vm = activity.shootViewModel
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
        shootAndConfirm(activity)
        // The server's SKU must record the same project id the view model holds.
        val skuId = vm.sku!!.skuId!!
        assertEquals(vm.sku!!.projectId, StubBackend.skus[skuId]!!["projectId"])

        runUploads(context)
        waitUntil { StubBackend.images.values.any { it["skuId"] == skuId && it["isMarkedDone"] == true } }
        // single fails if the SKU has other than one server image; its overlayId is stored as a
        // string.
        val image = StubBackend.images.values.single { it["skuId"] == skuId }
        assertEquals(vm.overlays[0].id.toString(), image["overlayId"])
        assertTrue(StubBackend.files.containsKey(image["key"]))

        endShoot(activity)
        // The listener fires once, with the server SKU id.
        waitUntil { completed.isNotEmpty() }
        assertEquals(listOf(skuId), completed)
        assertTrue(activity.isFinishing)

        // With the output preview on, the end opens the SKU's output screen, which finds the SKU.
        val output = shadowOf(activity).nextStartedActivity
        assertEquals(OutputDetailActivity::class.java.name, output.component!!.className)
        // The output screen is built from the launched intent and must show this SKU as the one
        // uploading.
        val detail = Robolectric.buildActivity(OutputDetailActivity::class.java, output).setup().get()
        waitUntil { detail.queuedSkuFragment.isAdded }
        assertEquals(vm.sku!!.uuid, detail.outputDetailViewModel.currentUploadingSku?.uuid)
    }

    @Test
    fun withoutCreditsTheEndShowsTheLowCreditDialog() {
        val activity = launch()
        waitUntil { activity.shootViewModel.selectedOverlay.value != null }
        // The picture is kept through "Add another image of this angle" (its words, under the picture), as by its confirmation.
        shoot(activity)
        OnboardingRun.tap(confirmation(activity).binding.llAddImage.getChildAt(1))
        waitUntil { activity.shootViewModel.sku?.skuId != null && AppDatabase.getInstance(context).imageDao().getImagesBySkuId(activity.shootViewModel.sku!!.uuid).size == 1 }
        runUploads(context)
        waitUntil { StubBackend.images.isNotEmpty() }
        // Credits drop to 0 only after the upload, just before the end.
        StubBackend.enterprises["ent-1"]!!.credits = 0
        endShoot(activity)
        waitUntil { activity.supportFragmentManager.fragments.any { it is LowCreditDialog } }
        assertTrue(completed.isEmpty())
        // The listener is not called, and the SKU stays "Draft" on the server.
        assertEquals("Draft", StubBackend.skus[activity.shootViewModel.sku!!.skuId]!!["status"])
        // Its one way out, OK and exit, leaves the shoot.
        OnboardingRun.tap(activity.supportFragmentManager.fragments.filterIsInstance<LowCreditDialog>().single().binding.btnOk)
        assertTrue(activity.isFinishing)
    }

    /** Opens the angles from the last picture and touches the name on the first tile of the section shown: it is the one to shoot. */
    private fun chooseFirstTile(activity: ShootActivity) {
        // Taps the thumbnail to open the grid, then the first tile's name; the grid must close
        // after the pick.
        OnboardingRun.tap(activity.overlays.binding.ivThumbnail)
        val grid = activity.supportFragmentManager.findFragmentByTag("OverlayV2Dialog") as OverlayV2Dialog
        OnboardingRun.tap(grid.binding.rvOverlays.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.valdanix.sdk.R.id.tvAngleName))
        assertFalse(grid.isAdded)
    }

    @Test
    fun interiorAndMiscShotsFollowTheExteriorAnglesThroughTheirHints() {
        val activity = launch()
        val vm = activity.shootViewModel
        // The interior and misc shots load from the stored category after the overlays; the sections follow them.
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null && vm.shootSections.value?.size == 3 }
        // The three sections come in this order: Exterior, Interior, Misc.
        assertEquals(listOf("Exterior", "Interior", "Misc"), vm.shootSections.value!!.map { it.name })
        // All exterior angles but the first are marked taken, so one shot finishes the exterior
        // and brings up the interior hint.
        vm.overlays.drop(1).forEach { it.imageClicked = true }
        shootAndConfirm(activity)

        // Shoot now moves to the first interior angle, "Dashboard"; picking the first tile keeps
        // it.
        OnboardingRun.tap(activity.supportFragmentManager.fragments.filterIsInstance<InteriorHintDialog>().single().binding.btShootNow)
        assertEquals("Dashboard", activity.overlays.binding.tvAngleName.text.toString())
        chooseFirstTile(activity)
        assertEquals("Dashboard", activity.overlays.binding.tvAngleName.text.toString())
        // The other interior angles are marked taken, so one interior shot leads to the misc hint.
        vm.interiorList.drop(1).forEach { it.imageClicked = true }
        shoot(activity)
        // btConfirmInterior confirms both the interior and the misc shots.
        OnboardingRun.tap(confirmation(activity).binding.btConfirmInterior)
        waitUntil { activity.supportFragmentManager.fragments.any { it is MiscShotsDialog } }

        OnboardingRun.tap(activity.supportFragmentManager.fragments.filterIsInstance<MiscShotsDialog>().single().binding.btShootNow)
        assertEquals("Odometer", activity.overlays.binding.tvAngleName.text.toString())
        chooseFirstTile(activity)
        assertEquals("Odometer", activity.overlays.binding.tvAngleName.text.toString())
        shoot(activity)
        OnboardingRun.tap(confirmation(activity).binding.btConfirmInterior)
        waitUntil { AppDatabase.getInstance(context).imageDao().getImagesBySkuId(vm.sku!!.uuid).size == 3 }
        // Category maps to overlay id; the misc shot is stored under "Focus Shoot".
        val images = AppDatabase.getInstance(context).imageDao().getImagesBySkuId(vm.sku!!.uuid).associate { it.image_category to it.overlayId }
        assertEquals(vm.interiorList[0].overlayId.toString(), images["Interior"])
        assertEquals(vm.miscList[0].overlayId.toString(), images["Focus Shoot"])
    }

    @Test
    fun theAngleClassifierConfirmsAGoodPictureAndRefusesACroppedOneOrOneOfAnotherAngle() {
        // Replaces the held SDK object with one in RESTRICTIVE mode before the screen opens.
        useClassifier(Classifier.RESTRICTIVE)
        val activity = launch()
        val vm = activity.shootViewModel
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }

        // 32 px is below the size the backend classifier passes, so this shot is refused as
        // cropped.
        shoot(activity, side = 32)
        val refused = confirmation(activity)
        // The classifier's answer comes back: Continue goes, only Reshoot is left.
        waitUntil { refused.binding.clShootMain.visibility == View.VISIBLE && refused.binding.btnContinue.visibility == View.GONE }
        refused.binding.btnReshoot.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reshoot closes the dialog, and no SKU has been made yet.
        assertTrue(vm.sku?.skuId == null && !refused.isAdded)

        // A picture of another angle (its hue): the angle does not match, and only Reshoot is left.
        shoot(activity, hue = 180)
        val wrong = confirmation(activity)
        waitUntil { wrong.binding.clShootMain.visibility == View.VISIBLE }
        assertEquals(View.GONE, wrong.binding.btnContinue.visibility)
        assertEquals(View.GONE, wrong.binding.tvLeftCrop.visibility)
        // The error title is the language file's "anglenotmatchingproperly" text, or empty if the
        // key is missing.
        assertEquals(com.valdanix.sdk.LanguageDataParsing.getValueForAppScreenKey("anglenotmatchingproperly", "classifierscreen").orEmpty(),
            wrong.binding.tvErrorTittle.text.toString())
        wrong.binding.btnReshoot.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A default shot matches the angle and is confirmed by the classifier, which moves on to
        // the second overlay.
        shootAndConfirm(activity)
        assertEquals(vm.overlays[1], vm.selectedOverlay.value)
    }

    @Test
    fun aShootFromTheAppsStartGoesThroughTwoAnglesAReclickAndTheEnd() {
        // Sets up the app-level backend data the start screen needs.
        CatlogingOcrActivityTest().backend()
        // The app's own preferences, not the SDK's, get the user id.
        com.valdanix.needs.utils.Utilities.savePrefrence(context, com.valdanix.needs.AppConstants.USER_ID, "driver@host.example")
        // The live URL is pointed at this server, so a production environment still reaches it.
        AppConstants.SPYNE_BASE_URL_LIVE = AppConstants.SPYNE_BASE_URL
        StubBackend.teams["team-1"] = StubBackend.Team("team-1", "Default", "ent-1", true)
        // Grants the SDK's permission list, so no permission prompt stands between the screens.
        shadowOf(context as Application).grantPermissions(*PermissionManager.permissions.toTypedArray())
        val ocr = Robolectric.buildActivity(CatlogingOcrActivity::class.java, Intent(context, CatlogingOcrActivity::class.java)
            .putExtra(com.valdanix.needs.AppConstants.CATEGORY_ID, Spyne.categoryId)).setup().get()
        val config = ocr.shootConfigurationFragment
        waitUntil { config.backgroundPlansAdapter != null }
        // Picks the first 360 type and names the SKU "KA01AB1234", later checked as foreignSkuId.
        config.onItemClick(config.binding.rvSelect360Type, 0, config.backgroundPlansAdapter!!.listItems[0])
        config.binding.etSkuName.setText("KA01AB1234")
        config.binding.btnStartShoot.performClick()
        val signup = next(ocr)
        // The start screen launches sign-up, and sign-up launches the shoot screen; each intent is
        // read from the screen before it.
        val activity = Robolectric.buildActivity(ShootActivity::class.java, next(Robolectric.buildActivity(SignupSDKActivity::class.java, signup).setup().get())).setup().get()
        val vm = activity.shootViewModel
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
        // The shutter is one round shape with its word laid over it.
        assertTrue(activity.cameraFragment.binding.cameraCaptureButton.let { it.isShown && (it.drawable as android.graphics.drawable.LayerDrawable).numberOfLayers == 2 })

        // Two shots take the first two angles, so the current angle is overlays[2].
        shootAndConfirm(activity)
        shootAndConfirm(activity)
        // The last picture's thumbnail opens the angles.
        OnboardingRun.tap(activity.overlays.binding.ivThumbnail)
        // The end, background and number plate controls carry their words; a mandatory angle's tile says so in the language file's word.
        activity.overlays.binding.let { b -> assertTrue(listOf(b.ivEndShoot, b.ivBackgroundSelection, b.ivNumberPlateSelection).all { it.isShown && it.drawable != null }) }
        val grid = (activity.supportFragmentManager.findFragmentByTag("OverlayV2Dialog") as OverlayV2Dialog).binding.rvOverlays
        val mandatory = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(com.valdanix.sdk.R.id.tvMandatorytxt)
        assertTrue(mandatory.isShown && mandatory.text.toString() == com.valdanix.sdk.LanguageDataParsing.getValueForAppScreenKey("imageTypeMandatory", "shootScreen"))
        // The first angle's tile, touched on its name, asks to take it again (Close shows its word): No leaves the next angle, Yes takes it.
        val reclick = { OnboardingRun.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.valdanix.sdk.R.id.tvAngleName))
            activity.supportFragmentManager.findFragmentByTag("ReclickDialog") as ReclickDialog }
        // No leaves the current angle at overlays[2].
        reclick().binding.let { assertTrue(it.btnclose.isShown && it.btnclose.drawable != null); OnboardingRun.tap(it.btnNo) }
        assertEquals(vm.overlays[2], vm.selectedOverlay.value)
        // Yes moves back to overlays[0].
        OnboardingRun.tap(reclick().binding.btnYes)
        assertEquals(vm.overlays[0], vm.selectedOverlay.value)
        // The picture taken again takes the first one's place.
        val images = AppDatabase.getInstance(context).imageDao()
        // The stored image for the first angle, before it is shot again.
        val first = images.getImageBySkuIdAndOverlay(vm.sku!!.skuId!!, vm.overlays[0].id.toString())!!
        shoot(activity)
        // The new shot replaces the row's path rather than adding a row: the count stays 2 and the
        // row is flagged isReclick.
        waitUntil { images.getImageBySkuIdAndOverlay(vm.sku!!.skuId!!, vm.overlays[0].id.toString())!!.path != first.path }
        assertEquals(2, images.getImagesBySkuId(vm.sku!!.uuid).size)
        assertTrue(images.getImageBySkuIdAndOverlay(vm.sku!!.skuId!!, vm.overlays[0].id.toString())!!.isReclick)
        // After the reclick the shoot returns to the angle it was on.
        assertEquals(vm.overlays[2], vm.selectedOverlay.value)

        // The end asks first: Cancel stays in the shoot, Continue ends it.
        val end = { OnboardingRun.tap(activity.overlays.binding.ivEndShoot)
            activity.supportFragmentManager.findFragmentByTag("EndShootConfirmationDialog") as EndShootConfirmationDialog }
        // Close dismisses the confirmation without opening EndShootDialog.
        OnboardingRun.tap(end().binding.btClose)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("EndShootConfirmationDialog") == null && activity.supportFragmentManager.findFragmentByTag("EndShootDialog") == null)
        OnboardingRun.tap(end().binding.btContinue)
        // Continue runs the end; 3 s of looper time lets its delayed work finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // The app's start screen, not the shoot screen, launches the app's home.
        val home = next(ocr)
        assertEquals("com.valdanix.dashboardV2.ui.activity.MainV2Activity", home.component!!.className)
        val sku = StubBackend.skus[vm.sku!!.skuId]!!
        assertEquals("KA01AB1234", sku["foreignSkuId"])
        assertEquals("Ongoing", sku["status"])
        // The app's angles and the pictures taken.
        assertEquals(8, sku["initialFrames"])
        // initialFrames is the category's 8 angles; totalFrames counts the 2 pictures taken.
        assertEquals(2, sku["totalFrames"])

        runUploads(context)
        waitUntil { StubBackend.images.values.count { it["skuId"] == sku["skuId"] && it["isMarkedDone"] == true } == 2 }
        // Both uploads arrive, with two different overlay ids.
        assertEquals(2, StubBackend.images.values.map { it["overlayId"] }.distinct().size)
    }

    /** The next screen [from] starts, once its work on the backend and the database is done. */
    private fun next(from: Activity): Intent {
        var intent: Intent? = null
        // Passes a limit of 20000 to waitUntil, for the backend and database work before the
        // launch.
        waitUntil(20000) { shadowOf(from).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun aReclickAfterAnotherImageOfAnAngleTakesTheOldPicturesPlace() {
        val activity = launch()
        val vm = activity.shootViewModel
        val images = AppDatabase.getInstance(context).imageDao()
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
        shootAndConfirm(activity)
        // The second angle's picture is kept through "Add another image of this angle".
        shoot(activity)
        // The second child of the add-image row keeps this second angle's picture.
        OnboardingRun.tap(confirmation(activity).binding.llAddImage.getChildAt(1))
        waitUntil { images.getImagesBySkuId(vm.sku!!.uuid).size == 2 }
        // The first angle taken again from its tile: its picture takes the old one's place.
        reclickFirstAngle(activity)
        // The path of the reclicked picture, looked for among the stored images below.
        val taken = vm.shootData.value!!.capturedImage
        confirm(activity)
        waitUntil { images.getImagesBySkuId(vm.sku!!.uuid).any { it.path == taken } }
        // One picture of the angle taken again, two in all.
        val stored = images.getImagesBySkuId(vm.sku!!.uuid)
        // The angle still has one image, and the SKU still has two in all.
        assertEquals(listOf(1, 2), listOf(stored.count { it.overlayId == vm.overlays[0].id.toString() }, stored.size))
    }

    @Test
    fun theNumberPlateOverlayOpensTheConfigurationOnlyOnceItsGuideWasSeen() {
        // With the guide marked unseen, the overlay's change button is disabled.
        Utilities.saveBool(context, AppConstants.CONFIG_CATALOG_HINT, false)
        val activity = launch()
        val plateButton = activity.overlays.binding.ivNumberPlateSelection
        fun change() = activity.findViewById<android.view.View>(android.R.id.content)
            .findViewWithTag<android.view.View>("change_number_plate_overlay").findViewById<android.view.View>(com.valdanix.sdk.R.id.btnChangeNumberPlate)
        plateButton.performClick()
        assertFalse(change().isEnabled)

        Utilities.saveBool(context, AppConstants.CONFIG_CATALOG_HINT, true)
        // Two more clicks after the flag is saved; the overlay found below then carries an enabled
        // change button.
        plateButton.performClick(); plateButton.performClick()
        change().performClick()
        // The change button must start ShootConfigurationActivity.
        assertEquals(com.valdanix.sdk.shoot.ui.ShootConfigurationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    companion object {
        /**
         * The camera is a device: the shutter asks CameraX for a picture, and the test saves a JPEG where
         * the code asked and calls it back. A picture of [side] pixels in one colour of hue [hue] (the
         * shown angle by default); the stub classifier passes one of 64 or more and sees its hue as its angle.
         */
        fun shoot(activity: ShootActivity, side: Int = 96, hue: Int = activity.shootViewModel.frameAngle?.toIntOrNull() ?: 0) {
            // Cleared so the check below sees this press's request.
            ShadowImageCapture.saved = null
            activity.cameraFragment.binding.cameraCaptureButton.performClick()
            val (options, callback) = checkNotNull(ShadowImageCapture.saved) { "the shutter took no picture" }
            // Hue is a fraction of 360; saturation and brightness are fixed at 0.6.
            val colour = java.awt.Color.HSBtoRGB(hue / 360f, 0.6f, 0.6f)
            ImageIO.write(BufferedImage(side, side, BufferedImage.TYPE_INT_RGB).apply {
                // The picture is written to the file the capture options name.
                for (x in 0 until side) for (y in 0 until side) setRGB(x, y, colour) }, "jpg", options.file!!)
            // Results without a saved URI; the code is expected to use the file it asked for.
            callback.onImageSaved(ImageCapture.OutputFileResults(null))
            // Runs the main-looper work the callback posted, such as showing the confirmation.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The first angle chosen from the tiles, Yes to taking it again, and its picture shot. */
        fun reclickFirstAngle(activity: ShootActivity) {
            OnboardingRun.tap(activity.overlays.binding.ivThumbnail)
            OnboardingRun.tap((activity.supportFragmentManager.findFragmentByTag("OverlayV2Dialog") as OverlayV2Dialog).binding.rvOverlays
                .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.valdanix.sdk.R.id.tvAngleName))
            OnboardingRun.tap((activity.supportFragmentManager.findFragmentByTag("ReclickDialog") as ReclickDialog).binding.btnYes)
            shoot(activity)
        }

        /** Runs the upload service the confirmation started, as the system would. */
        fun runUploads(context: Context) {
            var started: Intent? = null
            // Waits for the service start that the confirmation recorded.
            waitUntil { shadowOf(context as Application).nextStartedService.also { started = it } != null }
            assertEquals(ImageUploadingService::class.java.name, started!!.component!!.className)
            Robolectric.buildService(ImageUploadingService::class.java, started).create().startCommand(0, 1)
        }

        /** Confirms the picture with the classifier off: the confirm button of the part shown. */
        fun confirm(activity: ShootActivity) {
            val dialog = activity.supportFragmentManager.findFragmentByTag("ConfirmReshootDialog") as ConfirmReshootDialog
            // The classifier-off section must be showing; this fails when the classifier is on.
            assertEquals(View.VISIBLE, dialog.binding.clClassifierOff.visibility)
            OnboardingRun.tap(dialog.binding.btnCoConfirm)
        }

        /** One picture confirmed, [more] pictures, then the end of the shoot; gives the SKU's server id once the backend processes it. */
        fun shootAndEnd(activity: ShootActivity, more: (ShootActivity) -> Unit = {}): String {
            val vm = activity.shootViewModel
            waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
            shoot(activity)
            confirm(activity)
            // The first confirmed shot creates the SKU on the server.
            waitUntil { vm.sku?.skuId != null }
            val skuId = vm.sku!!.skuId!!
            assertEquals(vm.sku!!.projectId, StubBackend.skus[skuId]!!["projectId"])
            // The local image row must exist before more runs or the end is shown.
            waitUntil { AppDatabase.getInstance(activity).imageDao().getImagesBySkuId(vm.sku!!.uuid).isNotEmpty() }
            // Extra steps the caller passes, run between the first shot and the end.
            more(activity)

            EndShootDialog().apply { arguments = android.os.Bundle().apply { putBoolean(AppConstants.PROCESS_SKU, true) } }
                .show(activity.supportFragmentManager, "EndShootDialog")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
            // The server marks the SKU "Ongoing" once the end is processed; its id is then
            // returned.
            waitUntil { StubBackend.skus[skuId]!!["status"] == "Ongoing" }
            return skuId
        }
    }
}
