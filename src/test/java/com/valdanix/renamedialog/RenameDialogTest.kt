package com.valdanix.renamedialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.onboarding.LanguageDataApp
import com.valdanix.sdk.BaseApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenameDialogTest {

    @Test
    fun emptyNameIsRefusedAndNothingIsRenamed() {
        // The screen's texts come from the stored language data, as after sign-in.
        val english = JSONObject(BaseApplication.context.resources.openRawResource(com.valdanix.R.raw.english)
            .bufferedReader().use { it.readText() })
        english.getJSONObject("App").put("commonApp", JSONObject().put("vinStockBoxText", "VIN / Stock"))
        runBlocking {
            SpyneAppDatabase.getInstance(BaseApplication.context).languageDataDao()
                .insertLanguageData(LanguageDataApp("en", english.toString()))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.valdanix.R.style.AppTheme)
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        val sku = Sku(uuid = "u1", skuName = "Car 1").apply { skuId = "s1"; projectId = "p1" }
        viewModel.selectedSkuForRename = sku
        var renamed = false
        viewModel.refreshUpdatedSkuNameOnProject.observeForever { renamed = true }

        val dialog = RenameDialog()
        dialog.show(activity.supportFragmentManager, "rename")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Car 1", dialog.binding.etSkuName.text.toString())

        dialog.binding.etSkuName.setText("   ")
        dialog.binding.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, dialog.binding.tvWarning.visibility)
        assertEquals("Car 1", sku.skuName)
        assertEquals(false, renamed)
    }
}
