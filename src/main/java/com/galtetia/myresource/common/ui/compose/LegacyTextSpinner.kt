/*
 * Embeds the view-based TextInputSpinnerView in Compose: click callbacks and items are set when
 * the view is created, and each update re-sends items, then error, hint and text, passing empty
 * strings as null.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView

import com.galtetia.myresource.common.ui.widget.TextInputSpinnerView
import com.galtetia.myresource.common.ui.widget.TextInputSpinnerView.Item

import kotlin.collections.emptyList

/**
 * A compose wrapper for the [TextInputSpinnerView].
 */
@Composable
fun <T> LegacyTextSpinner(
  text: String,
  hint: String,
  modifier: Modifier = Modifier,
  error: String = "",
  items: List<Item<T>> = emptyList(),
  onClick: (() -> Unit)? = null,
  onItemClick: ((Item<T>) -> Unit)? = null,
) {
  AndroidView(
    modifier = modifier
      .fillMaxWidth()
      .semantics { contentDescription = text },
    factory = { context ->
      TextInputSpinnerView(context).apply {
        // Callbacks are attached only when non-null and only at creation, so one supplied on a
        // later recomposition is not wired to the existing view.
        onClick?.let(this::setOnClick)
        onItemClick?.let(this::setOnItemClick)
        // Items are also re-sent in update, so list changes reach the view after creation.
        updateItems(items)
      }
    },
    update = { view ->
      view.updateItems(items)
      view.error = error.takeIf { it.isNotEmpty() }
      view.hint = hint.takeIf { it.isNotEmpty() }
      view.text = text.takeIf { it.isNotEmpty() }
    },
  )
}
