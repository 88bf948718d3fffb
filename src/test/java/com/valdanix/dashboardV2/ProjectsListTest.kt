package com.valdanix.dashboardV2

import androidx.fragment.app.FragmentActivity
import com.valdanix.R
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.skus.ui.fragment.AllSkuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The projects list pages the signed-in user's projects from the backend. */
@RunWith(RobolectricTestRunner::class)
class ProjectsListTest {

    @Test
    fun projectsListShowsTheUsersProjectsNewestFirst() {
        HomeSession.signIn("lister${System.nanoTime()}@home.example", "List Motors ${System.nanoTime()}")
        HomeSession.createProject("First car")
        Thread.sleep(5)
        HomeSession.createProject("Second car")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light)
        val fragment = AllSkuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitUntil(30000) { fragment.adapter.snapshot().items.size >= 2 }
        assertEquals(listOf("Second car", "First car"), fragment.adapter.snapshot().items.map { it.skuName })
    }
}
