package com.valdanix.renamedialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.valdanix.R
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.projectoutput.ProcessedProject
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.BaseApplication
import com.valdanix.skus.ui.dialog.DraftSkuDialog
import com.valdanix.skus.ui.fragment.AllSkuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A project's menu from the projects list and home: renames (an empty name refused, good ones reaching the backend and the list and kept there), the sheet's close and scanner, a draft resumed. */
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
        return home to menuOf(home, "Car 1")
    }

    /** The projects list once open, else home's recent projects. */
    private fun list(home: MainV2Activity): RecyclerView =
        if (home.supportFragmentManager.fragments.any { it is AllSkuFragment }) home.findViewById(R.id.rvSkus) else home.findViewById(R.id.rvMyProjects)

    /** The row that shows [name], brought to the list's top as a finger scrolls the list to it. */
    private fun rowOf(home: MainV2Activity, name: String): View {
        val row = HomeSession.row(home, name, list(home))
        list(home).scrollBy(0, row.top)
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    /** The menu of the row that shows [name], opened by a tap on its ⋮. */
    private fun menuOf(home: MainV2Activity, name: String): RenameSkuDialog {
        HomeSession.tap(rowOf(home, name).findViewById(R.id.verticalMenuBtn))
        var menu: RenameSkuDialog? = null
        waitUntil { menu = home.supportFragmentManager.fragments.filterIsInstance<RenameSkuDialog>().firstOrNull(); menu?.isResumed == true }
        return menu!!
    }

    /** The rename sheet of the row that shows [name], through its menu's Rename. */
    private fun renameOf(home: MainV2Activity, name: String): RenameDialog {
        HomeSession.tap(menuOf(home, name).binding.renameBtn)
        var dialog: RenameDialog? = null
        waitUntil { dialog = home.supportFragmentManager.findFragmentByTag("RenameDialog") as RenameDialog?; dialog?.isResumed == true }
        return dialog!!
    }

    /** Renames the row that shows [name] to [to]; the row shows the new name once the backend took it. */
    private fun rename(home: MainV2Activity, name: String, to: String) {
        val dialog = renameOf(home, name)
        dialog.binding.etSkuName.setText(to)
        HomeSession.tap(dialog.binding.confirmBtn)
        waitUntil { !dialog.isAdded }
        rowOf(home, to)
    }

    @Test
    fun twoProjectsRenamedOneAfterTheOtherKeepTheirNewNamesAndAnEmptyNameIsRefused() {
        val skuId = signedInProject()
        HomeSession.processProject("Car 2")
        val home = HomeSession.start()
        HomeSession.openProjects(home)
        val dialog = renameOf(home, "Car 1")
        assertEquals("Car 1", dialog.binding.etSkuName.text.toString())
        dialog.binding.etSkuName.setText("   ")
        HomeSession.tap(dialog.binding.confirmBtn)
        assertEquals(View.VISIBLE, dialog.binding.tvWarning.visibility)
        // Nothing was sent: a sent name holds the button until the backend answers.
        assertTrue(dialog.binding.confirmBtn.isEnabled)
        dialog.binding.etSkuName.setText("KA01AB1234")
        HomeSession.tap(dialog.binding.confirmBtn)
        rowOf(home, "KA01AB1234")
        assertEquals("KA01AB1234", StubBackend.skus[skuId]!!["skuName"])

        // After a second project's rename the first keeps its new name, and its Open passes it.
        rename(home, "Car 2", "KA02CD5678")
        HomeSession.tap(menuOf(home, "KA01AB1234").binding.openBtn)
        var output: android.content.Intent? = null
        waitUntil { output = shadowOf(home).nextStartedActivity; output != null }
        assertEquals("KA01AB1234", output!!.getStringExtra(AppConstants.SKU_NAME))
    }

    @Test
    fun twoProcessingProjectsRenamedOnHomeKeepTheirNewNames() {
        // Processing 360 projects: home's wait-time poll reloads its list, so its rows hold the Skus of the first load.
        val token = HomeSession.signIn("rename${System.nanoTime()}@home.example", "Rename Motors ${System.nanoTime()}").getString("base64Token")
        listOf("Car 1", "Car 2").forEach { name -> StubBackend.skus[ProcessedProject.make(token, name, listOf("front_view.jpg" to "Exterior"), videoProject = 1)]!!["processUntil"] = System.currentTimeMillis() + 7_200_000 }
        val home = HomeSession.start()
        rename(home, "Car 1", "KA01AB1234")
        rename(home, "Car 2", "KA02CD5678")
        val rows = list(home).let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tvProject).text.toString() } }
        assertEquals(listOf("KA02CD5678", "KA01AB1234"), rows)
    }

    @Test
    fun theMenuAndTheRenameSheetCloseAndTheSheetsScannerOpensTheVinScan() {
        signedInProject()
        val home = HomeSession.start()
        HomeSession.openProjects(home)
        val menu = menuOf(home, "Car 1")
        HomeSession.tap(menu.binding.closeBtn)
        waitUntil { !menu.isAdded }
        val closed = renameOf(home, "Car 1")
        HomeSession.tap(closed.binding.closeBtn)
        waitUntil { !closed.isAdded }
        HomeSession.tap(renameOf(home, "Car 1").binding.ivScanner)
        waitUntil { home.supportFragmentManager.fragments.any { it is com.valdanix.catlogingocr.RegistrationDataFragment && it.isResumed } }
        assertTrue(home.supportFragmentManager.fragments.none { it is RenameDialog })
    }

    @Test
    fun aCompletedProjectOpensItsOutputWithItsTeamAndOwner() {
        signedInProject()
        val (activity, menu) = menuOn()
        HomeSession.tap(menu.binding.openBtn)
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
        HomeSession.tap(menu.binding.openBtn)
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
