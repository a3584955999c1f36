package com.galtetia.myresource.pickupschedule.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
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
import resources.Drawables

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
