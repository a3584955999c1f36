/*
 * Shows the services available at a site, driven by a SiteLookupResult. The stateful
 * ServicesScreen collects the view model's state and turns navigator calls into id-typed
 * callbacks. The stateless overload then draws one branch per state inside a Crossfade. When
 * loading succeeds, a scrolling column shows a hero image, an optional switch-site bar, the site
 * name and address, a card per container and a report button. Each card lays out services as rows
 * of equal-weight slots. Each tap that navigates first passes a label to trackButtonClick and then
 * calls its navigation callback.
 */
package com.galtetia.myresource.services.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.ui.compose.CircleIcon
import com.galtetia.myresource.common.ui.compose.Error
import com.galtetia.myresource.common.ui.compose.InProgress

import com.galtetia.myresource.R

@Composable
fun ServicesScreen(
    viewModel: ServicesViewModel,
    navigator: ServicesActions,
) {
    // The state starts as Idle until the flow emits, so the first frame draws nothing.
    // collectAsState then recomposes this function with each new value.
    val servicesState by viewModel.state.collectAsState(initial = SiteLookupResult.Idle)
    // SiteId and ContainerId are unwrapped to their value only here. The stateless overload below
    // therefore depends only on plain lambdas and never on the view model or navigator.
    ServicesScreen(
        servicesState = servicesState,
        navigateToContainerService = { siteId, containerId, service -> navigator.openService(siteId.value, containerId.value, service) },
        navigateToSites = { navigator.openAccount(it.value) },
        navigateToReportPropertyIssue = { navigator.openContainer(it.value) },
        loadServices = viewModel::loadServices,
        trackButtonClick = { viewModel.trackButtonClick(it) },
    )
}

/**
 * Every callback here takes a SiteId. The Ok branch binds it from its own state.siteId, so child
 * composables pass only what they own, such as the container id and service.
 */
@Composable
fun ServicesScreen(
    servicesState: SiteLookupResult,
    navigateToContainerService: (SiteId, ContainerId, ContainerService) -> Unit,
    navigateToSites: (SiteId) -> Unit,
    navigateToReportPropertyIssue: (SiteId) -> Unit,
    loadServices: () -> Unit,
    trackButtonClick: (String) -> Unit,
) {
    // Crossfade fades between branches whenever servicesState changes. The lambda receives the
    // state it is drawing, which is why the branches read state and not servicesState.
    Crossfade(
        targetState = servicesState,
    ) { state ->
        when (state) {
            // Idle leaves the area blank.
            SiteLookupResult.Idle -> {}
            SiteLookupResult.InProgress -> InProgress()
            // Retry reruns loadServices directly, and no button click is tracked on this path.
            SiteLookupResult.Failed -> Error(retry = loadServices)
            is SiteLookupResult.NoSites -> NoSites(state.categoryImageId)
            is SiteLookupResult.Ok -> Ok(
                categoryImageId = state.categoryImageId,
                siteName = state.siteName,
                siteAddress = state.siteAddress,
                numberOfSites = state.numberOfSites,
                containerItems = state.containerItems,
                navigateToAvailableService = { containerId, containerService ->
                    navigateToContainerService(state.siteId, containerId, containerService)
                },
                navigateToSites = { navigateToSites(state.siteId) },
                navigateToReportPropertyIssue = { navigateToReportPropertyIssue(state.siteId) },
                trackButtonClick = trackButtonClick
            )
        }
    }
}

/**
 * Drawn when the lookup found no sites: the hero image and a fixed message, with no scrolling and
 * no actions.
 */
@Composable
private fun NoSites(
    categoryImageId: Int,
) {
    Column(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_large)),
    ) {
        HeroImage(categoryImageId)
        InlineErrorText(stringResource(R.string.no_sites_message))
    }
}

/**
 * Callbacks arrive already bound to the site id, so navigateToSites and
 * navigateToReportPropertyIssue take no arguments here.
 */
@Composable
private fun Ok(
    categoryImageId: Int,
    siteName: String,
    siteAddress: String,
    numberOfSites: String?,
    containerItems: List<ContainerItem>,
    navigateToAvailableService: (ContainerId, ContainerService) -> Unit,
    navigateToSites: () -> Unit,
    navigateToReportPropertyIssue: () -> Unit,
    trackButtonClick: (String) -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls away
    // with it instead of framing the viewport.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(
                top = dimensionResource(R.dimen.spacing_large),
                bottom = dimensionResource(R.dimen.spacing_bottom)
            ),
    ) {
        HeroImage(categoryImageId)

        // A null count hides the switch-site bar completely. A non-null string is shown exactly as
        // given.
        if (numberOfSites != null) {
            SwitchSiteButton(
                numberOfSites = numberOfSites,
                onClick = navigateToSites,
                trackButtonClick = trackButtonClick,
            )
        }

        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = siteName,
            style = MaterialTheme.typography.h5,
            color = colorResource(R.color.text_primary)
        )

        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            text = siteAddress,
            style = MaterialTheme.typography.subtitle2,
        )

        // An empty container list swaps the cards for a message. The report button below is drawn
        // in both cases.
        if (containerItems.isNotEmpty()) {
            // Cards follow list order. Each service lambda captures its own containerItem, so a
            // tapped button reports the id of the container it belongs to.
            containerItems.forEach { containerItem ->
                ContainerCard(
                    containerItem.iconId,
                    containerItem.name,
                    containerItem.containerServices
                ) { containerService ->
                    trackButtonClick(containerService.name)
                    // Tracking with the service's name runs before this navigation call.
                    navigateToAvailableService(
                        containerItem.id,
                        containerService
                    )
                }
            }
        } else {
            InlineErrorText(stringResource(R.string.no_containers_message))
        }

        ReportPropertyIssueButton(
            modifier = Modifier.padding(start = 8.dp),
            onClick = navigateToReportPropertyIssue,
            trackButtonClick = trackButtonClick,
        )
    }
}

/**
 * Coloured strip at the top of each container card, with the icon and the name centred vertically
 * in one row.
 */
@Composable
private fun Header(iconId: Int, containerName: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.header_background))
            .padding(8.dp),
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically),
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp, end = 8.dp),
            text = containerName,
            style = MaterialTheme.typography.h6,
            color = colorResource(R.color.text_primary),
        )
    }
}

@Composable
private fun ContainerCard(iconId: Int, name: String, containerServices: List<List<ContainerService?>>, onServiceButtonClick: (ContainerService) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        elevation = 2.dp
    ) {
        // IntrinsicSize.Max sizes the column to the intrinsic width of its widest child, still
        // bounded by the card.
        Column(modifier = Modifier.width(IntrinsicSize.Max)) {
            Header(iconId, name)
            Text(
                modifier = Modifier
                    .padding(8.dp),
                text = stringResource(R.string.container_services_title),
                style = MaterialTheme.typography.h2,
            )
            ContainerServices(containerServices, onServiceButtonClick)
        }
    }
}

/**
 * The outer list holds rows and each inner list holds slots. Every slot has weight 1f, so slot
 * count alone splits the width: three slots give thirds, two give halves, filled or null alike.
 */
@Composable
private fun ContainerServices(containerServices: List<List<ContainerService?>>, onServiceButtonClick: (ContainerService) -> Unit) {
    // height(IntrinsicSize.Max) makes each row as tall as its tallest button. ServiceButton's
    // fillMaxSize then stretches every button to that height, so a label wrapping to two lines
    // doesn't leave its neighbours shorter.
    containerServices.forEach { row ->
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)) {
            row.forEach { service ->
                if (service != null) {
                    // ServiceButton takes no modifier parameter, so this Box carries the row
                    // weight around it.
                    Box(
                        modifier = Modifier.weight(1f),
                    ) {
                        ServiceButton(
                            iconId = service.iconId,
                            labelId = service.labelId,
                            onClick = { onServiceButtonClick(service) }
                        )
                    }
                } else {
                    // An empty slot still takes its share of the row.
                    Spacer(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(48.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * The label is resolved once and used both as the visible text and as the semantic content
 * description of the whole column.
 */
@Composable
private fun ServiceButton(iconId: Int, labelId: Int, onClick: () -> Unit) {
    val label = stringResource(labelId)
    // clickable comes before padding, so the 8dp padding lies inside the tappable area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .padding(8.dp)
            .semantics { contentDescription = label },
    ) {
        CircleIcon(
            painter = painterResource(id = iconId),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = label,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W600,
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * The caller's modifier is applied first, so any padding it adds falls outside this button's own
 * margins.
 */
@Composable
private fun ReportPropertyIssueButton(
    onClick: () -> Unit,
    trackButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One localized string serves as the tracking label, the test tag and the visible text.
    val reportPropertyIssue = stringResource(R.string.report_property_issue)
    // The first padding is an outer margin outside the touch area. The second padding lies inside
    // the tappable region around the icon and text.
    Row(
        modifier = modifier
            .padding(8.dp)
            .clickable {
                // Tracking runs before the navigation callback.
                trackButtonClick(reportPropertyIssue)
                onClick()
            }
            .padding(8.dp)
            .testTag(reportPropertyIssue)
    ) {
        // A 20dp circular border around the 16dp icon leaves 2dp between icon and ring on each
        // side.
        Box(
            modifier = Modifier
                .size(20.dp)
                .border(1.dp, colorResource(R.color.text_primary), CircleShape)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_report_property_issue),
                contentDescription = stringResource(R.string.report_property_issue_icon_description),
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Center),
                tint = colorResource(R.color.text_primary)
            )
        }
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp),
            text = reportPropertyIssue,
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.h2
        )
    }
}

/**
 * FillWidth scales the drawable to the full width, and its height follows from the aspect ratio.
 */
@Composable
private fun HeroImage(@DrawableRes drawableId: Int) {
    Image(
        painter = painterResource(drawableId),
        contentDescription = stringResource(R.string.hero_image_description),
        modifier = Modifier
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Shared by the no-sites and no-containers cases. It uses h1 style in the error colour with 16dp
 * padding on all sides.
 */
@Composable
private fun InlineErrorText(text: String) {
    Text(
        modifier = Modifier
            .padding(16.dp),
        text = text,
        style = MaterialTheme.typography.h1,
        color = colorResource(R.color.error_text)
    )
}

/**
 * The whole surface is clickable. The count string is shown beneath the title just as the caller
 * formatted it.
 */
@Composable
private fun SwitchSiteButton(
    numberOfSites: String,
    onClick: () -> Unit,
    trackButtonClick: (String) -> Unit,
) {
    // The same string is the tracking label, the bar's content description and the leading icon's
    // description.
    val switchSite = stringResource(R.string.switch_site)
    // heightIn keeps the bar at least spacing_large tall, while longer text can still grow it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.spacing_large))
            .clickable {
                trackButtonClick(switchSite)
                onClick()
            }
            .semantics { contentDescription = switchSite },
        elevation = 2.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            CircleIcon(
                painter = painterResource(R.drawable.ic_switch_site),
                contentDescription = switchSite,
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(start = 16.dp),
            )
            // weight(1f) gives the text column all the width left over after the two icons, which
            // pushes the trailing icon to the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.switch_site),
                    style = MaterialTheme.typography.h2,
                )

                Text(
                    text = numberOfSites,
                    style = MaterialTheme.typography.subtitle1,
                )
            }

            Icon(
                painter = painterResource(R.drawable.ic_switch_site_trailing),
                contentDescription = "",
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(end = 16.dp),
            )
        }
    }
}
