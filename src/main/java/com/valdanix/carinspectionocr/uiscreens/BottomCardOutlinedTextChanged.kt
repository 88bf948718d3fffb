/*
 * The 17-character cap applies to the raw input, before removeWhiteSpace runs on it.
 */
package com.valdanix.carinspectionocr.uiscreens

import androidx.compose.runtime.MutableState
import com.valdanix.needs.utils.removeWhiteSpace

class BottomCardOutlinedTextChanged(
    private val outlinedText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(eventTextInput: String) {
        outlinedText.value = eventTextInput.take(17).removeWhiteSpace()
    }
}
