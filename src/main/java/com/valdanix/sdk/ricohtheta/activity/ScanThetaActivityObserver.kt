/*
 * Forwards every LiveData change straight to the wrapped function, which is also exposed as the
 * function delegate that equality and hashing rely on.
 */
package com.valdanix.sdk.ricohtheta.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class ScanThetaActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(o: Any?): Boolean {
            // Any Observer that is also a FunctionAdapter qualifies, so an adapter of another
            // class wrapping the same function counts as equal.
            return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == o.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            // Hashing the same delegate keeps hashCode consistent with equals.
            return getFunctionDelegate().hashCode()
        }

    }
