package com.valdanix.sdk.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.databinding.ActivityDemoBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.OutputPreview
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.ShootType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's demo screen starts a shoot, a 360 shoot and a reshoot through Spyne, as a host app would. */
@RunWith(RobolectricTestRunner::class)
class DemoActivityTest {
    // The process starts at this screen, its bases as a fresh process has them, with the BASE_URL setting pointing at the backend.
    private val backend = run { com.valdanix.needs.AppConstants.BASE_URL = AppConstants.BASE_URL; AppConstants.SPYNE_BASE_URL_STAGING = AppConstants.staging
        com.valdanix.onboarding.OnboardingRun.startBackend() }
    private val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        // The SDK's database outlives a test; a stored category would open the shoot without sign-up.
        .also { AppDatabase.getInstance(it).clearAllTables() }

    private fun started(): Intent {
        val end = System.currentTimeMillis() + 10_000
        var intent: Intent? = null
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(demo).nextStartedActivity ?: Thread.sleep(20).let { null }
        }
        assertNotNull(intent)
        return intent!!
    }

    private fun fill(sku: String) = demo.binding().apply {
        etUserId.setText("driver@host.example")
        etSku.setText(sku)
        etMinNoOfImages.setText("2")
        etNoOfImages.setText("12")
        etGyroDelta.setText("5")
        cbShoot.isChecked = true
    }

    @Test
    fun theFormStartsAShootA360ShootAndAReshoot() {
        // The form's labels name what each field and option sets, none a view's id.
        val shown = com.valdanix.onboarding.OnboardingRun.shownTexts(demo.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("User id", "SKU id", "Shoot type", "Classifier", "Gyrometer", "Environment",
            "Start shoot", "Start 360 shoot", "SKU id to reshoot")))
        assertTrue(shown.toString(), shown.none { it in listOf("Btn360", "C cb restrictive", "G cb off", "Sku id", "Reshoot sku", "Min no of images") })
        fill("CAR-1").btnStart.performClick()
        assertEquals("com.valdanix.sdk.sdk.SignupSDKActivity", started().component!!.className)
        // The staging backend the form picks is the one the setting names.
        assertEquals(backend, AppConstants.SPYNE_BASE_URL)
        SdkHolder.spyne!!.let {
            assertEquals("CAR-1", it.foreignSkuId)
            assertEquals(ShootType.SHOOT, it.shootType)
            assertEquals(12, it.maxNoOfUpload())
            assertEquals(OutputPreview.ON, it.outputPreview())
            assertTrue(it.syncProject())
        }

        fill("CAR-2").btn360.performClick()
        assertTrue(started().getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false))
        assertEquals("CAR-2", SdkHolder.spyne!!.foreignSkuId)

        demo.binding().etReshootSku.setText("sku-7")
        demo.binding().btnReshoot.performClick()
        val reshoot = started()
        assertTrue(reshoot.getBooleanExtra("reshoot", false))
        assertEquals("sku-7", SdkHolder.spyne!!.spyneSkuId)
        assertFalse(reshoot.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false))
    }

    @Test
    fun aShootNeedsAUserAnSkuAndWholeNumbers() {
        demo.binding().btnStart.performClick()
        assertEquals("Enter User Id", demo.binding().etUserId.error)
        demo.binding().etUserId.setText("driver@host.example")
        demo.binding().btnStart.performClick()
        assertEquals("Enter Sku Id", demo.binding().etSku.error)
        // A number left blank is marked on its field; the screen stays.
        fill("CAR-1").etGyroDelta.setText("")
        demo.binding().btnStart.performClick()
        assertEquals("Enter a number", demo.binding().etGyroDelta.error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(demo).nextStartedActivity)
    }

    /** The screen's views, as its layout binds them. */
    private fun DemoActivity.binding() = ActivityDemoBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}
