/*
 * Shadows replace CameraX so the subcategory detection screen runs without a camera, and the tests
 * feed it one-colour photos. ShadowNoCameraProvider makes the provider lookup fail at once.
 * ShadowImageCapture keeps each takePicture callback in its companion and captures nothing. shoot
 * adds the fragment, gives it a new ImageCapture by reflection and presses the shutter. It then
 * passes the kept callback an ImageProxy whose single plane holds a JPEG. The StubBackend detector
 * answers by colour: one colour sets the subcategory and asks for the fragment's removal, the
 * other opens the failure dialog for a pick by hand.
 */
package com.valdanix.sdk.shoot.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.InitializationException
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.ui.dialogs.SubcatDetectionFailedDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** The phone's camera is a device: no camera comes up here, and CameraX's in-memory capture hands the test its callback. */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class ShadowNoCameraProvider {
    /**
     * Each request for the camera provider gets an already failed future, carrying
     * InitializationException("no camera").
     */
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFailedFuture(InitializationException("no camera"))
}

@Implements(ImageCapture::class)
class ShadowImageCapture {
    /**
     * The in-memory form only stores its callback in taken; nothing runs until a test calls that
     * callback.
     */
    @Implementation
    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) { taken = callback }
    /** The photo shoot's shutter: CameraX is to save the picture into the file the options name, then call back. */
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) { saved = options to callback }
    /**
     * The companion fields live for the whole process, so a test clears them before pressing a
     * shutter.
     */
    companion object {
        var taken: ImageCapture.OnImageCapturedCallback? = null
        var saved: Pair<ImageCapture.OutputFileOptions, ImageCapture.OnImageSavedCallback>? = null
    }
}

/** Subcategory detection: one photo of the vehicle, its subcategory from the stub backend's detector, or a pick by hand when none is seen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowImageCapture::class, ShadowNoCameraProvider::class])
@RunWith(RobolectricTestRunner::class)
class SubcatDetectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var host: AppCompatActivity
    private lateinit var viewModel: ShootViewModel

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        // Spyne.apiKey and categoryId are read with !!, so setUp throws if either is null.
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Host", Spyne.apiKey!!, "Automobiles", Spyne.categoryId!!)
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        // The enterprise and team ids are saved to match those of the registered user.
        Utilities.savePrefrence(context, AppConstants.ENTERPRISE_ID, "ent-1")
        Utilities.savePrefrence(context, AppConstants.TEAM_ID, "team-1")
        // The theme is set before setup runs onCreate, so AppCompat views inflate with it.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        SdkHolder.spyne = Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }).uniqueShootId("CAR-9").build()
        // a stored category would be refreshed in the background, resetting the flag set below
        AppDatabase.getInstance(context).clearAllTables()
        runBlocking { ShootRepository().getCategoryData() }
        // the enterprise asks for the detection photo (the stub's category has it off)
        Utilities.saveBool(context, AppConstants.DETECT_BODY_TYPE, true)
        // The view model is scoped to the host activity; the checks read this instance, so the
        // fragment's changes show only if it uses the same activity scope.
        viewModel = ViewModelProvider(host)[ShootViewModel::class.java]
        // Cleared so that a callback found after the shutter press comes from this test.
        ShadowImageCapture.taken = null
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** Opens the screen, presses the shutter and hands CameraX's callback a picture of one colour. */
    private fun shoot(colour: Int) {
        val fragment = SubcatDetectionFragment()
        // commitNow adds the fragment at once, so its binding exists for the click below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The private imageCapture field gets a new ImageCapture, whose takePicture the shadow
        // intercepts.
        SubcatDetectionFragment::class.java.getDeclaredField("imageCapture").apply { isAccessible = true }
            .set(fragment, ImageCapture.Builder().build())
        fragment.binding.cameraCaptureButton.performClick()
        // A 200 × 120 bitmap filled with the colour, compressed to JPEG at quality 90.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // The plane answers only getBuffer, with the JPEG bytes; every other method returns null.
        val plane = proxy<ImageProxy.PlaneProxy> { if (it == "getBuffer") ByteBuffer.wrap(jpeg) else null }
        // The image answers only getPlanes, with that one plane, and reaches the fragment as a
        // successful capture.
        ShadowImageCapture.taken!!.onCaptureSuccess(proxy { if (it == "getPlanes") arrayOf(plane) else null })
    }

    /**
     * Each call on the proxy is answered by method name alone, ignoring arguments; a null answer
     * for a method that returns a primitive throws, so such methods need a real answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun aRecognisedVehicleSetsTheSubcategoryAndClosesTheScreen() {
        // This teal colour is recognised as the category's "-sub2" subcategory.
        shoot(Color.rgb(60, 160, 160))
        waitUntil { viewModel.removeSubcategoryFragment.value == true }
        // The id is categoryId plus "-sub2", both set on the held SDK object and sent through the
        // view model.
        assertEquals("${Spyne.categoryId}-sub2", SdkHolder.spyne!!.subcategoryId)
        assertEquals("${Spyne.categoryId}-sub2", viewModel.sentSubcategory)
        assertNull(host.supportFragmentManager.findFragmentByTag("SubcatDetectionFailedDialog"))
    }

    @Test
    fun anUnrecognisedVehicleIsPickedByHandInTheFailureDialog() {
        // Near-black is not recognised, so the failure dialog opens instead.
        shoot(Color.rgb(8, 8, 8))
        waitUntil { host.supportFragmentManager.findFragmentByTag("SubcatDetectionFailedDialog") != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("SubcatDetectionFailedDialog") as SubcatDetectionFailedDialog
        // Confirm stays unclickable until a subcategory is picked.
        assertEquals(false, dialog.binding.btnConfirm.isClickable)
        val list = dialog.binding.rvSubcatType
        waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        // The dialog's list is measured and laid out by hand at 4000 × 400 px, so all three rows
        // get view holders.
        list.measure(MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 400)
        // The third row picks "-sub3", which confirm then applies as the detected one would be.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.binding.btnConfirm.performClick()
        waitUntil { viewModel.removeSubcategoryFragment.value == true }
        assertEquals("${Spyne.categoryId}-sub3", SdkHolder.spyne!!.subcategoryId)
        assertEquals("${Spyne.categoryId}-sub3", viewModel.sentSubcategory)
    }
}
