/*
 * Checks that RefreshAuthToken.refresh replaces a stale AUTH_KEY with the token the backend holds
 * for the SDK's user. The backend gets an enterprise that matches Spyne's key and category and one
 * default team. An SDK instance built for a host's user is placed in SdkHolder. refresh completes
 * in the background, so the test polls the preference instead of reading it once.
 */
package com.valdanix.sdk.sdk

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.ShootRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The SDK's token is refreshed by signing its user up again with the host's key. */
@RunWith(RobolectricTestRunner::class)
class RefreshAuthTokenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubBackend.shutdown()

    @Test
    fun theUsersNewTokenIsStored() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // The enterprise carries Spyne.apiKey and Spyne.categoryId, so a sign-up with the host's
        // key finds it.
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Host", Spyne.apiKey!!, "Automobiles", Spyne.categoryId!!)
        StubBackend.teams["team-1"] = StubBackend.Team("team-1", "Default", "ent-1", true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }).build().let { SdkHolder.spyne = it }
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, "stale")

        RefreshAuthToken(context, ShootRepository()).refresh()
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for at most 10 seconds; if "stale" is still stored at the end, the
        // assertion below fails against the backend's token.
        while (Utilities.getPreference(context, AppConstants.AUTH_KEY) == "stale" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(StubBackend.users["driver@host.example"]!!.token, Utilities.getPreference(context, AppConstants.AUTH_KEY))
    }
}
