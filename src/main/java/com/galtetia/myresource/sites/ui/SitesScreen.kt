/*
 * Renders the site list screen. The stateful overload collects the view model's state flow,
 * starting at Idle, and passes it to the stateless overload along with a navigation callback and a
 * reload callback. The stateless overload crossfades between four states: nothing, a progress
 * indicator, an error view whose retry reloads sites, and a lazy list. Each row shows a name and
 * an address, and tapping a row sends its SiteId to the navigation callback; the navigator
 * receives the id's raw value.
 */
package com.galtetia.myresource.sites.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.R

import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.compose.Error
import com.galtetia.myresource.common.ui.compose.InProgress

/**
 * Stateless form; Crossfade animates a transition each time sitesState changes to an unequal
 * value.
 */
@Composable
internal fun SitesScreen(
    sitesState: SiteState,
    navigateToServices: (siteId: SiteId) -> Unit,
    loadSites: () -> Unit,
) = Crossfade(targetState = sitesState) {
    when (it) {
        // Idle draws nothing, so the screen stays blank until the flow emits another state.
        SiteState.Idle -> Unit
        SiteState.Loading -> InProgress()
        // Retry reuses the same loadSites callback that the view model exposes.
        SiteState.Error -> Error(retry = loadSites)
        is SiteState.Ok -> Ok(navigateToServices = navigateToServices, state = it)
    }
}

// Collects the view model state, starting from Idle, and wires navigation into the stateless screen.
@Composable
internal fun SitesScreen(
    viewModel: SitesViewModel,
    navigator: SiteSelectionListener,
) = SitesScreen(
    sitesState = viewModel.state.collectAsState(initial = SiteState.Idle).value,
    navigateToServices = { navigator.onSiteSelected(it.value) },
    loadSites = viewModel::loadSites,
)

@Composable
private fun Ok(
    state: SiteState.Ok,
    navigateToServices: (SiteId) -> Unit,
) = LazyColumn(
    modifier = Modifier.padding(
        top = dimensionResource(R.dimen.list_padding_top),
        bottom = dimensionResource(R.dimen.list_padding_bottom)
    )
) {
    // One row per site item, in list order; an empty list shows only the top and bottom padding.
    items(items = state.siteItems) {
        SiteItem(siteItem = it, onClick = {
            navigateToServices(it.id)
        })
    }
}

/**
 * The test tag is the id's raw value, so UI tests can locate a row by site id; the click area
 * covers the padding and the divider too.
 */
@Composable
private fun SiteItem(
    siteItem: SiteItem,
    onClick: () -> Unit,
) = Column(modifier = Modifier
    .testTag(siteItem.id.value)
    .clickable(onClick = onClick)) {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        Text(
            text = siteItem.name,
            color = if (siteItem.selected) {
                LocalContentColor.current
            } else {
                colorResource(id = R.color.inactive_text)
            },
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
        )

        Text(
            text = siteItem.address,
            style = MaterialTheme.typography.body2
        )
    }
    Divider()
}
