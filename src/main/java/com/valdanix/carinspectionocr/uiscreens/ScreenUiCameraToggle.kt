/*
 * Maps one flag onto three visibility states. True shows the second bottom card and hides the
 * first card and the camera preview. False does the reverse.
 */
package com.valdanix.carinspectionocr.uiscreens

import androidx.compose.runtime.MutableState

class ScreenUiCameraToggle(
    private val showSecondBottomCard: MutableState<Boolean>,
    private val showFirstBottomCard: MutableState<Boolean>,
    private val showCameraPreview: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(onButtonClicked: Boolean) {
        showSecondBottomCard.value = onButtonClicked
        showFirstBottomCard.value = !onButtonClicked
        showCameraPreview.value = !onButtonClicked
    }
}
