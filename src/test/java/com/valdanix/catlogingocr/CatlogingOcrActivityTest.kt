package com.valdanix.catlogingocr

import android.content.Intent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.valdanix.app.BaseApplication
import com.valdanix.carinspectionocr.uiscreens.BottomCardConfirmClick
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.databinding.ItemNoPlateBinding
import com.valdanix.databinding.ItemSelect360TypeBinding
import com.valdanix.needs.AppConstants
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse.BackgroundPlanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shoot configuration from the home's start-shoot intent, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CatlogingOcrActivityTest {
    @get:org.junit.Rule val compose = androidx.compose.ui.test.junit4.createEmptyComposeRule()

    @Before
    fun backend() {
        // The program's start points the app at the backend and stores its language data.
        AppConstants.BASE_URL = OnboardingRun.startBackend()
        // The SDK's database outlives a test; a stored category would open the shoot without sign-up.
        com.valdanix.sdk.base.room.AppDatabase.getInstance(BaseApplication.context).clearAllTables()
        OnboardingRun.launch()
    }

    private fun open(): Pair<CatlogingOcrActivity, ShootConfigurationFragment> {
        val intent = Intent(BaseApplication.context, CatlogingOcrActivity::class.java)
            .putExtra(AppConstants.CATEGORY_ID, "cat-cars")
        val activity = Robolectric.buildActivity(CatlogingOcrActivity::class.java, intent).setup().get()
        val fragment = activity.shootConfigurationFragment
        // The plans (and the category before them) come from the backend.
        waitUntil { fragment.backgroundPlansAdapter != null }
        return activity to fragment
    }

    /**
     * A tap on the first plan's card (on its title) picks it; the page then shows its one PROCEED (in the window, as
     * the taps on it check) and none of the layout's placeholder words.
     */
    private fun pickPlan(activity: CatlogingOcrActivity, fragment: ShootConfigurationFragment): BackgroundPlanType {
        waitUntil { fragment.binding.rvSelect360Type.childCount > 0 }
        OnboardingRun.tap(ItemSelect360TypeBinding.bind(fragment.binding.rvSelect360Type.getChildAt(0)).tvTitle)
        val shown = OnboardingRun.shownTexts(activity.window.decorView)
        assertEquals(shown.toString(), 1, shown.count { it == fragment.binding.btnStartShoot.text.toString() })
        assertTrue(shown.toString(), shown.none { it in listOf("Title", "Sub title", "Sku name", "Config heading", "Number plate title") })
        return fragment.backgroundPlansAdapter!!.listItems[0] as BackgroundPlanType
    }

    /** The SDK's setup reads its database before its first screen starts, so a start is waited for. */
    private fun proceed(activity: CatlogingOcrActivity, fragment: ShootConfigurationFragment, starts: Boolean = true): Intent? {
        OnboardingRun.tap(fragment.binding.btnStartShoot)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        var next = shadowOf(activity).nextStartedActivity
        if (starts) waitUntil { next != null || shadowOf(activity).nextStartedActivity.also { next = it } != null }
        return next
    }

    @Test
    fun anEnteredRegistrationNumberStartsTheShoot() {
        val (activity, fragment) = open()
        // The first plan's card picks it with its first background and the angles; Change opens the plates, one is picked.
        val plan = pickPlan(activity, fragment)
        HomeSession.tap(fragment.binding.tvChangeNumberPlate)
        OnboardingRun.tap(ItemNoPlateBinding.bind(fragment.binding.rvNumberPlate.getChildAt(0)).ivNoPlateImage)
        OnboardingRun.tap(fragment.binding.btSelectNumberPlate)
        fragment.binding.etSkuName.setText("KA01AB1234")
        val shoot = proceed(activity, fragment)!!
        assertEquals("com.valdanix.sdk.sdk.SignupSDKActivity", shoot.component!!.className)
        assertEquals("KA01AB1234", SdkHolder.spyne!!.foreignSkuId)
        val processData = SdkHolder.spyne!!.processData()!!
        assertEquals(plan.backgroundList!![0].backgroundId.toString(), processData["backgroundId"])
        assertEquals("1", processData["numberPlateLogoId"])
        assertEquals(8, SdkHolder.spyne!!.angles)
    }

    @Test
    fun aNameWithSpacesOrSymbolsIsRefused() {
        val (activity, fragment) = open()
        pickPlan(activity, fragment)
        fragment.binding.etSkuName.setText("KA 01/AB")
        assertNull(proceed(activity, fragment, starts = false))
        assertEquals(View.VISIBLE, fragment.binding.tvWarning.visibility)
    }

    @Test
    fun aScannedNumberFillsTheFieldAndStartsTheShoot() {
        val (activity, fragment) = open()
        pickPlan(activity, fragment)
        HomeSession.tap(fragment.binding.ivScanner)
        waitUntil { activity.catlogingOcrFragment.isAdded }
        val scanner = activity.catlogingOcrFragment
        // The camera's preview shows for aiming, until the user turns to entering the number by hand.
        fun preview(v: View): Boolean = v is androidx.camera.view.PreviewView && v.isShown || v is android.view.ViewGroup && (0 until v.childCount).any { preview(v.getChildAt(it)) }
        waitUntil { scanner.view?.let(::preview) == true }
        compose.onNodeWithText("Enter manually").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertTrue(!preview(scanner.requireView()))
        // What ML Kit's result callback writes: the recognised text, into the field's state.
        val recognised = mutableStateOf("")
        recognised.value = "MH12DE1433"
        BottomCardConfirmClick(recognised, scanner.viewModel, activity, scanner)()
        waitUntil { !scanner.isAdded }
        assertEquals("MH12DE1433", fragment.binding.etSkuName.text.toString())
        proceed(activity, fragment)
        assertEquals("MH12DE1433", SdkHolder.spyne!!.foreignSkuId)
    }
}
