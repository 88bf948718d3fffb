/*
 * Turns the fragment's background-plan fetch into a callback that takes no arguments.
 */
package com.valdanix.catlogingocr

internal class FetchBackgroundPlansAction(private val fragment: ShootConfigurationFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchBackgroundPlans()
    }
}
