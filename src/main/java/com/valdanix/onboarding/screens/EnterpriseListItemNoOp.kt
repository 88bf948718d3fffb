/*
 * A zero-argument function that does nothing, usable wherever an empty action is required.
 */
package com.valdanix.onboarding.screens

internal object EnterpriseListItemNoOp : () -> Unit {
    override fun invoke() {
    }
}
