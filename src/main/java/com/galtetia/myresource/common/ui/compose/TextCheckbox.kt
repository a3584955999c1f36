/*
 * Draws a checkbox and a label in one row, and the whole row, padded 8dp, is the click target that
 * calls onClick. The checkbox only mirrors the checked value passed in, and the label cross-fades
 * when its text changes.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

@Composable
fun TextCheckbox(
  text: String,
  checked: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.clickable(onClick = onClick).padding(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With onCheckedChange null the checkbox has no click handler of its own, so taps on it reach
    // the row's clickable.
    Checkbox(
      modifier = Modifier.padding(end = 4.dp),
      checked = checked,
      onCheckedChange = null,
    )

    Crossfade(targetState = text) {
      Text(
        text = it,
        modifier = Modifier.padding(horizontal = 8.dp),
        fontFamily = FontFamily.Default,
        style = TextStyle.Default,
      )
    }
  }
}
