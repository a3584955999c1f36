/*
 * Shows a centered error message above a full-width outlined retry button, and a tap on the button
 * calls the caller's retry lambda. When the caller passes no texts, both come from string
 * resources, and the button label is uppercased with the device's default locale. The button's
 * test tag is its own label, so tests find it by the visible text.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galtetia.myresource.R.color as ColorIds
import com.galtetia.myresource.R.string as ResourceIds
import java.util.Locale

/**
 * Defaults call stringResource, so they resolve during composition. With the default label, a test
 * must look up the uppercased string, not the raw resource.
 */
@Composable
fun Error(
  modifier: Modifier = Modifier,
  errorText: String = stringResource(id = ResourceIds.error_text),
  buttonText: String = stringResource(id = ResourceIds.retry_button_text).uppercase(Locale.getDefault()),
  retry: () -> Unit,
) {
  // The caller's modifier is applied before fillMaxSize, so its padding or background wraps the
  // full-size area.
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    Column {
      Text(
        text = errorText,
        modifier = Modifier
          .padding(bottom = 24.dp)
          .align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
      )
      // The test tag follows buttonText, so passing a custom label also changes the tag tests must
      // use.
      OutlinedButton(
        onClick = { retry() },
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, end = 16.dp)
          .align(Alignment.CenterHorizontally)
          .testTag(buttonText),
        border = BorderStroke(1.dp, colorResource(ColorIds.button_border)),
      ) {
        Text(
          text = buttonText,
          modifier = Modifier.padding(8.dp),
          style = MaterialTheme.typography.button,
        )
      }
    }
  }
}

/**
 * The preview renders the default texts inside RepublicTheme, with a retry that does nothing.
 */
@Preview
@Composable
private fun PreviewError() {
  RepublicTheme {
    Error(retry = {})
  }
}
