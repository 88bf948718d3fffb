package com.fentarex.ui.theme

// The names the Compose screens import, for the colours in Color.kt.
val blackBgColor = BlackBgColor
val blackTen = BlackTen
val blackTextColor = BlackTextColor
val blackTwenty = BlackTwenty
val chipBgColor = ChipBgColor
val chipTextColor = ChipTextColor
val grayTextColor2 = GrayTextColor2
val missingImagesText = MissingImagesText
val primary = Primary
val primaryTwenty = PrimaryTwenty
val progressColor = ProgressColor
val validationScreenBgColor = ValidationScreenBgColor
val whiteBgColor = WhiteBgColor
val whiteTextColor = WhiteTextColor
