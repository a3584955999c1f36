/*
 * Shows a view-based progress widget inside Compose at a fixed 40dp size, with an accessibility
 * description that defaults to a localized loading string. The view is created once with
 * density-scaled padding, and show() is then called on it from the update block.
 */
package com.galtetia.myresource.common.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar

@Composable
fun SmallProgressBar(
  modifier: Modifier = Modifier,
  contentDescription: String = stringResource(ResourceIds.loading_text),
) {
  // View padding is in pixels, so 2dp is scaled by the current density and truncated: at density
  // 2.75 that gives 5.5, stored as 5.
  val progressBarPadding = with(LocalDensity.current) { 2.dp.toPx().toInt() }
  AndroidView(
    factory = { context: Context ->
      RepublicProgressBar(context).apply {
        setPadding(progressBarPadding, progressBarPadding, progressBarPadding, progressBarPadding)
      }
    },
    modifier = modifier.size(40.dp).semantics { this.contentDescription = contentDescription },
    update = {
      it.show()
    },
  )
}
