/*
 * Wraps a one-argument function as a nullable-value LiveData Observer that forwards every value to
 * it.
 */
package com.valdanix.skus.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: Function1<T?, Unit>
) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    /**
     * A fresh wrapper around the same function equals the one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate, matching equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
