/*
 * Confirm handler that always calls onButtonClicked with true.
 */
package com.valdanix.carinspectionocr.uiscreens

class CoachmarkBottomCardConfirm(
    private val onButtonClicked:(Boolean)-> Unit,
) : ()-> Unit {
    override fun invoke() {
        onButtonClicked(true)
    }
}
