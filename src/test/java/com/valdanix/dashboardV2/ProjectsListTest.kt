package com.valdanix.dashboardV2

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.valdanix.R
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ProcessedProject
import com.valdanix.skus.ui.dialog.SkuFilterDialog
import com.valdanix.skus.ui.dialog.TeamsSkuFilterDialog
import com.valdanix.skus.ui.dialog.UsersSkuFilterDialog
import com.valdanix.skus.ui.fragment.AllSkuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The projects list as home's "view all" opens it: paged from the backend, filtered by status, by user with a paged search and by team; each filter's Close. */
@RunWith(RobolectricTestRunner::class)
class ProjectsListTest {

    // "View all" waits for the filter tabs that the project counts and the user/team checks build.
    private fun openProjects(tabs: Int = 3): Pair<MainV2Activity, AllSkuFragment> =
        HomeSession.start().let { it to HomeSession.openProjects(it, tabs) }

    /** The row of [list] whose [id] text reads [title], scrolled fully into view as a finger scrolls the list to it. */
    private fun rowOf(list: RecyclerView, title: String, id: Int = R.id.tvTitle): View {
        var row: View? = null
        waitUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == title }
            if (row == null && list.canScrollHorizontally(1)) list.scrollBy(list.width / 2, 0)
            row != null
        }
        list.scrollBy(row!!.left.coerceAtLeast(0), 0)
        return row!!
    }

    /** Taps the word of the row of [list] whose title reads [title], as a finger would. */
    private fun clickRow(list: RecyclerView, title: String, id: Int = R.id.tvTitle) =
        HomeSession.tap(rowOf(list, title, id).findViewById(id))

    /** The filter dialog that the tab [title] of the projects list opens. */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> filter(activity: MainV2Activity, title: String): T {
        clickRow(activity.findViewById(R.id.rvFilters), title)
        var dialog: T? = null
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); dialog?.isResumed == true }
        return dialog!!
    }

    /** A finger's drag of a filter sheet by its [heading] to the window's top, as on a phone whose screen shows only the sheet's first part. */
    private fun dragUp(heading: View) {
        val root = heading.rootView
        val y = IntArray(2).also { heading.getLocationInWindow(it) }[1] + heading.height / 2f
        val x = root.width / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, at: Float, t: Long) =
            android.view.MotionEvent.obtain(start, start + t, action, x, at, 0).also { root.dispatchTouchEvent(it) }.recycle()
        send(android.view.MotionEvent.ACTION_DOWN, y, 0)
        (1..10).forEach { send(android.view.MotionEvent.ACTION_MOVE, y - y * it / 10, it * 16L) }
        send(android.view.MotionEvent.ACTION_UP, 0f, 176)
        waitUntil { IntArray(2).also { heading.getLocationInWindow(it) }[1] + heading.height < y }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /** Taps [dialog]'s Close and waits until it is gone, and the second that the filter tabs let pass between two taps. */
    private fun close(dialog: androidx.fragment.app.DialogFragment, button: View) {
        HomeSession.tap(button)
        waitUntil { !dialog.isAdded }
        Thread.sleep(1000)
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
        val closed = filter<UsersSkuFilterDialog>(activity, "Users")
        close(closed, closed.binding.ivClose)
        val dialog = filter<UsersSkuFilterDialog>(activity, "Users")
        val users = { dialog.userSubFilterPagingAdapter!!.snapshot().items }
        waitUntil { users().size == 2 }

        // A search that matches nobody empties the list; clearing it brings everyone back.
        val search = dialog.binding.etSearch
        search.setText("nobody-here")
        waitUntil { users().isEmpty() }
        search.setText("")
        waitUntil { users().size == 2 }

        clickRow(dialog.binding.rvFilter, member.name, R.id.tvUserName)
        dragUp(dialog.binding.tvFilterTitle)
        HomeSession.tap(dialog.binding.btnApply)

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
        val closed = filter<SkuFilterDialog>(activity, "Status")
        close(closed, closed.binding.ivClose)
        val dialog = filter<SkuFilterDialog>(activity, "Status")
        // The filter-selected event is the user's pick, not the rows being shown.
        val picks = { org.robolectric.shadows.ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("event project_filters_selected ") } }
        assertEquals(0, picks())
        clickRow(dialog.binding.rvFilters, "Completed (1)")
        assertEquals(1, picks())
        HomeSession.tap(dialog.binding.btnApply)

        waitUntil(30000) { names(fragment) == listOf("Done car") }
    }

    @Test
    fun aTeamFilterKeepsThatTeamsProjectsAndItsCloseDropsThePick() {
        val app = HomeSession.signIn("teams${System.nanoTime()}@home.example", "Teams Motors ${System.nanoTime()}")
        val enterpriseId = app.getString("enterpriseId")
        val second = StubBackend.Team("team-second-$enterpriseId", "Second team", enterpriseId, false)
        StubBackend.teams[second.id] = second
        val member = StubBackend.User("usr-member-${System.nanoTime()}", "member${System.nanoTime()}@home.example", "Member",
            null, enterpriseId, second.id, "member")
        StubBackend.users[member.email] = member
        HomeSession.createProject("Owner car")
        HomeSession.createProject("Second team car", member.token)

        val (activity, fragment) = openProjects(tabs = 5)
        waitUntil(30000) { names(fragment).size == 2 }
        val closed = filter<TeamsSkuFilterDialog>(activity, "Teams")
        clickRow(closed.binding.rvFilter, "Second team", R.id.tvUserName)
        close(closed, closed.binding.ivClose)
        // Reopened, the team picked before the Close is not picked.
        val dialog = filter<TeamsSkuFilterDialog>(activity, "Teams")
        assertEquals(false, rowOf(dialog.binding.rvFilter, "Second team", R.id.tvUserName).findViewById<android.widget.CheckBox>(R.id.userCheckbox).isChecked)
        clickRow(dialog.binding.rvFilter, "Second team", R.id.tvUserName)
        // Picked, the row's name and its tick read on the row's colour.
        val picked = rowOf(dialog.binding.rvFilter, "Second team", R.id.tvUserName)
        val tick = picked.findViewById<android.widget.CheckBox>(R.id.userCheckbox)
        val colours = listOf(picked.findViewById<TextView>(R.id.tvUserName).currentTextColor,
            androidx.core.widget.CompoundButtonCompat.getButtonTintList(tick)!!.getColorForState(tick.drawableState, 0))
        assertEquals(listOf(true, true), colours.map { ColorUtils.calculateContrast(it, (picked.background as ColorDrawable).color) >= 4.5 })
        dragUp(dialog.binding.tvFilterTitle)
        HomeSession.tap(dialog.binding.btnApply)

        waitUntil(30000) { names(fragment) == listOf("Second team car") }
    }
}
