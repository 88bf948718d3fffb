/*
 * Click handler for the interior group that turns the arrow angle by half a turn and flips the
 * visibility flag, matching the exterior header's tap.
 */
package com.valdanix.sdk.upload

import androidx.compose.runtime.MutableState

class InteriorItemClick(private val interiorRotationAngle: MutableState<Float>,
                         private val interiorVisibility: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {

        interiorRotationAngle.value = interiorRotationAngle.value + 180f
        interiorVisibility.value = !interiorVisibility.value
    }
}
