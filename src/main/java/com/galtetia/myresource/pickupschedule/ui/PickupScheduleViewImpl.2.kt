package com.galtetia.myresource.pickupschedule.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.galtetia.myresource.common.domain.ServiceStatus
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.trackButtonTap
import com.galtetia.myresource.common.ui.compose.RepublicTheme
import com.galtetia.myresource.common.ui.compose.clickableSpanStyle
import com.galtetia.myresource.pickupschedule.domain.ServiceStatusUpdate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import resources.Drawables
import app.di.ResourceIds

/**
 * Uses the default locale, so month and weekday names follow the device language.
 */
private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy (EEEE)")
/**
 * This gives an hour without a leading zero and an AM/PM marker, such as "3:07 PM". Further down
 * it becomes "3:07 pm".
 */
private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

@Composable
private fun SylaDorText(onClick: () -> Unit) {
    // Lowercasing uses the default locale. The same lowercased text is shown, used as the tag and
    // sent as the tap label.
    val sylaDor = stringResource(ResourceIds.MISSED_PICKUP).lowercase()
    val reportASylaDor = buildAnnotatedString {
        append(stringResource(ResourceIds.REPORT_A_MISSED_PICKUP_START))
        append(" ")
        // The visible link text doubles as the annotation tag. onClick looks that tag up at the
        // tapped character offset, so only taps inside the styled span reach onClick.
        pushStringAnnotation(tag = sylaDor, annotation = sylaDor)
        withStyle(clickableSpanStyle()) {
            append(sylaDor)
        }
        pop()
        append("?")
    }
    ClickableText(
        text = reportASylaDor,
        style = MaterialTheme.typography.b(),
        onClick = { offset ->
            reportASylaDor.getStringAnnotations(tag = sylaDor, start = offset, end = offset)
                .firstOrNull()?.let {
                    // The tracked label is the localized string, so the same tap is recorded under
                    // different labels in different languages.
                    trackButtonTap(sylaDor)
                    onClick()
                }
        }
    )
}

@Composable
private fun NotificationsOptInText(onClick: () -> Unit) {
    val manageYourPreferences = stringResource(ResourceIds.MANAGE_YOUR_PREFERENCES)
    val serviceNotificationsOptIn = buildAnnotatedString {
        append(stringResource(ResourceIds.SERVICE_NOTIFICATIONS_OPT_IN_START))
        append(" ")
        pushStringAnnotation(tag = manageYourPreferences, annotation = manageYourPreferences)
        withStyle(clickableSpanStyle()) {
            append(manageYourPreferences)
        }
        pop()
        append(" ")
        append(stringResource(ResourceIds.SERVICE_NOTIFICATIONS_OPT_IN_END))
        append(".")
    }
    ClickableText(
        text = serviceNotificationsOptIn,
        style = MaterialTheme.typography.b(),
        onClick = { offset ->
            serviceNotificationsOptIn.getStringAnnotations(tag = manageYourPreferences, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(manageYourPreferences)
                    onClick()
                }
        }
    )
}

@Composable
private fun RefreshMapButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        TextButton(onClick = onClick) {
            Text(
                text = "Refresh Map",
                color = Color.Black,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}

@Composable
private fun RescheduleServiceText(
    scheduleAPickupOnClick: () -> Unit,
    gateCodeOnClick: () -> Unit
) {
    val scheduleAPickup = stringResource(ResourceIds.SCHEDULE_A_PICKUP).lowercase()
    val updatedYourGateCode = stringResource(ResourceIds.UPDATED_YOUR_GATE_CODE)
    val rescheduleServiceGateCode = buildAnnotatedString {
        append(stringResource(ResourceIds.RESCHEDULE_SERVICE_START))
        append(" ")
        pushStringAnnotation(tag = scheduleAPickup, annotation = scheduleAPickup)
        withStyle(clickableSpanStyle()) {
            append(scheduleAPickup)
        }
        pop()
        append(" ")
        append(stringResource(ResourceIds.RESCHEDULE_SERVICE_MIDDLE))
        append(" ")
        pushStringAnnotation(tag = updatedYourGateCode, annotation = updatedYourGateCode)
        withStyle(clickableSpanStyle()) {
            append(updatedYourGateCode)
        }
        pop()
        append(" ")
        append(stringResource(ResourceIds.RESCHEDULE_SERVICE_END))
        append(".")
    }
    ClickableText(
        text = rescheduleServiceGateCode,
        style = MaterialTheme.typography.b(),
        onClick = { offset ->
            rescheduleServiceGateCode.getStringAnnotations(tag = scheduleAPickup, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(scheduleAPickup)
                    scheduleAPickupOnClick()
                }
            rescheduleServiceGateCode.getStringAnnotations(tag = updatedYourGateCode, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(updatedYourGateCode)
                    gateCodeOnClick()
                }
        }
    )
}

@Composable
private fun ServiceImage(images: List<String>?) {
    // Only the first URL is shown. A null or empty list renders nothing, not a placeholder.
    images?.firstOrNull()?.let { imageUrl ->
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(240.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop)
    }
}

@Composable
private fun ServiceIssuesText(onClick: () -> Unit) {
    val serviceIssues = stringResource(ResourceIds.SERVICE_ISSUES)
    val serviceIssuesText = buildAnnotatedString {
        append(stringResource(ResourceIds.SERVICE_ISSUES_START))
        append(" ")
        pushStringAnnotation(tag = serviceIssues, annotation = serviceIssues)
        withStyle(clickableSpanStyle()) {
            append(serviceIssues)
        }
        pop()
        append(".")
    }
    ClickableText(
        text = serviceIssuesText,
        style = MaterialTheme.typography.f(),
        onClick = { offset ->
            serviceIssuesText.getStringAnnotations(tag = serviceIssues, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(serviceIssues)
                    onClick()
                }
        }
    )
}

@Composable
private fun ServiceMap(site: Site, stop: ServiceStatus.Stop) {
    // The map is skipped entirely when the site has no latitude or longitude.
    val siteLatitude = site.address.latitude?.toDouble()
    siteLatitude ?: return

    val siteLongitude = site.address.longitude?.toDouble()
    siteLongitude ?: return
    val siteLatLng = LatLng(siteLatitude, siteLongitude)

    // The truck point exists only when both truckLat and truckLong are present. If either is
    // missing, only the site marker is drawn.
    val stopLatLng = stop.truckLat?.toDouble()?.let { truckLat ->
        stop.truckLong?.toDouble()?.let { truckLong -> LatLng(truckLat, truckLong) }
    }

    // This is the midpoint of the box around the site and, when known, the truck. With no truck
    // position it is the site itself. Zoom stays at 7 however far apart the two points are.
    val center = LatLngBounds.Builder()
        .include(siteLatLng)
        .apply { stopLatLng?.let { include(stopLatLng) } }
        .build()
        .center

    // The initializer runs only on first composition. If site or stop changes later, the camera
    // keeps its first target and is not recentred.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = CameraPosition.builder()
            .target(center)
            .zoom(7f)
            .build()
    }

    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        cameraPositionState = cameraPositionState,
        uiSettings = MapUiSettings(
            scrollGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            zoomControlsEnabled = true,
            zoomGesturesEnabled = false
        )
    ) {
        Marker(
            state = MarkerState(position = siteLatLng),
            title = site.name,
            snippet = site.address.line1
        )

        if (stopLatLng != null) {
            Marker(
                state = MarkerState(position = stopLatLng),
                icon = createMarkerIcon(LocalContext.current, Drawables.STOP_MARKER)
            )
        }
    }
}

/**
 * Returns null when the drawable id cannot be resolved; the stop marker then gets no custom icon.
 */
private fun createMarkerIcon(context: Context, @DrawableRes drawableId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
    // A drawable paints only inside its bounds, so they are set to the full intrinsic size before
    // drawing. A drawable with no intrinsic size reports -1, and Bitmap.createBitmap rejects that
    // size with an exception.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    // ARGB_8888 keeps the alpha channel, so the area outside the marker shape stays transparent on
    // the map.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

@Composable
private fun ServiceStatusMessage(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
    ) {
        Divider(thickness = 1.dp)
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(ResourceIds.SERVICE_STATUS_MESSAGE_TITLE),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.f()
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The caller's content is placed after the divider, title and spacing, inside the same
        // padded column.
        content()
    }
}

@Composable
private fun StopButton(
    stopButtonState: StopButtonState,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // When expanded, only the top corners are rounded, so the bottom edge is square. Collapsed,
    // all four corners use the 25dp radius.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(top = 0.dp),
        shape = if (expanded) RoundedCornerShape(
            topStart = 25.dp,
            topEnd = 25.dp,
        ) else RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = stopButtonState.background),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 4.dp,
            end = 8.dp,
            bottom = 0.dp,
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp, top = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn on a fixed 48dp white tile, so stopButtonState.iconTint must
                // contrast with white, not with the button background.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(25))
                        .background(color = Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier.padding(top = 2.dp),
                        painter = painterResource(id = stopButtonState.icon),
                        contentDescription = "",
                        tint = stopButtonState.iconTint,
                    )
                }
                // weight(1f) lets the text take the remaining row width, so long status text wraps
                // instead of pushing the icon tile.
                Text(
                    text = stopButtonState.text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = Color.White,
                )
            }
            // The chevron sits at the end of the box, and its top padding pushes it below the icon
            // row's top edge.
            Icon(
                painter = painterResource(id = Drawables.CHEVRON),
                contentDescription = "",
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 36.dp)
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun StopsPager(
    site: Site,
    serviceStatuses: List<ServiceStatusUpdate>,
    lastUpdateRequested: LocalDateTime,
    refreshStops: () -> Unit,
    navigateToPreferences: () -> Unit,
    navigateToSylaDor: (Pair<ServiceStatus.Stop, ServiceStatus.Service>) -> Unit,
    navigateToScheduleAPickup: (ServiceStatusUpdate) -> Unit,
    navigateToSiteAccess: (Pair<ServiceStatus.Stop, ServiceStatus.Service>) -> Unit,
    initialPage: Int,
    expanded: Boolean,
    onServiceStatusClick: () -> Unit,
) {
    // initialPage is read only when the state is first created. Passing a different value later
    // does not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage)
    RepublicTheme {
        // An empty list draws nothing at all, including the refresh button and the last-updated
        // time.
        if (serviceStatuses.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPager(
                    count = serviceStatuses.count(),
                    modifier = Modifier
                        .wrapContentSize()
                        .fillMaxWidth()
                        .animateContentSize(),
                    state = pagerState,
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = !expanded
                ) { page ->
                    renderPage(
                        serviceStatuses = serviceStatuses,
                        expanded = expanded,
                        page = page,
                        site = site,
                        navigateToPreferences = navigateToPreferences,
                        onServiceStatusClick = onServiceStatusClick,
                        navigateToSylaDor = navigateToSylaDor,
                        navigateToScheduleAPickup = navigateToScheduleAPickup,
                        navigateToSiteAccess = navigateToSiteAccess
                    )
                }
                Spacer(modifier = Modifier.size(16.dp))
                // The page dots appear only when there is more than one stop to swipe between, and
                // the pager is collapsed.
                if (serviceStatuses.size > 1 && !expanded) {
                    HorizontalPagerIndicator(
                        pagerState = pagerState
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // The refresh control and the timestamp are hidden while expanded.
                if (!expanded) {
                    Spacer(modifier = Modifier.size(0.dp))
                    RefreshMapButton(onClick = refreshStops)
                    // The replacements match only the uppercase English markers. In a locale with
                    // other markers the text passes through unchanged.
                    val time = lastUpdateRequested
                        .format(timeFormatter)
                        .replace("AM", "am")
                        .replace("PM", "pm")
                    Text(
                        text = "Last updated $time",
                        modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.b(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
