/*
 * Loads five weights of the Inter typeface from bundled font resources as font families, then
 * builds a Material typography that sets just h2, body1 and body2.
 */
package com.valdanix.sdk.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valdanix.sdk.R

val InterRegular = FontFamily(Font(R.font.inter_regular))
val InterBold = FontFamily(Font(R.font.inter_bold))
val InterSemiBold = FontFamily(Font(R.font.inter_semibold))
val InterLight = FontFamily(Font(R.font.inter_light))
val InterMedium = FontFamily(Font(R.font.inter_medium))

/**
 * h2 and body1 use the regular family and body2 the medium one, while every other style keeps the
 * Typography constructor defaults.
 */
val Typography = Typography(
    h2 = TextStyle(fontFamily = InterRegular), body1 = TextStyle(fontFamily = InterRegular),
    body2 = TextStyle(fontFamily = InterMedium)
)
