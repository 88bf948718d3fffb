package com.valdanix.sdk.upload

import androidx.compose.runtime.MutableState

internal class InteriorToggleClick(
    private val interiorRotationAngle: MutableState<Float>,
    private val interiorVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Each tap turns the arrow half a turn as the section opens or closes.
        interiorRotationAngle.value += 180
        interiorVisibility.value = !interiorVisibility.value
    }
}
