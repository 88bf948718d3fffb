/*
 * A scroll-state callback: when scrolling is reported, it waits one second on the handler, then
 * re-extends the fab and clears the scrolling flag.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.os.Handler

class FabExtendDelayer(
    private val handler: Handler,
    private val fragment: NewHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isScrolling: Boolean) {
        if (isScrolling) {
            handler.postDelayed({
                fragment.binding.fab.extend()
                fragment.isScrolling.value = false
            }, 1000)
        }
    }
}
