/*
 * A no-argument callback that asks the fragment to check for a saved draft.
 */
package com.valdanix.sdk.sdk

class DraftCheckCallback(
    private val fragment: SignUpSdkFragment
) : () -> Unit {
    override fun invoke() {
        fragment.checkDraftExists()
    }
}
