package com.valdanix.dashboardV2

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.StubBackend
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.ui.dialog.CreditWalletDialog
import com.valdanix.dashboardV2.ui.dialog.LogoutDialog
import com.valdanix.dashboardV2.ui.fragment.HelpSupportFragment
import com.valdanix.dashboardV2.ui.fragment.UserPolicyFragment
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.onboarding.activity.OnboardingActivity
import com.valdanix.updateuser.UpdateUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account jobs of the home screen's profile menu, signed in against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class HomeAccountTest {

    private val context get() = BaseApplication.context
    private lateinit var email: String

    @Before
    fun signIn() {
        email = "owner${System.nanoTime()}@home.example"
        HomeSession.signIn(email, "Home Motors ${System.nanoTime()}")
    }

    private fun host(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.Theme_AppCompat_Light) }

    private fun <F : Fragment> show(activity: FragmentActivity, fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun logoutEndsTheSessionClearsItAndReturnsToOnboarding() {
        val activity = host()
        val dialog = LogoutDialog()
        dialog.showNow(activity.supportFragmentManager, "LogoutDialog")

        dialog.binding.llLogout.performClick()

        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(activity.application).nextStartedActivity; next != null }
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        assertNull(Utilities.getPreference(context, AppConstants.AUTH_KEY))
        assertNull(Utilities.getPreference(context, AppConstants.USER_ID))
        // The backend setting survives, so signing in again reaches the same backend.
        assertEquals(AppConstants.BASE_URL, Utilities.getPreference(context, com.valdanix.sdk.needs.AppConstants.BASE_URL))
    }

    @Test
    fun updatedNameIsSentAndSavedAsTheUsersName() {
        val fragment = show(host(), UpdateUserFragment())
        // What typing in the name field saves.
        Utilities.savePrefrence(context, AppConstants.USER_NAME_EIDTED, "Renamed Owner")

        fragment.updateUserName()

        waitUntil { Utilities.getPreference(context, AppConstants.USER_NAME) == "Renamed Owner" }
        assertEquals("Renamed Owner", StubBackend.users[email]!!.name)
    }

    @Test
    fun creditWalletShowsTheEnterpriseAndTeamCredits() {
        Utilities.savePrefrence(context, AppConstants.ENTERPRISE_CREDITS, "120")
        Utilities.savePrefrence(context, AppConstants.TEAM_CREDITS, "35")
        val dialog = CreditWalletDialog()
        dialog.showNow(host().supportFragmentManager, "CreditWalletDialog")

        assertEquals("120", dialog.binding.tvEnterpriseCreditCount.text.toString())
        assertEquals("35", dialog.binding.tvTeamCreditCount.text.toString())
        assertEquals(Utilities.getPreference(context, AppConstants.TEAM_NAME), dialog.binding.tvTeamCredit.text.toString())
    }

    @Test
    fun helpAndSupportOpensTheWidgetPageItIsGiven() {
        val url = "https://console.example/freshworks-widget?email=$email"
        val fragment = show(host(), HelpSupportFragment().apply {
            arguments = android.os.Bundle().apply { putString("url", url) }
        })

        assertEquals(url, shadowOf(fragment.binding.webView as WebView).lastLoadedUrl)
    }

    @Test
    fun privacyPolicyShowsTheBundledText() {
        val fragment = show(host(), UserPolicyFragment())
        val policy = context.resources.openRawResource(R.raw.privacy_policy).bufferedReader().use { it.readText() }

        val shown = fragment.binding.tvContent.text.toString()
        assertTrue(shown.contains(policy.trim().lines().first().trim()))
    }
}
