package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Button that can show progress in lieu of the button's text
 *
 * @param text text to display on the button when [inProgress] is false
 * @param enabled whether the button is enabled
 * @param inProgress whether to show the progress indicator instead of the button's text
 * @param onClick action to take when the button is clicked
 */
@Composable
fun ProgressButton(text: String, enabled: Boolean, inProgress: Boolean, onClick: () -> Unit) {
    // Crossfade fades between the progress bar and the button whenever inProgress changes.
    Crossfade(
        targetState = inProgress,
        modifier = Modifier.fillMaxWidth()
    ) { showProgress ->
        if (showProgress) {
            // Both branches use the same 72dp-high box, so the height stays the same when the
            // content swaps. The 64dp progress bar fits inside it.
            Box(
                modifier = Modifier.fillMaxWidth().height(72.dp)
            ) {
                ProgressBar(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            Box(
                modifier = Modifier.fillMaxWidth().height(72.dp)
            ) {
                // fillMaxHeight stretches the button to the full 72dp of the box.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxHeight().align(Alignment.Center),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = tangerine,
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}
