package com.valdanix.sdk.upload

// Click handler that intentionally does nothing.
internal object TransformingImageButtonClick : () -> Unit {
    override fun invoke() {
    }
}
