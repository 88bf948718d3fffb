/*
 * A no-argument callback that reloads category data through the fragment.
 */
package com.valdanix.sdk.sdk

class CategoryDataRetry(
    private val fragment: SignUpSdkFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getCategoryData()
    }
}
