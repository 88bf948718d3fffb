/*
 * Signs in a fresh owner, adds a second team to that owner's enterprise in the stub backend, then
 * walks the switch dialog from the profile: tap the enterprise's name, wait for its two teams, tap
 * "Second team". It then checks that the saved TEAM_ID and TEAM_NAME preferences follow the pick,
 * that IS_OWNER is still true once the dialog is gone, and that the stub backend's user record now
 * names the new team. Every step is polled with waitUntil because the dialog's lists and the
 * refreshed session arrive asynchronously.
 */
package com.valdanix.dashboardV2

import backend.StubBackend
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.GenericAdapter
import com.valdanix.dashboardV2.ui.dialog.SwitchEnterpriseDialog
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Switching team from the profile menu: the enterprise list, its teams, then a refreshed session in the chosen team. */
@RunWith(RobolectricTestRunner::class)
class SwitchTeamTest {

    @Test
    fun choosingAnotherTeamRefreshesTheSessionIntoIt() {
        val app = HomeSession.signIn("switcher${System.nanoTime()}@home.example", "Switch Motors ${System.nanoTime()}")
        val enterpriseId = app.getString("enterpriseId")
        // The team's id is built from the enterprise id, which makes it unique to this run's
        // enterprise.
        StubBackend.teams["team-second-$enterpriseId"] = StubBackend.Team("team-second-$enterpriseId", "Second team", enterpriseId, false)

        // openProfile returns the home activity with the profile open; the switch entry is found
        // there.
        val home = HomeSession.openProfile()
        HomeSession.tap(home.findViewById(R.id.tvSwitchEnterprise))
        var found: SwitchEnterpriseDialog? = null
        // The dialog must be resumed before its lists are read.
        waitUntil { found = home.supportFragmentManager.fragments.filterIsInstance<SwitchEnterpriseDialog>().firstOrNull(); found?.isResumed == true }
        val dialog = found!!

        // Returns an empty list when the adapter is missing or not a GenericAdapter, so polled
        // size checks don't throw.
        fun items(rv: androidx.recyclerview.widget.RecyclerView) = (rv.adapter as? GenericAdapter<*>)?.listItems.orEmpty()
        // A row is picked by a tap on its name, as a finger picks it.
        fun name(rv: androidx.recyclerview.widget.RecyclerView, id: Int, text: String): android.widget.TextView {
            var shown: android.widget.TextView? = null
            // Only a name whose text matches and which isShown counts, so the tap lands on a
            // visible, bound row.
            waitUntil { shown = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<android.widget.TextView>(id) }
                .firstOrNull { it.text.toString() == text && it.isShown }; shown != null }
            return shown!!
        }
        // The enterprise's name comes from the sign-in response.
        HomeSession.tap(name(dialog.binding.rvEnterprise, R.id.tvEnterpriseName, app.getString("enterpriseName")))

        // The two teams are the sign-in's team and the one added above.
        waitUntil { items(dialog.binding.rvEnterpriseTeam).size == 2 }
        // The picked team's id is read from the list, which gives the value the preferences must
        // take.
        val second = items(dialog.binding.rvEnterpriseTeam).map { it as GetEnterpriseTeamResponse.Data.TeamDetail }
            .first { it.teamName == "Second team" }
        HomeSession.tap(name(dialog.binding.rvEnterpriseTeam, R.id.tvTeamName, "Second team"))

        val context = BaseApplication.context
        // The saved team id changing is the sign that the session refresh has finished.
        waitUntil { Utilities.getPreference(context, AppConstants.TEAM_ID) == second.teamId }
        assertEquals("Second team", Utilities.getPreference(context, AppConstants.TEAM_NAME))
        // The refreshed session's owner flag, which the credit wallet's View needs, stays as the backend says.
        waitUntil { !dialog.isAdded }
        // The owner flag is read only after the dialog has gone, so it is the value left after the
        // switch.
        assertEquals(true, Utilities.getBool(context, AppConstants.IS_OWNER, false))
        // The backend's user record must also point at the new team.
        waitUntil { StubBackend.users.values.first { it.userId == app.getString("userId") }.teamId == second.teamId }
    }
}
