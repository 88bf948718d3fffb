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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A project renamed from its menu: an empty name is refused, a good one reaches the backend and the phone. */
@RunWith(RobolectricTestRunner::class)
class RenameDialogTest {

    @Test
    fun aProjectIsRenamedFromItsMenuAndAnEmptyNameIsRefused() {
        HomeSession.signIn("rename${System.nanoTime()}@home.example", "Rename Motors ${System.nanoTime()}")
        val skuId = HomeSession.processProject("Car 1")
        // The rename goes to the app's second API address, pointed at the stub as well.
        com.valdanix.needs.AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // The dialog's title word, as the language data of a real sign-in holds it.
        runBlocking {
            val dao = SpyneAppDatabase.getInstance(BaseApplication.context).languageDataDao()
            val english = JSONObject(dao.getLanguageData("en")!!.data)
            english.getJSONObject("App").getJSONObject("commonApp").put("vinStockBoxText", "VIN / Stock")
            dao.insertLanguageData(LanguageDataApp("en", english.toString()))
        }
        val skus = AppDatabase.getInstance(BaseApplication.context).skuDao()
        val sku = Sku(uuid = "rename-${System.nanoTime()}", skuName = "Car 1").apply {
            this.skuId = skuId; projectId = StubBackend.skus[skuId]!!["projectId"] as String }
        skus.insertSku(sku)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.valdanix.R.style.AppTheme)
        ViewModelProvider(activity)[HomeViewModel::class.java].selectedSkuForRename = sku
        val menu = RenameSkuDialog()
        menu.show(activity.supportFragmentManager, "menu")
        shadowOf(Looper.getMainLooper()).idle()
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
}
