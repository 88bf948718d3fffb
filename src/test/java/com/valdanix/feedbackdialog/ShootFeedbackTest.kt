package com.valdanix.feedbackdialog

import android.content.Intent
import backend.StubBackend
import com.valdanix.app.BaseApplication
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ProcessedProject
import com.valdanix.onboarding.LanguageDataApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home opened for a finished shoot asks once how the shoot went; a dislike asks why. */
@RunWith(RobolectricTestRunner::class)
class ShootFeedbackTest {

    @Test
    fun finishedShootIsRatedDislikedWithAReasonAndNotAskedAgain() {
        val app = HomeSession.signIn("rater${System.nanoTime()}@home.example", "Rate Motors ${System.nanoTime()}")
        val skuId = ProcessedProject.make(app.getString("base64Token"), "Red car", listOf("front_view.jpg" to "Exterior"))
        // The feedback goes to the app's second API address, pointed at the stub as well.
        com.valdanix.needs.AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val db = SpyneAppDatabase.getInstance(BaseApplication.context)
        // The home screen's common words, as the language data of a real sign-in holds them.
        runBlocking {
            val english = JSONObject(db.languageDataDao().getLanguageData("en")!!.data)
            val common = english.getJSONObject("App").getJSONObject("commonApp")
            listOf("projectsHeader", "vinStockBoxText", "ProceedText", "Shoot Image", "Shoot Video", "null").forEach { common.put(it, it) }
            db.languageDataDao().insertLanguageData(LanguageDataApp("en", english.toString()))
        }

        val home = Robolectric.buildActivity(MainV2Activity::class.java,
            Intent(BaseApplication.context, MainV2Activity::class.java).putExtra("skuId", skuId).putExtra("isThreeSixty", false)).setup()
        // Home stores the enterprise's category settings; coming back to home then shows the popup.
        waitUntil(30000) { runBlocking { db.categoryDataDao().isPopupVisible() } == true }
        home.pause().resume()
        waitUntil(30000) { home.get().supportFragmentManager.fragments.any { it is FeedbackDialog } }
        val feedback = home.get().supportFragmentManager.fragments.first { it is FeedbackDialog } as FeedbackDialog

        feedback.binding.dislikeBtnLayout.performClick()
        waitUntil(30000) { home.get().supportFragmentManager.fragments.any { it is RatingDialog } }
        assertEquals("dislike", StubBackend.skus[skuId]!!["rating"])

        val rating = home.get().supportFragmentManager.fragments.first { it is RatingDialog } as RatingDialog
        waitUntil(30000) { rating.listOfItems.isNotEmpty() }
        rating.onItemClick(rating.binding.submitBtn, 0, rating.listOfItems[0])
        // The last reason is "other", which needs its own words.
        rating.binding.etSkuName.setText("Wheels cut off")
        rating.binding.submitBtn.performClick()
        waitUntil(30000) { StubBackend.feedback.count { it["skuId"] == skuId } == 2 }
        assertTrue("Wheels cut off" in StubBackend.feedback.last { it["skuId"] == skuId }["reasons"] as List<*>)
        waitUntil(30000) { db.shootRating().getRatingWhereFalse() == null }
    }
}
