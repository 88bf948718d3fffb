/*
 * A second shared parameterless callback object that also does nothing.
 */
package com.valdanix.sdk.upload

internal object AddImageNoOpSecond : Function0<Unit> {
    override fun invoke() {
    }
}
