package com.valdanix.sdk.shoot.ui

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as an Observer, so the same function can be matched again later.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * The hash follows the wrapped function, keeping it consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
