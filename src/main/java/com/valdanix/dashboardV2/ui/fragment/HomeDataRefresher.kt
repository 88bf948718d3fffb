/*
 * Callable that reloads the fragment's home data when invoked.
 */
package com.valdanix.dashboardV2.ui.fragment

class HomeDataRefresher(
    private val fragment: NewHomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getHomeData()
    }
}
