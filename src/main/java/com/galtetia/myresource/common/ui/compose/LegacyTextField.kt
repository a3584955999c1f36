/*
 * Embeds the view-based TextInputView in Compose: the view is built once with the caller's
 * edit-text setup and change listener, then each update pushes error, hint and text, passing empty
 * strings as null. Its content description follows the current text.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.material.textfield.TextInputEditText
import com.galtetia.myresource.common.ui.widget.TextInputView

/**
 * A compose wrapper for the [TextInputView].
 */
@Composable
fun LegacyTextField(
  text: String,
  hint: String,
  modifier: Modifier = Modifier,
  error: String = "",
  initEditText: TextInputEditText.() -> Unit = { },
  onValueChange: (String) -> Unit = { },
) {
  // AndroidView runs factory only when the view is first created, so the initEditText and
  // onValueChange from that first composition are the ones attached.
  AndroidView(
    modifier = modifier
      .fillMaxWidth()
      .semantics { contentDescription = text },
    factory = { context ->
      TextInputView(context)
        .apply {
          init(initEditText)
          setOnTextChanged(onValueChange)
        }
    },
    update = { view ->
      view.error = error.takeIf { it.isNotEmpty() }
      view.hint = hint.takeIf { it.isNotEmpty() }
      view.text = text.takeIf { it.isNotEmpty() }
    },
  )
}
