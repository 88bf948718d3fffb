/*
 * Callable that reloads the project count, reading the fragment's count body at each call.
 */
package com.valdanix.dashboardV2.ui.fragment

class ProjectCountRefresher(
    private val fragment: NewHomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getProjectCount(fragment.projectCountBody)
    }
}
