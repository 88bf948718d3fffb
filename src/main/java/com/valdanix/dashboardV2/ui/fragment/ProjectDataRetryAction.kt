/*
 * A no-argument callback that retries loading the fragment's paged project list.
 */
package com.valdanix.dashboardV2.ui.fragment

class ProjectDataRetryAction(private val fragment: NewHomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.projectPagedAdapter.retry()
    }
}
