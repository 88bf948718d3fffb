/*
 * Drives each onboarding path through the real activities under Robolectric: SplashActivity is
 * launched and must route to OnboardingActivity, whose Compose screen is found by its texts,
 * filled in and clicked, while the stub backend is seeded with users, enterprises and teams
 * beforehand. Every test starts the backend first, then calls openOnboarding (directly or through
 * enterEmail or signInWithGoogle), which sets host; the helpers that start activities or read the
 * view model need host set. Success is judged by the next started activity, the saved preferences
 * and the backend's records.
 */
package com.valdanix.onboarding

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import backend.StubBackend
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.valdanix.base.network.Resource
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.activity.OnboardingActivity
import com.valdanix.onboarding.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The start and onboarding jobs, each from the launcher activity, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    /**
     * An empty rule attaches no activity of its own; its finders search whatever Compose content
     * is live, here the OnboardingActivity each test builds by hand.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so the application context is read on every use rather than when the test object
     * is made.
     */
    private val context get() = BaseApplication.context
    /**
     * Set by openOnboarding; reading it before then throws, so nextStart(host) and
     * ViewModelProvider(host) need a screen opened first.
     */
    private lateinit var host: OnboardingActivity

    @Before
    fun setUp() {
        // The backend's URL must be in the BASE_URL preference before any activity starts, since
        // SplashActivity reads it.
        OnboardingRun.startBackend()
    }

    private fun pref(key: String) = Utilities.getPreference(context, key)

    /** Launches SplashActivity, which must route to onboarding, and opens that screen. */
    private fun openOnboarding() {
        // launch also starts the manifest's content providers, then returns the intent
        // SplashActivity routes to.
        val next = OnboardingRun.launch()
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        host = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        waitForText("Welcome to ValdaNix")
    }

    /**
     * waitUntil fails with IllegalStateException on timeout; this turns it into an AssertionError
     * that lists every text on screen and the latest toast.
     */
    private fun waitForText(text: String, substring: Boolean = true) = try {
        OnboardingRun.waitUntil {
            // Finders can throw while no Compose content is attached yet; that counts as not shown
            // yet rather than a failure.
            runCatching { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("no \"$text\" on screen: " + runCatching { OnboardingRun.texts(compose) }.getOrNull() +
            " toast: " + ShadowToast.getTextOfLatestToast())
    }

    private fun click(text: String, substring: Boolean = true) {
        waitForText(text, substring)
        // The click goes through the node's OnClick semantics action, not a touch. With the
        // default substring match, "Continue" would also match "Continue with Google", which is
        // why exact buttons pass substring = false.
        compose.onNodeWithText(text, substring).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun type(index: Int, text: String) {
        // Fields are counted in tree order: index 2 waits until at least three editable nodes
        // exist, then types into the third.
        OnboardingRun.waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
    }

    /** Get started, the email, continue. */
    private fun enterEmail(email: String) {
        openOnboarding()
        click("Get started", substring = false)
        waitForText("Let's start")
        // An empty email skips typing, so Continue is pressed on a blank field.
        if (email.isNotEmpty()) type(0, email)
        click("Continue", substring = false)
    }

    /** Sign-in with Google: the sign-in service is a stand-in, so its answer for [email] is handed back as it would be. */
    private fun signInWithGoogle(email: String) {
        openOnboarding()
        click("Get started", substring = false)
        click("Continue with Google")
        val signIn = nextStart(host)
        // The account answer is built from the email alone and handed back through receiveResult
        // to the request host just started, as an OK result.
        val answer = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google")))
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(host).receiveResult(signIn, Activity.RESULT_OK, answer)
    }

    private fun nextStart(activity: Activity): Intent {
        var next: Intent? = null
        OnboardingRun.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    private fun seedUser(email: String, password: String?, enterprise: String = "Ent " + UUID.randomUUID()): StubBackend.User {
        // Random ids and names keep each call's enterprise, team and user apart from those of
        // earlier calls.
        val e = StubBackend.Enterprise("ent-" + UUID.randomUUID(), enterprise, "key-" + UUID.randomUUID(), "Automobile", "cat")
        StubBackend.enterprises[e.id] = e
        // The seeded team is the enterprise's "Default" team with the flag true;
        // userOfSeveralEnterprisesPicksOneThenATeam adds one with false.
        val t = StubBackend.Team("team-" + UUID.randomUUID(), "Default", e.id, true)
        StubBackend.teams[t.id] = t
        // Users are keyed by email; a null password is the case that leads to the OTP screen in
        // existingUserSignsInWithOtp.
        return StubBackend.User("usr-" + UUID.randomUUID(), email, "Existing", password, e.id, t.id).also { StubBackend.users[email] = it }
    }

    private fun assertHomeWithSession(user: StubBackend.User) {

        // A sign-in counts only if home is the next activity started and the user's token and
        // email were saved.
        assertEquals(MainV2Activity::class.java.name, nextStart(host).component?.className)
        assertEquals(user.token, pref(AppConstants.AUTH_KEY))
        assertEquals(user.email, pref(AppConstants.USER_EMAIL))
        // A second start goes straight home.
        assertEquals(MainV2Activity::class.java.name, OnboardingRun.launch().component?.className)
    }

    private fun unique(domain: String = "example.com") = "u" + UUID.randomUUID().toString().take(8) + "@" + domain

    @Test
    fun startShowsGetStartedAndSavesDeviceDetails() {
        openOnboarding()
        // The first launch alone must have saved the OS, the default language and the
        // improve-shoot flag.
        assertEquals("Android", pref(AppConstants.OS))
        assertEquals("English", pref(AppConstants.LANG_NAME))
        assertTrue(Utilities.getBool(context, AppConstants.SHOW_IMPROVE_SHOOT))
        // The next start serves the stored language data: the server's own JSON, as the first fetch gave it.
        val splash = OnboardingRun.runUntilNextStart(SplashActivity::class.java).first
        // Both sides are parsed into Gson trees, whose equality compares structure, so whitespace
        // and formatting in the raw file don't matter.
        assertEquals(com.google.gson.JsonParser.parseString(java.io.File("src/main/res/raw/english.json").readText()),
            (splash.onboardingViewModel.getLanguagesData.value as Resource.Success).value)
    }

    @Test
    fun existingUserSignsInWithPassword() {
        val user = seedUser(unique(), "s3cret")
        enterEmail(user.email)
        // A wrong password: the server's message under the field, and no one is signed in.
        waitForText("Enter your password")
        type(0, "wrong")
        click("Sign in", substring = false)
        waitForText("Wrong password", substring = false)
        // No started activity and no auth token: the wrong password left the user signed out.
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(pref(AppConstants.AUTH_KEY))
        // performTextInput adds to what the field holds, so "wrong" is cleared before the right
        // password goes in.
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        type(0, "s3cret")
        click("Sign in", substring = false)
        assertHomeWithSession(user)
    }

    @Test
    fun existingUserSignsInWithOtp() {
        val user = seedUser(unique(), null)
        enterEmail(user.email)
        waitForText("Verify your email")
        // Once the timer has run out, resend asks the server for a new code, and that code signs in.
        val first = StubBackend.otpFor(user.email)
        // Advancing the main looper's clock by 31 seconds runs the timer's delayed posts at once,
        // without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        // The label the timer leaves is the one the resend link answers to.
        click(LanguageDataParsingApp.getValueForAppScreenKey("loginScreenResendLinkText", "logInScreen")!!, substring = false)
        // Waiting for the stored code to change proves the resend reached the backend before the
        // new code is typed.
        OnboardingRun.waitUntil { StubBackend.otpFor(user.email) != first }
        type(0, StubBackend.otpFor(user.email)!!)
        click("Verify", substring = false)
        assertHomeWithSession(user)
    }

    @Test
    fun wrongOtpShowsTheServersMessage() {
        val user = seedUser(unique(), null)
        enterEmail(user.email)
        waitForText("Verify your email")
        type(0, "000000")
        click("Verify", substring = false)
        // The message checked is the exact text of the server's error, shown on the screen.
        waitForText("Invalid OTP", substring = false)
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(pref(AppConstants.AUTH_KEY))
    }

    @Test
    fun emptyEmailAsksForOne() {
        enterEmail("")
        waitForText("Please enter your email", substring = false)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val user = seedUser(unique(), "s3cret")
        enterEmail(user.email)
        click("Forgot password?")
        waitForText("We have sent a password reset link to")
        val vm = ViewModelProvider(host)[OnboardingViewModel::class.java]
        OnboardingRun.waitUntil { vm.forgetPasswordRes.value is Resource.Success }
    }

    @Test
    fun newUserIsAskedForAnEnterpriseThenAnOtp() {
        // A new random domain, so no seeded user or enterprise shares it and the flow takes the
        // new-enterprise path.
        val email = unique("new-" + UUID.randomUUID().toString().take(6) + ".com")
        enterEmail(email)
        waitForText("Let's create your new enterprise")
        type(0, "New User")
        type(1, "Fresh Motors " + UUID.randomUUID().toString().take(6))
        type(2, "9876543210")
        click("Continue", substring = false)
        waitForText("Verify your email")
        type(0, StubBackend.otpFor(email)!!)
        click("Verify", substring = false)
        // This build (app_name ValdaNix) lets no one create an enterprise by email: the code's own gate.
        OnboardingRun.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("invite only") == true }
        // No token was saved, so the blocked creation left no session behind.
        assertNull(pref(AppConstants.AUTH_KEY))
    }

    @Test
    fun takenEnterpriseNameIsFlagged() {
        val taken = seedUser(unique(), "x").let { StubBackend.enterprises[it.enterpriseId]!!.name }
        enterEmail(unique("other-" + UUID.randomUUID().toString().take(6) + ".com"))
        waitForText("Let's create your new enterprise")
        type(0, "New User")
        type(1, taken)
        type(2, "9876543210")
        // The country sheet, swiped back down without a pick, closes.
        click("+91", substring = false)
        waitForText("Search", substring = false)
        // A 2000-pixel swipe from the top of the search field drags the sheet far below the
        // screen; the test then waits until "Search" is gone before going on with +91 unchanged.
        compose.onNodeWithText("Search", substring = false).performTouchInput { swipeDown(startY = top, endY = top + 2000f) }
        OnboardingRun.waitUntil { compose.onAllNodesWithText("Search", substring = false).fetchSemanticsNodes().isEmpty() }
        click("Continue", substring = false)
        waitForText("Enterprise name not available")
    }

    @Test
    fun changeLanguageRestartsInThePickedLanguage() {
        openOnboarding()
        click("Change")
        var dialog: DialogFragment? = null
        OnboardingRun.waitUntil {
            // The language dialog is found by its tag and is a view-based fragment, so its rows
            // are searched with findText; the wait lasts until its view exists and holds a "Hindi"
            // row.
            dialog = host.supportFragmentManager.findFragmentByTag("StartOnboardingFragment") as DialogFragment?
            dialog?.view?.let { findText(it, "Hindi") } != null
        }
        findText(dialog!!.requireView(), "Hindi")!!.performClick()
        val restart = nextStart(host)
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // Picking a language saves its code and name and finishes host, which is the state the
        // restart reads.
        assertEquals("hi", pref(AppConstants.LANG_CODE))
        assertEquals("Hindi", pref(AppConstants.LANG_NAME))
        assertTrue(host.isFinishing)
        // The restart loads the picked language's data and opens the start screen, which names it.
        val next = OnboardingRun.runUntilNextStart(SplashActivity::class.java, restart).second
        host = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        waitForText("Hindi", substring = false)
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null when no view
     * in the tree matches.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun userOfSeveralEnterprisesPicksOneThenATeam() {
        val domain = "fleet-" + UUID.randomUUID().toString().take(6) + ".com"
        val first = seedUser(unique(domain), "x", "North Fleet")
        seedUser(unique(domain), "x", "South Fleet")
        // A second, non-default team in the first enterprise, which the user finds by typing part
        // of its name.
        val team = StubBackend.Team("team-" + UUID.randomUUID(), "The Night Shift", first.enterpriseId, false)
        StubBackend.teams[team.id] = team
        val email = unique(domain)
        // The new address shares the domain of both seeded users, and the test expects both
        // enterprises to be listed before joining.
        signInWithGoogle(email)
        // A row is picked by a tap on its name.
        waitForText("North Fleet")
        waitForText("Create enterprise", substring = false)
        click("North Fleet", substring = false)
        waitForText("Let's join a team")
        type(0, "Night")
        waitForText("The Night Shift")
        // Each team's count of users reads with its label, as "Users: 0".
        waitForText("Users: 0", substring = false)
        click("The Night Shift", substring = false)
        assertHomeWithSession(StubBackend.users[email]!!)
        // The backend's record of the new user must point at the team tapped, not the enterprise's
        // default one.
        assertEquals(team.id, StubBackend.users[email]!!.teamId)
    }

    @Test
    fun newGoogleUserCreatesAnEnterprise() {
        val email = unique("new-" + UUID.randomUUID().toString().take(6) + ".com")
        signInWithGoogle(email)
        waitForText("Let's create your new enterprise")
        type(0, "New User")
        type(1, "Fresh Motors " + UUID.randomUUID().toString().take(6))
        type(2, "9876543210")
        click("Continue", substring = false)
        // The user exists only once the backend has handled the enterprise creation, so the test
        // waits for it before reading the record.
        OnboardingRun.waitUntil { StubBackend.users[email] != null }
        val user = StubBackend.users[email]!!
        assertHomeWithSession(user)
        // The creator of the enterprise is saved as its owner.
        assertTrue(Utilities.getBool(context, AppConstants.IS_OWNER))
    }
}
