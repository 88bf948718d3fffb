/*
 * Click handler that always passes true to the supplied onButtonClicked.
 */
package com.valdanix.carinspectionocr.uiscreens

class CoachmarkBottomCardButtonClick(
    private val onButtonClicked: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onButtonClicked(true)
    }
}
