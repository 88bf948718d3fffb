/*
 * Opens the shoot configuration screen against a StubBackend server and works it by taps. setUp
 * registers a user, builds an SDK object and places it in SdkHolder, then loads category data
 * before any screen is built. item waits until a recycler row is bound and laid out, so a tap
 * lands where the row is drawn. One test starts from a stored configuration and checks what the
 * confirm button saves; the other starts with none.
 */
package com.valdanix.sdk.shoot.ui

import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The SDK's shoot settings, picked by touch (native graphics: the words take their real size, so a tap finds them where
 * the screen draws them).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShootConfigurationActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val configs by lazy { ShootConfigurationRepository(context) }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }).build().also { com.valdanix.sdk.sdk.SdkHolder.spyne = it }
        // runBlocking returns only when the category fetch is done, so the data is in place before
        // the activity is built.
        runBlocking { ShootRepository().getCategoryData() }
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** Row [position] of [list] once the screen has laid it out. */
    private fun item(list: RecyclerView, position: Int): View {
        // A row counts once its view is laid out and the list has no layout pending; before that
        // its position on screen could still move.
        waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.let { it.isLaidOut && !list.isLayoutRequested } == true }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theUserPicksABackgroundAndANumberPlateAndTheyAreKeptForTheirShoots() {
        // The stored configuration has isOriginal true, which the box must show and the box tap
        // below must clear.
        configs.saveShootConfiguration(ShootConfiguration("driver@host.example", false, "1", "bg-1.png", "indoor", "studio", frames = 8, isOriginal = true))
        val controller = Robolectric.buildActivity(ShootConfigurationActivity::class.java,
            Intent(context, ShootConfigurationActivity::class.java)).setup()
        val screen = controller.get()
        // The adapters fill after setup, so the wait is for the backend's three backgrounds and
        // one number plate.
        waitUntil { (screen.binding.rvBackground.adapter?.itemCount ?: 0) == 3 && (screen.binding.rvNumberPlate.adapter?.itemCount ?: 0) == 1 }
        assertTrue(screen.binding.chkOriginal.isChecked)
        // None of the three views may show its listed string.
        assertTrue(listOf(screen.binding.chkOriginal, screen.binding.tvConfigSubtitle, screen.binding.tvTitleBar).none { it.text.toString() in setOf("Chk original", "Config subtitle", "Title bar") })

        // Taps where the third background's id, the plate, the box and the button are drawn.
        OnboardingRun.tap(item(screen.binding.rvBackground, 2).findViewById(com.valdanix.sdk.R.id.tvBgId))
        // The taps run in order: third background, first plate, original box, then confirm.
        OnboardingRun.tap(item(screen.binding.rvNumberPlate, 0).findViewById(com.valdanix.sdk.R.id.ivNumberPlate))
        OnboardingRun.tap(screen.binding.chkOriginal)
        OnboardingRun.tap(screen.binding.btnConfirmConfig)

        // Confirm finishes the screen, and the saved configuration is read only after that.
        waitUntil { screen.isFinishing }
        val saved = configs.getShootConsfiguration("driver@host.example", false)!!
        // The third background row saves bgId "3", the plate row saves "1", and the box tap turns
        // isOriginal off.
        assertEquals("3", saved.bgId)
        assertEquals("1", saved.numberPlateId)
        assertFalse(saved.isOriginal!!)
    }

    @Test
    fun aFirstTimeUserWithNoStoredConfigurationStillSeesTheBackgrounds() {
        val screen = Robolectric.buildActivity(ShootConfigurationActivity::class.java,
            Intent(context, ShootConfigurationActivity::class.java)).setup().get()
        // With nothing stored, the background list must still fill with the backend's three items.
        waitUntil { (screen.binding.rvBackground.adapter?.itemCount ?: 0) == 3 }
    }
}
