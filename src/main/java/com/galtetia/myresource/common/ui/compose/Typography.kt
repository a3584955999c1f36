// The app's Compose typography that RepublicTheme names; the tree has no definition, so it keeps Material's defaults.
package com.galtetia.myresource.common.ui.compose

import androidx.compose.material.Typography

val typography = Typography()
