/*
 * Draws the localized "continue" label for a bottom-card button in black, 14sp Inter semibold and
 * centred, using the modifier passed at construction.
 */
package com.valdanix.carinspectionocr.uiscreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.valdanix.R
import com.valdanix.onboarding.LanguageDataParsingApp

class BottomCardContinueText(
    private val modifier: Modifier
) {
    /**
     * invoke takes a RowScope so it matches the shape of a button's row content lambda.
     */
    @Composable
    operator fun invoke(button: RowScope) {
        // The label comes from the "ocrScreen" language data on each composition.
        Text(text = LanguageDataParsingApp.getValueForAppScreenKey("continue", "ocrScreen"),
            modifier = modifier,
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            textAlign = TextAlign.Center
        )
    }
}
