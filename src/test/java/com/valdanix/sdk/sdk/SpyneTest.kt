/*
 * Checks the SDK's ShootBuilder from a bare Robolectric host activity. Starting a shoot, a 360
 * shoot, a reshoot or a draft launches the sign-up screen with extras and leaves the built object
 * in SdkHolder. Building also sets the global base URL from the environment. started() takes
 * intents from the host's shadow in launch order, so each call returns the next pending launch.
 */
package com.valdanix.sdk.sdk

import android.app.Activity
import android.content.Intent
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpyneTest {
    /**
     * Each onShootCompleted call is kept as (skuId, isReshoot, isThreeSixty), so the last test can
     * see what a two-argument call passes on.
     */
    private val completed = mutableListOf<Triple<String, Boolean, Boolean>>()
    private val listener = object : Spyne.SkuListener {
        override fun onSkuCreated(skuId: String) {}
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
            completed += Triple(skuId, isReshoot, isThreeSixty)
        }
    }
    /**
     * JUnit makes a new instance for each test, so each test gets its own host and a freshly
     * emptied database.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The SDK's database outlives a test; a stored category would open the shoot without sign-up.
        .also { AppDatabase.getInstance(it).clearAllTables() }

    /**
     * Each call returns a new builder on the same host, user address and listener.
     */
    private fun builder() = Spyne.ShootBuilder(host, "driver@host.example", listener)
    /** A shoot's start reads the SDK's database before its first screen starts. */
    private fun started(): Intent {
        var next: Intent? = null
        // waitUntil polls until a launch is recorded; nextStartedActivity removes the intent it
        // returns, so the also-block keeps it for the return.
        waitUntil { shadowOf(host).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    @Test
    fun aShootAndA360ShootOpenTheSdkScreensWithTheHostsSettings() {
        // ARABIC must end up stored as language code "ar", and the unique shoot id must become the
        // held object's foreignSkuId.
        builder().uniqueShootId("CAR-1").language(Language.ARABIC).build().start()
        val shoot = started()
        assertEquals("com.valdanix.sdk.sdk.SignupSDKActivity", shoot.component!!.className)
        assertFalse(shoot.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false))
        assertEquals("CAR-1", SdkHolder.spyne!!.foreignSkuId)
        assertEquals("ar", Utilities.getPreference(host, AppConstants.LANG_CODE))

        // A second build in the same test replaces the held object; the 360 start sets
        // IS_VIDEO_SHOOT to true, where the plain start left it false.
        val spyne = builder().uniqueShootId("CAR-2").build()
        spyne.startVideoThreeSixty()
        assertTrue(started().getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false))
        assertSame(spyne, SdkHolder.spyne)
    }

    @Test
    fun aReshootNamesTheSkuToShootAgain() {
        // The SKU id and a "reshoot" flag travel in the intent, while the image list stays on the
        // held object.
        builder().spyneSkuId("sku-7").reshootImageList(listOf("img-1")).build().reshoot()
        val reshoot = started()
        assertTrue(reshoot.getBooleanExtra("reshoot", false))
        assertEquals("sku-7", reshoot.getStringExtra(AppConstants.SKU_ID))
        assertEquals(listOf("img-1"), SdkHolder.spyne!!.reshootImages)
    }

    @Test
    fun aDraftIsResumedByItsStoredSku() {
        // The draft's uuid replaces the builder's spyneSkuId: "sku-7" becomes "uuid-7" on the held
        // object.
        builder().spyneSkuId("sku-7").build().resumeDraft(Sku(uuid = "uuid-7"))
        assertEquals("com.valdanix.sdk.sdk.SignupSDKActivity", started().component!!.className)
        assertEquals("uuid-7", SdkHolder.spyne!!.spyneSkuId)
    }

    @Test
    fun aTeamSwitchReachesTheEnterpriseDataOfLaterShoots() {
        // setTeamId is called on the class, before any builder exists, and a builder made
        // afterwards reports that team under "teamId".
        Spyne.setTeamId(host, "team-2")
        assertEquals("team-2", builder().build().enterpriseData()["teamId"])
    }

    @Test
    fun theEnvironmentChoosesAmongTheBackendsTheRunSet() {
        // The three URLs are global mutable fields; finally puts them back so later tests keep
        // their own addresses.
        val (live, staging, before) = Triple(AppConstants.SPYNE_BASE_URL_LIVE, AppConstants.SPYNE_BASE_URL_STAGING, AppConstants.SPYNE_BASE_URL)
        try {
            AppConstants.SPYNE_BASE_URL_LIVE = "http://localhost:8001/"
            AppConstants.SPYNE_BASE_URL_STAGING = "http://localhost:8002/"
            // PRODUCTION picks the live address; TESTING and STAGING both pick the staging one.
            builder().environment("PRODUCTION").build()
            assertEquals("http://localhost:8001/", AppConstants.SPYNE_BASE_URL)
            builder().environment("TESTING").build()
            assertEquals("http://localhost:8002/", AppConstants.SPYNE_BASE_URL)
            builder().environment("STAGING").build()
            assertEquals("http://localhost:8002/", AppConstants.SPYNE_BASE_URL)
            // With no environment given, build keeps whatever SPYNE_BASE_URL already holds; a
            // third address is set first to show this.
            AppConstants.SPYNE_BASE_URL = "http://localhost:8003/"
            builder().build()
            assertEquals("http://localhost:8003/", AppConstants.SPYNE_BASE_URL)
        } finally {
            AppConstants.SPYNE_BASE_URL_LIVE = live
            AppConstants.SPYNE_BASE_URL_STAGING = staging
            AppConstants.SPYNE_BASE_URL = before
        }
    }

    @Test
    fun aReshootsTwoArgumentEndReachesAThreeArgumentListener() {
        // The two-argument call has to arrive at the three-argument override with isThreeSixty
        // false.
        listener.onShootCompleted("sku-7", true)
        assertEquals(listOf(Triple("sku-7", true, false)), completed)
    }
}
