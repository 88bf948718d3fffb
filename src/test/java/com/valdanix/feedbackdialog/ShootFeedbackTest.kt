package com.valdanix.feedbackdialog

import android.content.Intent
import backend.StubBackend
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.catlogingocr.CatlogingOcrActivity
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.SignupSDKActivity
import org.robolectric.Shadows.shadowOf
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ProcessedProject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home opened for a finished shoot asks once how the shoot went; a dislike asks why, a like for a store review. */
@RunWith(RobolectricTestRunner::class)
class ShootFeedbackTest {

    /** From the start, a shoot finished through home's first tile: home opens for it and asks how it went. */
    private fun ratingPopup(): Triple<MainV2Activity, FeedbackDialog, String> {
        val app = HomeSession.signIn("rater${System.nanoTime()}@home.example", "Rate Motors ${System.nanoTime()}")
        val skuId = ProcessedProject.make(app.getString("base64Token"), "Red car", listOf("front_view.jpg" to "Exterior"))
        val db = SpyneAppDatabase.getInstance(BaseApplication.context)
        HomeSession.grantShootPermissions()

        // From the start, home's first shoot tile opens the shoot's configuration, whose proceed starts the SDK's shoot.
        val start = HomeSession.start()
        // Home stores the enterprise's category settings, which let it ask for a rating.
        waitUntil(30000) { runBlocking { db.categoryDataDao().isPopupVisible() } == true }
        val tiles = start.findViewById<RecyclerView>(R.id.rvFeatures)
        waitUntil { tiles.childCount > 0 }
        HomeSession.tap(tiles.getChildAt(0).let { it.findViewById<View>(R.id.tvFeatureAction) ?: it.findViewById(R.id.tvAction) })
        val shoot = Robolectric.buildActivity(CatlogingOcrActivity::class.java, next(start)).setup().get()
        waitUntil { shoot.shootConfigurationFragment.backgroundPlansAdapter != null }
        shoot.shootConfigurationFragment.binding.etSkuName.setText("KA01AB1234")
        shoot.shootConfigurationFragment.binding.btnStartShoot.performClick()
        assertEquals(SignupSDKActivity::class.java.name, next(shoot).component!!.className)
        // The SDK's end of the shoot reports the project it sent to process; home opens for it.
        SdkHolder.spyne!!.skuListener!!.onShootCompleted(skuId, false, false)
        val home = Robolectric.buildActivity(MainV2Activity::class.java, next(shoot)).setup().get()
        waitUntil(30000) { home.supportFragmentManager.fragments.any { it is FeedbackDialog } }
        return Triple(home, home.supportFragmentManager.fragments.first { it is FeedbackDialog } as FeedbackDialog, skuId)
    }

    private fun word(key: String) = LanguageDataParsingApp.getValueForAppScreenKey(key, "shootScreen")

    @Test
    fun finishedShootIsRatedDislikedWithAReasonAndNotAskedAgain() {
        val (home, feedback, skuId) = ratingPopup()
        val db = SpyneAppDatabase.getInstance(BaseApplication.context)
        // The popup's words, like and dislike each on the button it presses, no layout placeholder.
        assertEquals(listOf(word("rateExpTitle"), word("rateExpSubtitle"), word("rateExpLikeButton"), word("rateExpDislikeButton")),
            OnboardingRun.shownTexts(feedback.requireView()).take(4))
        assertTrue("Check box" !in OnboardingRun.shownTexts(feedback.requireView()))
        assertTrue(generateSequence(feedback.binding.dislikeText.parent) { it.parent }.contains(feedback.binding.dislikeBtnLayout))

        OnboardingRun.tap(feedback.binding.dislikeText)
        waitUntil(30000) { home.supportFragmentManager.fragments.any { it is RatingDialog } }
        assertEquals("dislike", StubBackend.skus[skuId]!!["rating"])

        val rating = home.supportFragmentManager.fragments.first { it is RatingDialog } as RatingDialog
        waitUntil(30000) { rating.listOfItems.isNotEmpty() && rating.binding.recyclerViewFeedback.childCount > 0 }
        // The reasons screen covers home on its own background; the "other" words wait for their reason.
        val screen = rating.requireView()
        assertEquals((screen.parent as View).height, screen.height)
        assertTrue(screen.background != null)
        val shown = OnboardingRun.shownTexts(screen)
        assertEquals(listOf(LanguageDataParsingApp.getValueForAppScreenKey("back", "draftShootFlow"), word("dislikeDialogTitle"), word("dislikeDialogSubtitle")), shown.take(3))
        assertEquals(listOf(word("dislikeDialogCancelButton"), word("dislikeDialogSubmitButton")), shown.takeLast(2))
        assertTrue(!rating.binding.tvProjectNameTitle.isShown)
        // Only the last reason, the free-text one, needs words of its own: a listed reason alone is sent as it is.
        OnboardingRun.tap(rating.binding.recyclerViewFeedback.getChildAt(0).findViewById(R.id.tvReason))
        OnboardingRun.tap(rating.binding.submitBtn)
        waitUntil(30000) { StubBackend.feedback.count { it["skuId"] == skuId } == 2 }
        assertEquals(listOf(rating.listOfItems[0].text), StubBackend.feedback.last { it["skuId"] == skuId }["reasons"])
        waitUntil(30000) { db.shootRating().getRatingWhereFalse() == null }
    }

    @Test
    fun finishedShootIsLikedAndTheStoreReviewItAsksForClosesOnItsClose() {
        // The first home, with no rating pending, set the flag that asks a liker for a store review.
        val (home, feedback, skuId) = ratingPopup()
        OnboardingRun.tap(feedback.binding.likeText)
        var review: ReviewDialog? = null
        waitUntil(30000) { review = home.supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().firstOrNull(); review?.isResumed == true }
        assertEquals("like", StubBackend.skus[skuId]!!["rating"])
        // A dialog's width on its white card: heading, words, then Not now beside Rate us; Close shows its word.
        val dialog = review!!.requireDialog()
        assertTrue(OnboardingRun.wide(dialog))
        assertEquals(listOf(word("appStoreDialogTitle"), word("appStoreDialogSubtitle"), word("appStoreDialogNotNowButton"), word("appStoreDialogRateUsButton")),
            OnboardingRun.shownTexts(dialog.window!!.decorView))
        assertNotNull(review!!.binding.closeBtn.drawable)
        OnboardingRun.tap(review!!.binding.closeBtn)
        waitUntil { home.supportFragmentManager.fragments.none { it is ReviewDialog } }
    }

    private fun next(from: android.app.Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }
}
