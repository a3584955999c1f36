// The app's Compose typography that RepublicTheme names; the tree has no definition. Material's defaults, but for the
// headings the screens use for titles and messages (h1 96sp, h2 60sp by default), which get readable sizes.
package com.galtetia.myresource.common.ui.compose

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only h1 and h2 are passed, so every other style keeps the Typography constructor's default. The
 * two that are given set just weight and size.
 */
val typography = Typography(
    h1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 20.sp),
    h2 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 18.sp),
)
