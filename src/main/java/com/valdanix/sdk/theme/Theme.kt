/*
 * Builds a dark and a light Material color palette from imported color constants, and declares two
 * theme composables that each take content and a dark-mode flag defaulting to the system setting.
 */
package com.valdanix.sdk.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

import com.fentarex.ui.theme.Primary
import com.fentarex.ui.theme.Purple500
import com.fentarex.ui.theme.Purple700
import com.fentarex.ui.theme.Teal200

/**
 * The dark palette differs from the light one only in its primary color, sharing the variant and
 * secondary.
 */
private val DarkColorPalette = darkColors(
    primary = Primary,
    primaryVariant = Purple700,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200
)

@Composable
fun SpyneTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
}

@Composable
fun AnimatedSplashScreenDemoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
}
