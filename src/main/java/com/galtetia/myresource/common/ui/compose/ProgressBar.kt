/*
 * Embeds the view-based RepublicProgressBar in Compose through AndroidView. It is sized at 64dp
 * and gets the given content description for screen readers. Padding is converted to pixels once
 * per composition and applied when the view is created, and the update block then calls show() on
 * it.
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

/**
 * Basic progress bar
 *
 * @param modifier modifier to apply to the progress bar
 * @param contentDescription description of the progress bar for screen readers
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    contentDescription: String = stringResource(ResourceIds.progressBarDescription)
) {
    // View.setPadding takes whole pixels, so 8dp is converted with the current density and
    // truncated; at density 2.75 this gives 22.
    val progressBarPadding = LocalDensity.current.run { 8.dp.toPx() }.toInt()

    // The 64dp size follows the caller's modifier in the chain, and mergeDescendants = false keeps
    // this description on its own node.
    val sized = modifier.size(64.dp).semantics(mergeDescendants = false) {
        this.contentDescription = contentDescription
    }

    // factory runs only when the view is created, while update runs after it and again on
    // recompositions.
    AndroidView(
        factory = { context: Context ->
            RepublicProgressBar(context).apply {
                setPadding(
                    progressBarPadding,
                    progressBarPadding,
                    progressBarPadding,
                    progressBarPadding
                )
            }
        },
        modifier = sized,
        update = {
            it.show()
        }
    )
}
