/*
 * Shows a loading state: a ProgressBar centered above a short status text. Both sit in a box that
 * fills the available space and centers its content. The text defaults to the in-progress string
 * resource.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galtetia.myresource.R.string as ResourceIds

@Composable
fun InProgress(
  modifier: Modifier = Modifier,
  text: String = stringResource(id = ResourceIds.in_progress_text),
) {
  // The caller's modifier comes before fillMaxSize, so outer padding shrinks the area the column
  // is centered in.
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    Column {
      ProgressBar(
        modifier = Modifier
          .align(Alignment.CenterHorizontally),
      )
      // The 8 dp top padding sets the text apart from the bar. Center alignment keeps it under the
      // bar when the two differ in width.
      Text(
        text = text,
        modifier = Modifier
          .padding(top = 8.dp)
          .align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.body1,
      )
    }
  }
}

/**
 * The preview shows the default text inside RepublicTheme.
 */
@Preview
@Composable
private fun PreviewInProgress() {
  RepublicTheme {
    InProgress()
  }
}
