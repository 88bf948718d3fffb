/*
 * Each new wrapper around the same lambda compares equal and hashes alike, so a lookup by equality
 * with a fresh wrapper finds the one registered earlier.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a plain function to a LiveData observer; equality follows the wrapped function. */
internal class ExteriorFramesObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter is compared by its delegate, so a wrapper of
     * another class around the same lambda also matches.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
