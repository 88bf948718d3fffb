package com.valdanix.renamedialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.StubBackend
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.onboarding.LanguageDataApp
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.skus.ui.dialog.DraftSkuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A project's menu: a rename (an empty name refused, a good one reaching the backend and the phone), a draft resumed. */
@RunWith(RobolectricTestRunner::class)
class RenameDialogTest {

    private val skus get() = AppDatabase.getInstance(BaseApplication.context).skuDao()

    /** A signed-in user's project "Car 1" on the backend; returns its SKU id. */
    private fun signedInProject(): String {
        HomeSession.signIn("rename${System.nanoTime()}@home.example", "Rename Motors ${System.nanoTime()}")
        // The rename goes to the app's second API address, pointed at the stub as well.
        com.valdanix.needs.AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // The dialog's title word, as the language data of a real sign-in holds it.
        runBlocking {
            val dao = SpyneAppDatabase.getInstance(BaseApplication.context).languageDataDao()
            val english = JSONObject(dao.getLanguageData("en")!!.data)
            english.getJSONObject("App").getJSONObject("commonApp").put("vinStockBoxText", "VIN / Stock")
            dao.insertLanguageData(LanguageDataApp("en", english.toString()))
        }
        return HomeSession.processProject("Car 1")
    }

    /** The project's menu, as the projects list opens it for the SKU the phone stores with [status]. */
    private fun menuOn(skuId: String, status: String): Pair<AppCompatActivity, RenameSkuDialog> {
        val sku = Sku(uuid = "rename-${System.nanoTime()}", skuName = "Car 1").apply {
            this.skuId = skuId; projectId = StubBackend.skus[skuId]!!["projectId"] as String; this.status = status }
        skus.insertSku(sku)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.valdanix.R.style.AppTheme)
        ViewModelProvider(activity)[HomeViewModel::class.java].selectedSkuForRename = sku
        val menu = RenameSkuDialog()
        menu.show(activity.supportFragmentManager, "menu")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to menu
    }

    @Test
    fun aProjectIsRenamedFromItsMenuAndAnEmptyNameIsRefused() {
        val skuId = signedInProject()
        val (activity, menu) = menuOn(skuId, "Completed")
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
        waitUntil(30000) { skus.getSkuBySkuId(skuId)?.skuName == "KA01AB1234" }
        assertEquals("KA01AB1234", StubBackend.skus[skuId]!!["skuName"])
    }

    @Test
    fun aDraftProjectShowsItsDraftAndResumesItsShootInTheSdk() {
        val skuId = signedInProject()
        val (activity, menu) = menuOn(skuId, "Draft")
        menu.binding.openBtn.performClick()
        waitUntil(30000) { (activity.supportFragmentManager.fragments.firstOrNull { it is DraftSkuDialog } as DraftSkuDialog?)
            ?.binding?.btnStartShoot?.isEnabled == true }
        val draft = activity.supportFragmentManager.fragments.first { it is DraftSkuDialog } as DraftSkuDialog
        assertEquals("Car 1", draft.binding.tvProject.text.toString())

        draft.binding.btnStartShoot.performClick()
        var sdk: android.content.Intent? = null
        waitUntil(30000) { sdk = shadowOf(activity).nextStartedActivity; sdk != null }
        assertEquals(com.valdanix.sdk.sdk.SignupSDKActivity::class.java.name, sdk!!.component!!.className)
        assertTrue(com.valdanix.sdk.sdk.SdkHolder.spyne!!.syncProject())
    }
}
