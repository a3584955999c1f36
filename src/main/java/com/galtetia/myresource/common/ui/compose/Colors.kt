/*
 * Named colors, plus Material light and dark palettes built from them; both palettes set the same
 * primary, secondary and error colors and leave every other slot at its Material default.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val denim = Color(0xFF004A7C)
val brightRed = Color(0xFFAC1500)
val blueCharcoal = Color(0xFF00273D)
val yellow = Color(0xFFFEC332)
val tangerine = Color(0xFFF38A00)
val gray = Color(0xFF888888)
val lightGray = Color(0xFFF3F3F3)
val santasGray = Color(0xFF9FA2AA)
val cerulean = Color(0xFF00ADEF)
val lightBlue = Color(0xFFE3F7FE)
val mediumGray = Color(0xFFDDDDDD)
val ghost = Color(0xFFD8DCE5)

val lightColors = lightColors(
    primary = denim,
    primaryVariant = blueCharcoal,
    secondary = denim,
    secondaryVariant = blueCharcoal,
    error = brightRed
)

/**
 * Only these five slots are set, so surface, background and the on-colors still come from the
 * darkColors defaults and differ from the light palette.
 */
val darkColors = darkColors(
    primary = denim,
    primaryVariant = blueCharcoal,
    secondary = denim,
    secondaryVariant = blueCharcoal,
    error = brightRed
)
