package com.valdanix.renamedialog

import android.os.Looper
import android.view.View
import backend.StubBackend
import com.valdanix.R
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.BaseApplication
import com.valdanix.skus.ui.dialog.DraftSkuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A project's menu from the projects list: a rename (an empty name refused, a good one reaching the backend and the list), a draft resumed. */
@RunWith(RobolectricTestRunner::class)
class RenameDialogTest {

    /** A signed-in user's project "Car 1" on the backend: sent to processing (completed), or a draft; returns its SKU id. */
    private fun signedInProject(processed: Boolean = true): String {
        HomeSession.signIn("rename${System.nanoTime()}@home.example", "Rename Motors ${System.nanoTime()}")
        return if (processed) HomeSession.processProject("Car 1")
        else HomeSession.createProject("Car 1").getJSONObject("data").getJSONArray("skusList").getJSONObject(0).getString("skuId")
    }

    /** The project's menu, as the ⋮ of its row in the projects list opens it from the program's start. */
    private fun menuOn(): Pair<MainV2Activity, RenameSkuDialog> {
        val home = HomeSession.start()
        HomeSession.openProjects(home)
        HomeSession.tap(HomeSession.row(home, "Car 1", home.findViewById(R.id.rvSkus)).findViewById(R.id.verticalMenuBtn))
        var menu: RenameSkuDialog? = null
        waitUntil { menu = home.supportFragmentManager.fragments.filterIsInstance<RenameSkuDialog>().firstOrNull(); menu?.isResumed == true }
        return home to menu!!
    }

    @Test
    fun aProjectIsRenamedFromItsMenuAndAnEmptyNameIsRefused() {
        val skuId = signedInProject()
        val (activity, menu) = menuOn()
        menu.binding.renameBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RenameDialog") as RenameDialog
        assertEquals("Car 1", dialog.binding.etSkuName.text.toString())

        dialog.binding.etSkuName.setText("   ")
        dialog.binding.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.binding.tvWarning.visibility)
        // Nothing was sent: a sent name holds the button until the backend answers.
        assertTrue(dialog.binding.confirmBtn.isEnabled)

        dialog.binding.etSkuName.setText("KA01AB1234")
        dialog.binding.confirmBtn.performClick()
        // The list's row shows the new name once the backend took it.
        HomeSession.row(activity, "KA01AB1234", activity.findViewById(R.id.rvSkus))
        assertEquals("KA01AB1234", StubBackend.skus[skuId]!!["skuName"])
    }

    @Test
    fun aCompletedProjectOpensItsOutputWithItsTeamAndOwner() {
        signedInProject()
        val (activity, menu) = menuOn()
        menu.binding.openBtn.performClick()
        var output: android.content.Intent? = null
        waitUntil { output = shadowOf(activity).nextStartedActivity; output != null }
        assertEquals(com.valdanix.projectoutput.ui.ProcessedImageActivity::class.java.name, output!!.component!!.className)
        val context = BaseApplication.context
        assertEquals(Utilities.getPreference(context, AppConstants.TEAM_NAME), output!!.getStringExtra(AppConstants.SHOOT_TEAM_NAME))
        assertEquals(Utilities.getPreference(context, AppConstants.USER_EMAIL), output!!.getStringExtra(AppConstants.SHOOT_OWNER_EMAIL))
    }

    @Test
    fun aDraftProjectShowsItsDraftAndResumesItsShootInTheSdk() {
        signedInProject(processed = false)
        val (activity, menu) = menuOn()
        menu.binding.openBtn.performClick()
        waitUntil(30000) { (activity.supportFragmentManager.fragments.firstOrNull { it is DraftSkuDialog } as DraftSkuDialog?)
            ?.binding?.btnStartShoot?.isEnabled == true }
        val draft = activity.supportFragmentManager.fragments.first { it is DraftSkuDialog } as DraftSkuDialog
        assertEquals("Car 1", draft.binding.tvProject.text.toString())
        // A dialog's width, its heading over the project's words, no layout placeholder.
        assertTrue(OnboardingRun.wide(draft.requireDialog()))
        val shown = OnboardingRun.shownTexts(draft.requireDialog().window!!.decorView)
        assertEquals(listOf("Draft project", "Start shoot to resume it where it was left", "Car 1"), shown.take(3))
        assertTrue(shown.toString(), shown.none { it in listOf("Heading", "Sub title", "Date title", "Image count", "Source name") })

        draft.binding.btnStartShoot.performClick()
        var sdk: android.content.Intent? = null
        waitUntil(30000) { sdk = shadowOf(activity).nextStartedActivity; sdk != null }
        assertEquals(com.valdanix.sdk.sdk.SignupSDKActivity::class.java.name, sdk!!.component!!.className)
        assertTrue(com.valdanix.sdk.sdk.SdkHolder.spyne!!.syncProject())
    }
}
