package com.fentarex.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads 0xAARRGGBB, so the first byte is alpha and FF is opaque.
 */
val Primary = Color(0xFF4600F2)
/**
 * Primary at alpha 0x33, which is 51/255, about 20%.
 */
val PrimaryTwenty = Color(0x334600F2)
val PrimaryDisable = Color(0xFFF8C198)
val PrimaryMediumLight = Color(0x33FC791A)
/**
 * 0x51 is 81/255, about 32% of the same orange as PrimaryMediumLight.
 */
val PrimaryLight = Color(0x51FC791A)

val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val Select = Color(0xEDBFFFB7)
val Unselect = Color(0xFFDBDBDB)

val Cursor = Color(0xFF9CA3DB) // #9ca3db

val RedBoder = Color(0xFFF84833)
val BlackSixty = Color(0x99000000)

// Border
val WhiteTen = Color(0x1AFFFFFF)  // transparent-border-white-ten
val BlackTen = Color(0x1A000000)          // To enable the mask of 10%
val BlackTwenty = Color(0x33000000)     // To enable the mask of 20%

// Text colour
val BlackTextColor = Color(0xFF000000) // #000
val WhiteTextColor = Color(0xFFFFFFFF)  // #fff
val GrayTextColor = Color(0x99FFFFFF)  // #fff - 60%
val GrayTextColor2 = Color(0x99000000)   // #000 - 60%
val TitleTextColor = Color(0xFF000000)  // #000000
/**
 * 0x9A is 154/255, one step above the 0x99 in GrayTextColor2, so the two do not compare equal.
 */
val DescriptionTextColor = Color(0x9A000000)  // #000000 - 60%
val HighlightTextColor = Color(0xFFF84833) // #f84833

// Progress Circle Colour
val ProgressBgColor = Color(0xFFCFCFCF)
val ProgressColor = Color(0xFF11C223)

// Image Tag Colour
val BadImageColor = Color(0xFFEE9595)
val GoodImageColor = Color(0xB2027A48)

val ScreenBgColor = Color(0xFFF9F9FE) // #F9F9FE

// Training Card Colours
val ClassifyingProgressCardBoder = Color(0x0AE9E9E9)

// Chip Colours
val ChipTextColor = Color(0xFF363F72) // #363F72
val ChipBgColor = Color(0xFFEEF0F8) // #EEF0F8

// Divider
val DividerLineColor = Color(0x05000000) // #05000000

// Output Card
val OutputCardBgColor = Color(0xFFF6F6F6) // #F6F6F6

// Bottom Navigation
val BottomNavBgColor = Color(0xFF2A2831) // #2A2831

// White
val WhiteBgColor = Color(0xFFFFFFFF) // #FFFFFF

// Black
val BlackBgColor = Color(0xFF1C1B1F) // #1C1B1F

// Header
val Button = Color(0x20000000) // #20000000

val PurpleBgColor = Color(0xFF8828E8) // #8828E8
val SalmonBgColor = Color(0xFFFF665C) // #FF665C
val HotPinkBgColor = Color(0xFFE754FF) // #E754FF
val LilacBgColor = Color(0xFFD26CF5) // #D26CF5
val GrayBgColor = Color(0x19D9D9D9) // #19D9D9D9
val GrayBorderColor = Color(0xFF7B7B7B) // #7B7B7B
/**
 * An alpha of 00 draws nothing, whatever the RGB part holds.
 */
val PurpleBorderColor = Color(0x007B7B7B) // #007B7B7B

// Navigation color
val UnSelectedBottomNavText = Color(0x3BCAC4D0) // #3BCAC4D0

val Training = Color(0xFFFCF9EE) // #FCF9EE
val Inference = Color(0xFFFCF3EC) // #FCF3EC
val Completed = Color(0xFFEBF4FA) // #EBF4FA

val GalleryPermissionCircle = Color(0x0A4600F2) // #0A4600F2

val MissingImagesText = Color(0xFFB54708) // #B54708

/**
 * Same value as ScreenBgColor, but changing one leaves the other as it is.
 */
val ValidationScreenBgColor = Color(0xFFF9F9FE) // #F9F9FE
