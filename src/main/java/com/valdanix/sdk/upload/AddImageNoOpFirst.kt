/*
 * A shared parameterless callback object whose invocation has no effect.
 */
package com.valdanix.sdk.upload

internal object AddImageNoOpFirst : Function0<Unit> {
    override fun invoke() {
    }
}
