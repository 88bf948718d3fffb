/*
 * Click handler that adds 180 to miscRotationAngle and flips miscVisibility, so each click
 * reverses both.
 */
package com.valdanix.sdk.upload

import androidx.compose.runtime.MutableState

internal class MiscToggleClick(
    private val miscRotationAngle: MutableState<Float>,
    private val miscVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        miscRotationAngle.value += 180
        miscVisibility.value = !miscVisibility.value
    }
}
