/*
 * Wraps caller content in a vertically scrolling column aligned top-start, padded by the app's top
 * and bottom content dimensions plus any extra padding the caller passes.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.R.dimen as Dimens

/**
 * Padding is chained after verticalScroll, so it sits inside the scrolled area and moves with the
 * content; the resource padding and the caller's padding add together rather than one replacing
 * the other.
 */
@Composable
internal fun InsetScrollableColumn(
  modifier: Modifier = Modifier,
  padding: PaddingValues = PaddingValues(0.dp),
  content: @Composable () -> Unit,
) = Column(
  modifier = modifier
    .verticalScroll(rememberScrollState())
    .padding(
      top = dimensionResource(Dimens.contentPaddingTop),
      bottom = dimensionResource(Dimens.contentPaddingBottom),
    )
    .padding(padding),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start,
) {
  content()
}
