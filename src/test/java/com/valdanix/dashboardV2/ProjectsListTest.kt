package com.valdanix.dashboardV2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.valdanix.R
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ProcessedProject
import com.valdanix.skus.ui.dialog.SkuFilterDialog
import com.valdanix.skus.ui.dialog.UsersSkuFilterDialog
import com.valdanix.skus.ui.fragment.AllSkuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The projects list as home's "view all" opens it: paged from the backend, filtered by status, and by user with a paged search. */
@RunWith(RobolectricTestRunner::class)
class ProjectsListTest {

    // "View all" waits for the filter tabs that the project counts and the user/team checks build.
    private fun openProjects(tabs: Int = 3): Pair<MainV2Activity, AllSkuFragment> =
        HomeSession.start().let { it to HomeSession.openProjects(it, tabs) }

    /** Taps the word of the row of [list] whose title reads [title], as a finger would. */
    private fun clickRow(list: RecyclerView, title: String) {
        var row: View? = null
        waitUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }
            row != null
        }
        HomeSession.tap(row!!.findViewById(R.id.tvTitle))
    }

    private fun names(fragment: AllSkuFragment) = fragment.adapter.snapshot().items.map { it.skuName }

    @Test
    fun projectsListShowsTheUsersProjectsNewestFirst() {
        HomeSession.signIn("lister${System.nanoTime()}@home.example", "List Motors ${System.nanoTime()}")
        HomeSession.createProject("First car")
        Thread.sleep(5)
        HomeSession.createProject("Second car")

        val fragment = openProjects().second
        waitUntil(30000) { names(fragment).size >= 2 }
        assertEquals(listOf("Second car", "First car"), names(fragment))
    }

    @Test
    fun aUserFilterChosenThroughThePagedSearchKeepsThatUsersProjects() {
        val app = HomeSession.signIn("filter${System.nanoTime()}@home.example", "Filter Motors ${System.nanoTime()}")
        val member = StubBackend.User("usr-member-${System.nanoTime()}", "member${System.nanoTime()}@home.example", "Member",
            null, app.getString("enterpriseId"), app.getString("teamId"), "member")
        StubBackend.users[member.email] = member
        HomeSession.createProject("Owner car")
        HomeSession.createProject("Member car", member.token)

        val (activity, fragment) = openProjects(tabs = 4)
        waitUntil(30000) { names(fragment).size == 2 }
        // The users tab is there once the backend reports more than one user.
        clickRow(activity.findViewById(R.id.rvFilters), "Users")
        var dialog: UsersSkuFilterDialog? = null
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<UsersSkuFilterDialog>().firstOrNull(); dialog?.isResumed == true }
        val users = { dialog!!.userSubFilterPagingAdapter!!.snapshot().items }
        waitUntil { users().size == 2 }

        // A search that matches nobody empties the list; clearing it brings everyone back.
        val search = dialog!!.binding.etSearch as EditText
        search.setText("nobody-here")
        waitUntil { users().isEmpty() }
        search.setText("")
        waitUntil { users().size == 2 }

        val row = users().indexOfFirst { it.user_id == member.userId }
        dialog!!.onItemClick(dialog!!.binding.rvFilter, row, users()[row])
        dialog!!.binding.btnApply.performClick()

        waitUntil(30000) { names(fragment) == listOf("Member car") }
    }

    @Test
    fun aCatalogAndAThreeSixtyProjectProcessingTogetherKeepTheListWithTheirWaits() {
        val token = HomeSession.signIn("busy${System.nanoTime()}@home.example", "Busy Motors ${System.nanoTime()}").getString("base64Token")
        val skus = listOf(0, 1).map { ProcessedProject.make(token, "Busy car $it", listOf("front_view.jpg" to "Exterior"), videoProject = it) }
        skus.forEach { StubBackend.skus[it]!!["processUntil"] = System.currentTimeMillis() + 7_200_000 }

        val fragment = openProjects().second
        // The 360 project's wait-time answer starts the list's timer, which reads the processing status of every processing row.
        waitUntil(30000) { fragment.adapter.snapshot().items.size == 2 }
        assertEquals(listOf(true, true), fragment.adapter.snapshot().items.map { (it.processingStatus?.timeRemaining ?: 0) > 0 })
    }

    @Test
    fun aStatusFilterKeepsTheProjectsInThatState() {
        HomeSession.signIn("status${System.nanoTime()}@home.example", "Status Motors ${System.nanoTime()}")
        HomeSession.createProject("Draft car")
        HomeSession.processProject("Done car")

        val (activity, fragment) = openProjects()
        waitUntil(30000) { names(fragment).size == 2 }
        clickRow(activity.findViewById(R.id.rvFilters), "Status")
        var dialog: SkuFilterDialog? = null
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<SkuFilterDialog>().firstOrNull(); dialog?.isResumed == true }
        clickRow(dialog!!.binding.rvFilters, "Completed (1)")
        dialog!!.binding.btnApply.performClick()

        waitUntil(30000) { names(fragment) == listOf("Done car") }
    }
}
