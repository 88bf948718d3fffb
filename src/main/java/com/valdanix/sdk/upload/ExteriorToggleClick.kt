/*
 * Click handler: each call turns the shared rotation angle by 180 and flips the shared visibility
 * flag.
 */
package com.valdanix.sdk.upload

import androidx.compose.runtime.MutableState

internal class ExteriorToggleClick(
    private val exteriorRotationAngle: MutableState<Float>,
    private val exteriorVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The angle is never wrapped, so successive clicks give 0, 180, 360 and so on.
        exteriorRotationAngle.value = exteriorRotationAngle.value + 180
        exteriorVisibility.value = (!exteriorVisibility.value)
    }
}
