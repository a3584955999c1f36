// A radio button with its label; tapping the row selects it.
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextRadioButton(
  text: String,
  isSelected: Boolean,
  onSelect: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // clickable comes before padding, so the whole row, padding included, takes the tap and calls
  // onSelect.
  Row(
    modifier = modifier.clickable(onClick = onSelect).padding(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // onClick null leaves the RadioButton itself not clickable. Taps reach the row instead, and
    // one tap fires onSelect once.
    RadioButton(
      selected = isSelected,
      onClick = null,
    )
    Text(
      text = text,
      modifier = Modifier.padding(horizontal = 8.dp),
    )
  }
}
