package com.valdanix.dashboardV2.ui.fragment

import androidx.lifecycle.Observer

/**
 * Hash follows the wrapped function, so observers that are equal by equals also share a hash code.
 */
internal class NewHomeFragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is NewHomeFragmentObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
