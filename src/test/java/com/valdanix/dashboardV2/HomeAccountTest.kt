/*
 * Drives the signed-in home screen under Robolectric against the stub backend. It covers logout
 * and signing in again, renaming the user, the credit wallet, the help widget, changing language,
 * and the policy and imprint pages. Before each test, signIn creates a fresh owner and enterprise
 * through HomeSession. Each test then opens home with HomeSession.start or openProfile. Screens
 * are waited for by polling with OnboardingRun.waitUntil. Results are checked in the shown views,
 * the saved preferences and the backend's users map.
 */
package com.valdanix.dashboardV2

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.dashboardV2.ui.fragment.UserProfileFragment
import backend.StubBackend
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.ui.dialog.CreditWalletDialog
import com.valdanix.dashboardV2.ui.dialog.LogoutDialog
import com.valdanix.dashboardV2.ui.fragment.HelpSupportFragment
import com.valdanix.dashboardV2.ui.fragment.UserPolicyFragment
import com.valdanix.dashboardV2.ui.fragment.CarlensImprintFragment
import com.valdanix.dashboardV2.ui.dialog.ChangeLanguageDialog
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.onboarding.activity.SplashActivity
import androidx.lifecycle.ViewModelProvider
import android.view.ViewGroup
import android.widget.TextView
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.onboarding.activity.OnboardingActivity
import com.valdanix.updateuser.UpdateUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account jobs of the home screen's profile menu, signed in against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class HomeAccountTest {
    /**
     * The rule is empty because Robolectric builds the activities; it only gives access to the
     * Compose nodes those activities show.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads BaseApplication.context afresh.
     */
    private val context get() = BaseApplication.context
    private lateinit var email: String

    @Before
    fun signIn() {
        // nanoTime keeps each test's email, and so its entry in StubBackend.users, distinct from
        // those of earlier tests in the same process.
        email = "owner${System.nanoTime()}@home.example"
        HomeSession.signIn(email, "Home Motors ${System.nanoTime()}")
    }

    @Test
    fun logoutFromTheProfileMenuReturnsToOnboardingWhereSigningInAgainReachesHome() {
        val home = HomeSession.openProfile()
        OnboardingRun.tap(home.findViewById(R.id.tvLogout))
        var dialog: LogoutDialog? = null
        // The lambda reassigns dialog on each poll, so after the wait it holds the resumed
        // LogoutDialog found by its tag.
        waitUntil { dialog = home.supportFragmentManager.findFragmentByTag("LogoutDialog") as LogoutDialog?; dialog?.isResumed == true }
        // A dialog's width, its question and its button's word whole on it, the word on the button it confirms with.
        assertTrue(OnboardingRun.wide(dialog!!.requireDialog()))
        val logout = LanguageDataParsingApp.getValueForAppScreenKey("logoutButton", "hamburgerMenu")
        // The dialog's texts must be exactly the question and then the localised logout word, in
        // that order.
        assertEquals(listOf("Do you want to log out?", logout), OnboardingRun.shownTexts(dialog!!.requireDialog().window!!.decorView))
        assertEquals(dialog!!.binding.llLogout, dialog!!.binding.tvLogout.parent)
        assertNotNull(dialog!!.binding.ivClose.drawable)
        // The click goes to the row that the assertion above shows to be the word's parent.
        dialog!!.binding.llLogout.performClick()

        var next: Intent? = null
        // The started activity is read from the application's shadow rather than the activity's.
        waitUntil { next = shadowOf(home.application).nextStartedActivity; next != null }
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        // Logout must clear the auth token and the user id.
        assertNull(Utilities.getPreference(context, AppConstants.AUTH_KEY))
        assertNull(Utilities.getPreference(context, AppConstants.USER_ID))
        // The backend setting survives, so signing in again reaches the same backend.
        assertEquals(AppConstants.BASE_URL, Utilities.getPreference(context, com.valdanix.sdk.needs.AppConstants.BASE_URL))

        // The onboarding is built from the very intent that logout started.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        fun click(text: String) {
            waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        }
        fun type(text: String) {
            waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput(text)
        }
        // Taps the first clickable node the onboarding shows, before waiting for the email step's
        // Continue.
        waitUntil { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty() }
        // Signs in with this test's email and the password HomeSession.signIn registered.
        type(email)
        click("Continue")
        waitUntil { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        type("secret-1")
        click("Sign in")

        waitUntil { next = shadowOf(onboarding).nextStartedActivity; next != null }
        assertEquals(MainV2Activity::class.java.name, next!!.component!!.className)
        // Signing in again saves, as the auth key, the token the stub backend holds for this user.
        assertEquals(StubBackend.users[email]!!.token, Utilities.getPreference(context, AppConstants.AUTH_KEY))
    }

    @Test
    fun updatedNameFromTheProfileIsSentAndSavedAsTheUsersName() {
        val home = HomeSession.openProfile()
        home.findViewById<View>(R.id.tvUserName).performClick()
        // One condition serves both ways: it is waited for to become true when the page opens, and
        // false when Update closes it.
        val open = { home.supportFragmentManager.fragments.any { it is UpdateUserFragment && it.isResumed } }
        waitUntil(done = open)
        // Update with the name as shown sends that name.
        waitUntil { compose.onAllNodesWithText("Update").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Update").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { !open() }
        // Owner is the user name HomeSession.signIn signs up with, so an unchanged Update sends it
        // back as is.
        assertEquals("Owner", StubBackend.users[email]!!.name)

        home.findViewById<View>(R.id.tvUserName).performClick()
        waitUntil(done = open)
        // The field is cleared before typing, so the name sent is exactly Renamed Owner.
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Renamed Owner")
        compose.onNodeWithText("Update").performSemanticsAction(SemanticsActions.OnClick)

        // Waiting on the saved preference lets the update round trip finish before the backend's
        // copy is checked.
        waitUntil { Utilities.getPreference(context, AppConstants.USER_NAME) == "Renamed Owner" }
        assertEquals("Renamed Owner", StubBackend.users[email]!!.name)
    }

    @Test
    fun homesViewCreditOpensTheWalletWithTheEnterpriseAndTeamCredits() {
        val home = HomeSession.start()
        val view = home.findViewById<View>(R.id.tvViewCredit)
        // Waits for the enterprise-credits preference as well as the shown link, so the dialog
        // opens with credit data in place.
        waitUntil { view.isShown && Utilities.getPreference(context, AppConstants.ENTERPRISE_CREDITS) != null }
        view.performClick()
        var dialog: CreditWalletDialog? = null
        waitUntil { dialog = home.supportFragmentManager.fragments.filterIsInstance<CreditWalletDialog>().firstOrNull(); dialog?.isResumed == true }

        assertTrue(OnboardingRun.wide(dialog!!.requireDialog()))
        // The shown texts, in order: a count, the available-credits label, then the enterprise
        // name and the team name, each followed by its count. Every count is expected to read 100.
        assertEquals(listOf("100", LanguageDataParsingApp.getValueForAppScreenKey("CreditsAvailable", "creditsScreen"),
            Utilities.getPreference(context, AppConstants.ENTERPRISE_NAME), "100", Utilities.getPreference(context, AppConstants.TEAM_NAME), "100"),
            OnboardingRun.shownTexts(dialog!!.requireDialog().window!!.decorView))
        assertNotNull(dialog!!.binding.ivClose.drawable)
        assertEquals("100", dialog!!.binding.tvEnterpriseCreditCount.text.toString())
        assertEquals("100", dialog!!.binding.tvTeamCreditCount.text.toString())
        assertEquals(Utilities.getPreference(context, AppConstants.TEAM_NAME), dialog!!.binding.tvTeamCredit.text.toString())
    }

    @Test
    fun helpFromTheProfileOpensTheSupportWidgetForTheUsersEnterprise() {
        val home = HomeSession.openProfile()
        OnboardingRun.tap(home.findViewById(R.id.tvFreshDesk))
        var help: HelpSupportFragment? = null
        waitUntil { help = home.supportFragmentManager.fragments.filterIsInstance<HelpSupportFragment>().firstOrNull(); help?.isResumed == true }

        // The help page's WebView URL must name the support widget and carry the user's email and
        // enterprise id as parameters.
        val url = shadowOf(help!!.binding.webView).lastLoadedUrl
        assertTrue(url, url.contains("freshworks-widget") && url.contains("email=$email") &&
            url.contains("enterprise_id=" + Utilities.getPreference(context, AppConstants.ENTERPRISE_ID)))
    }

    @Test
    fun changingTheLanguageFromTheProfileRestartsTheAppInIt() {
        val home = HomeSession.openProfile()
        OnboardingRun.tap(home.findViewById(R.id.tvLanguage))
        var hindi: View? = null
        waitUntil {
            // The language dialog is looked up by the tag StartOnboardingFragment, and each poll
            // searches its view for the Hindi row.
            val dialog = home.supportFragmentManager.findFragmentByTag("StartOnboardingFragment") as ChangeLanguageDialog?
            hindi = dialog?.view?.let { findText(it, "Hindi") }
            hindi != null
        }
        // A dialog's width on a background of its own (the code clears the window's), the title over the list.
        val dialog = home.supportFragmentManager.findFragmentByTag("StartOnboardingFragment") as ChangeLanguageDialog
        assertTrue(OnboardingRun.wide(dialog.requireDialog()))
        assertNotNull(dialog.binding.root.background)
        assertNotNull(dialog.binding.ivClose.drawable)
        assertEquals(listOf(LanguageDataParsingApp.getValueForAppScreenKey("selectLanguage", "hamburgerMenu"), "English", "Hindi", "German"),
            OnboardingRun.shownTexts(dialog.requireDialog().window!!.decorView))
        // The title's bottom edge must not fall below the list's top, so the two do not overlap.
        assertTrue(dialog.binding.tvTitle.bottom <= dialog.binding.rvLanguage.top)
        hindi!!.performClick()

        var next: Intent? = null
        waitUntil { next = shadowOf(home).nextStartedActivity; next != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        // Picking Hindi saves the code hi and starts SplashActivity while home finishes.
        assertEquals("hi", Utilities.getPreference(context, AppConstants.LANG_CODE))
        assertTrue(home.isFinishing)
    }

    /**
     * A depth-first search, visiting children in order, for the first TextView whose text equals
     * text exactly; it returns null when none matches.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun policyAndImprintOpenOverHomeAndBackClosesThem() {
        val home = HomeSession.start()
        // The provider owner is home, so this is the ViewModel home observes, and setting its
        // flags opens the pages.
        val viewModel = ViewModelProvider(home)[HomeViewModel::class.java]
        // The profile's Policy and Imprint rows (shown only under the other app name the code checks for) set these flags.
        viewModel.showPolicyFragment.value = true
        var policy: UserPolicyFragment? = null
        waitUntil { policy = home.supportFragmentManager.fragments.filterIsInstance<UserPolicyFragment>().firstOrNull(); policy?.isResumed == true }
        // The page's text must contain the first line of the raw policy resource, with surrounding
        // whitespace trimmed.
        val text = context.resources.openRawResource(R.raw.privacy_policy).bufferedReader().use { it.readText() }
        assertTrue(policy!!.binding.tvContent.text.toString().contains(text.trim().lines().first().trim()))
        // Back shows its word where the page's top bar draws it, and a tap there closes the page.
        assertNotNull(policy!!.binding.ivBack.drawable)
        OnboardingRun.tap(policy!!.binding.ivBack)
        // Back must remove the fragment from home's manager, not only hide it, for this wait to
        // end.
        waitUntil { home.supportFragmentManager.fragments.none { it is UserPolicyFragment } }

        viewModel.showCarlensImprintFragment.value = true
        var imprint: CarlensImprintFragment? = null
        waitUntil { imprint = home.supportFragmentManager.fragments.filterIsInstance<CarlensImprintFragment>().firstOrNull(); imprint?.isResumed == true }
        assertNotNull(imprint!!.binding.ivBack.drawable)
        OnboardingRun.tap(imprint!!.binding.ivBack)
        waitUntil { home.supportFragmentManager.fragments.none { it is CarlensImprintFragment } }
    }
}
