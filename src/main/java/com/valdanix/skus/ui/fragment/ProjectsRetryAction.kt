/*
 * Callback that calls retry on the fragment's adapter.
 */
package com.valdanix.skus.ui.fragment

internal class ProjectsRetryAction(
    private val fragment: AllSkuFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.adapter.retry()

    }
}
