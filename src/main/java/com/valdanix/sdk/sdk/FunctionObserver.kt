/*
 * Adapts a plain function into a LiveData Observer by forwarding each change to it.
 */
package com.valdanix.sdk.sdk

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(data: T) = function(data)
}
