/*
 * Gives ripples the light-theme default color derived from the primary color and the light-theme
 * default alpha for black content, whatever the actual theme. The file-level suppression lets it
 * use APIs deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galtetia.myresource.common.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme to override the default alpha and color of the ripple.
 */
internal object RepublicRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color =
        RippleTheme.defaultRippleColor(
            MaterialTheme.colors.primary,
            lightTheme = true
        )

    /**
     * Black content with lightTheme = true selects the light-theme alpha values.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color.Black, lightTheme = true)
}
