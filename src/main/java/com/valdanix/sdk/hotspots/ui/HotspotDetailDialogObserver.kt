/*
 * Adapts a plain function into a lifecycle Observer that passes each emitted value on unchanged.
 */
package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.Observer

internal class HotspotDetailDialogObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Two wrappers of the same function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is HotspotDetailDialogObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
