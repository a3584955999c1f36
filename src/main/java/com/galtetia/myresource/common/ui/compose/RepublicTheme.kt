@file:Suppress("DEPRECATION_ERROR")

package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Theme for the application
 *
 * @param darkTheme whether to use the dark theme
 * @param content content to render
 */
@Composable
fun RepublicTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // MaterialTheme provides its own LocalRippleTheme. The provider therefore sits inside its
    // content so RepublicRippleTheme takes precedence for everything rendered within.
    MaterialTheme(
        colors = lightColors,
        typography = typography,
        content = {
            CompositionLocalProvider(
                LocalRippleTheme provides RepublicRippleTheme,
                content = content
            )
        }
    )
}
