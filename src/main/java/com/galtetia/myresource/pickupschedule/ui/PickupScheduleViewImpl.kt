/*
 * Drives a pickup-schedule screen: a custom view turns each PickupScheduleModel from render's
 * stream into visible state on the SiteSearchBinding layout, and exposes user actions as
 * PickupEvent through events(). A render shows a progress state, a try-again state, or a full
 * update that refreshes the site picker, the Compose stops area, the month header and the per-day
 * entry list. Dropdown selections and Compose callbacks push events into one PublishSubject, which
 * events() merges with fixed button-click mappings. buttonClicks must be assigned before events()
 * is called. The top-level composables build sentences with tappable spans, the paged stop
 * buttons, a map with site and truck markers, and the bitmap icon for the truck marker.
 */
package com.galtetia.myresource.pickupschedule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.SiteSearchBinding
import app.ui.binding.TitleRowBinding
import timber.log.Timber as Logger
import com.galtetia.myresource.R.color as ColorIds
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.R.layout as LayoutIds
import com.galtetia.myresource.R.string as ResourceIds

import io.reactivex.Observable

import com.galtetia.myresource.common.data.analytics.adobe.Analytics
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.pickupschedule.domain.Idle as HolidayScheduleRequested
import com.galtetia.myresource.pickupschedule.domain.PickupSchedule
import com.galtetia.myresource.pickupschedule.domain.PickupEvent
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleModel
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleRequested
import com.galtetia.myresource.pickupschedule.domain.PreviousMonthRequested
import com.galtetia.myresource.pickupschedule.domain.ReportSylaDorRequested
import com.galtetia.myresource.pickupschedule.domain.RefreshRequested
import com.galtetia.myresource.pickupschedule.domain.ResumeEvent
import com.galtetia.myresource.pickupschedule.domain.ScheduleState
import com.galtetia.myresource.pickupschedule.domain.SchedulePickupRequested
import com.galtetia.myresource.pickupschedule.domain.ShowPreferencesRequested
import com.galtetia.myresource.pickupschedule.domain.SiteAccessRequested
import com.galtetia.myresource.pickupschedule.domain.Start
import com.galtetia.myresource.pickupschedule.domain.StartEvent

import io.reactivex.subjects.PublishSubject

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.trackButtonTap
import com.galtetia.myresource.common.ui.compose.RepublicTheme
import com.galtetia.myresource.common.ui.compose.clickableSpanStyle
import com.galtetia.myresource.pickupschedule.domain.ServiceStatusUpdate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.galtetia.myresource.R.drawable as Drawables
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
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

class PickupScheduleViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PickupScheduleViewBase(context, attrs, defStyleAttr), ModelRenderer<PickupScheduleModel>, EventProducer<PickupEvent> {

    /**
     * Carries events raised from inside the view: dropdown picks and Compose callbacks. Because it
     * is a PublishSubject, anything emitted before events() has a subscriber is lost rather than
     * replayed.
     */
    private val subject: PublishSubject<PickupEvent> = PublishSubject.create()
    /**
     * The two-argument inflate takes this view as the parent, so the layout's views live directly
     * inside this view; every binding reference below points into it.
     */
    private val binding = SiteSearchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned before events() runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks

    init {
        binding.searchInput.run {
            setOnClickListener {
                // Opens the dropdown on a plain tap, so the user can pick a site without typing.
                showDropDown()
            }
        }

        // The progress view starts hidden until the first model decides which state to show.
        binding.progressBar.hide()
    }

    /**
     * Merges the internal subject with four click streams, each mapped to a fixed event object;
     * for example, a tap on the try-again button inside the progress view emits ResumeEvent, and a
     * tap on the searchButton view emits the event imported as HolidayScheduleRequested.
     */
    override fun events(): Observable<PickupEvent> {
        return Observable.mergeArray(
            subject,
            buttonClicks(binding.progressBar.binding.tryAgainButton)
                .map { ResumeEvent },

            buttonClicks(binding.emptyImage)
                .map { Start },

            buttonClicks(binding.errorImage)
                .map { PreviousMonthRequested },

            buttonClicks(binding.searchButton)
                .map { HolidayScheduleRequested }
        )
    }

    /**
     * Returns the Disposable from subscribe, so the caller owns the subscription and must dispose
     * it. The branches are ordered: loading wins over error, so a model with inProgress and error
     * both true shows the progress bar, and the content only updates when neither loading nor
     * error holds for the model or its service statuses.
     */
    override fun render(models: Observable<PickupScheduleModel>) = models.subscribe {
        val model = it as PickupScheduleModel
        if (model.inProgress || model.serviceStatusesState is LoadingState.InProgress) {
            binding.progressBar.showProgressBar()
        } else if (model.error|| model.serviceStatusesState is LoadingState.Error) {
            Logger.d("pickup schedule model error: ${model.error}")
            Logger.d("pickup schedule service statuses state: ${model.serviceStatusesState}")
            binding.progressBar.showTryAgain()
        } else {
            // updateSites runs before the site-dependent parts; prepareStops guards itself, while
            // the header and entries need currentSite.
            updateSites(model)
            prepareStops(model)

            if (model.currentSite != null) {
                // Skipped with no current site, leaving the header and list as they were on the
                // last render.
                updateMonthHeader(model)
                updateEntries(model)
            }

            binding.progressBar.hide()
            binding.scrollContainer.visibility = VISIBLE
        }
    }

    /**
     * Reveals the month filter row. The previous-month control (errorImage) becomes INVISIBLE
     * rather than GONE, so it keeps its space and the month label does not shift. The label is the
     * full month name in the default locale, a space, then the year.
     */
    private fun updateMonthHeader(model: PickupScheduleModel) {
        binding.filterDivider.visibility = View.VISIBLE
        binding.filterContainer.visibility = View.VISIBLE
        binding.errorImage.visibility = if (model.previousMonthAvailable) VISIBLE else INVISIBLE
        val monthName = model.currentMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        binding.emptyText.text = String.format("%s %d", monthName, model.currentMonth.year)
        binding.headerDivider.visibility = View.VISIBLE
    }

    /**
     * Sets up the layout manager and divider only on the first call; the null check keeps later
     * renders from stacking another DividerItemDecoration each time.
     */
    private fun updateEntries(model: PickupScheduleModel) {
        if (binding.resultsList.layoutManager == null) {
            val lm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.resultsList.layoutManager = lm
            binding.resultsList.addItemDecoration(
                DividerItemDecoration(
                    context,
                    lm.orientation
                )
            )
        }

        // Both a missing schedule and a month absent from the calendar map yield null here, and
        // both take the empty branch.
        val monthEntries = model.pickupSchedule?.calendar?.get(model.currentMonth)
        // With no entries for the month, the list hides and the empty message is shown.
        if (monthEntries == null || monthEntries.isEmpty()) {
            binding.resultsList.visibility = View.GONE
            binding.resultCountText.visibility = View.VISIBLE
        } else {
            // The adapter is created once and reused: later renders swap its list and call
            // notifyDataSetChanged, and the stable ids let RecyclerView match rows by date.
            if (binding.resultsList.adapter == null) {
                binding.resultsList.adapter = PickupScheduleEntriesAdapter(monthEntries.entries.toList())
            } else {
                val adapter = binding.resultsList.adapter as PickupScheduleEntriesAdapter
                adapter.monthEntries = monthEntries.entries.toList()
                adapter.notifyDataSetChanged()
            }

            binding.resultCountText.visibility = View.GONE
            binding.resultsList.visibility = View.VISIBLE
        }
    }

    /**
     * Picks one of three site displays: a dropdown when a site list exists, a read-only name in
     * errorText when only currentSite exists, and the no-site message when neither does.
     */
    private fun updateSites(model: PickupScheduleModel) {
        if (model.sites != null) {
            // The dropdown, its text and its listener are built only while the adapter is null, so
            // later renders keep the first site list and text; only the search button visibility
            // is re-evaluated each time.
            if (binding.searchInput.adapter == null) {
                // When currentSite is null, first() needs a non-empty sites list and throws
                // NoSuchElementException on an empty one.
                val name = model.currentSite?.name ?: model.sites.first().name

                binding.searchInput.setDropDownBackgroundResource(ColorIds.dropdown_background)
                binding.searchInput.setText(name)

                val adapter = SiteArrayAdapter(context, model.sites)
                binding.searchInput.setAdapter(adapter)
                // Selecting a row emits PickupScheduleRequested for that site; a null item emits
                // nothing.
                binding.searchInput.setOnItemClickListener { _, _, position, _ ->
                    adapter.getItem(position)?.let { subject.onNext(PickupScheduleRequested(it)) }
                }

                binding.errorText.visibility = View.GONE
                binding.searchInputLayout.visibility = View.VISIBLE
            }
            // The search button depends on the current site's address hash, checked on every
            // render, and it is hidden when there is no current site.
            binding.searchButton.visibility = if (model.currentSite?.address?.hash != null) View.VISIBLE else View.GONE
        } else if (model.currentSite != null) {
            // Single-site mode reuses errorText with the site-name colour, and the next branch
            // switches it to the no-site colour, so both branches must set the colour.
            binding.errorText.setTextColor(ContextCompat.getColor(context, ColorIds.site_name_text))
            binding.errorText.text = model.currentSite.name
            binding.searchInputLayout.visibility = View.GONE
            binding.errorText.visibility = View.VISIBLE
            binding.searchButton.visibility = if (model.currentSite.address.hash != null) View.VISIBLE else View.GONE
        } else {
            binding.errorText.setTextColor(ContextCompat.getColor(context, ColorIds.no_site_text))
            binding.errorText.text = context.getString(ResourceIds.no_site_message)
            binding.searchInputLayout.visibility = View.GONE
            binding.errorText.visibility = View.VISIBLE
            binding.searchButton.visibility = View.GONE
        }
    }

    /**
     * Fills the Compose area only when containers exist, statuses have finished loading and
     * service is not interrupted; any early return leaves composeView's existing content in place.
     */
    private fun prepareStops(model: PickupScheduleModel) {
        if (model.containers.isNullOrEmpty()) return
        val serviceStatusState = model.serviceStatusesState
        if (serviceStatusState is LoadingState.Error){
            return
        }
        // Besides filtering out InProgress, this check smart-casts serviceStatusState to Finished,
        // which the value reads below rely on.
        if (serviceStatusState !is LoadingState.Finished) return
        if (model.serviceInterrupted) return

        binding.composeView.setContent {
            // Report the TmT exposure once when scheduled stops are shown
            LaunchedEffect(true) {
                // Only the Scheduled state reports exposure; Loading and Unavailable send nothing.
                if (serviceStatusState.value is ScheduleState.Scheduled) {
                    Analytics.trackAction(
                        "TmT Exposed",
                        mapOf(
                            "&&events" to "event15",
                            "rs.tmtAction" to "TmT Exposed"
                        )
                    )
                }
            }
            // Scheduled gets the stop pager and the other two states get a titled message, so each
            // ScheduleState variant has its own branch.
            serviceStatusState.value.let { scheduleState ->

                when (scheduleState) {
                    is ScheduleState.Scheduled -> {
                        // Every callback turns a UI action into an event on subject; refresh sends
                        // its analytics action before RefreshRequested, the ContainerId-taking
                        // callbacks pass the tapped container on, and the trailing lambda is
                        // onServiceStatusClick, which emits StartEvent.
                        StopsPager(
                            model.currentSite!!,
                            scheduleState.statuses,
                            model.lastUpdateRequested,
                            refreshStops = {
                                Analytics.trackAction(
                                    "TmT Refreshed",
                                    mapOf(
                                        "&&events" to "event15",
                                        "rs.tmtAction" to "TmT Refreshed"
                                    )
                                )
                                subject.onNext(RefreshRequested)
                            },
                            navigateToPreferences = {
                                subject.onNext(ShowPreferencesRequested)
                            },
                            navigateToSylaDor = {
                                subject.onNext(ReportSylaDorRequested(it))
                            },
                            navigateToScheduleAPickup = {
                                subject.onNext(SchedulePickupRequested(it))
                            },
                            navigateToSiteAccess = {
                                subject.onNext(SiteAccessRequested(it))
                            },
                            model.initialPage,
                            model.expanded
                        ) { subject.onNext(StartEvent) }
                    }
                    ScheduleState.Loading -> {
                        ServiceStatusMessage { Text(stringResource(ResourceIds.service_status_loading)) }
                    }
                    ScheduleState.Unavailable -> {
                        ServiceStatusMessage { Text(stringResource(ResourceIds.service_status_unavailable)) }
                    }
                }

            }
        }
    }




    /**
     * Shows one row per date of the month, each row holding every ScheduleDay for that date;
     * monthEntries is a var, so the view can swap in a new month without rebuilding the adapter.
     */
    inner class PickupScheduleEntriesAdapter(var monthEntries: List<Map.Entry<LocalDate, Set<PickupSchedule.ScheduleDay>>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val layoutInflater = LayoutInflater.from(context)

        init {
            // Stable ids come from getItemId below, which uses the date's hash.
            setHasStableIds(true)
        }

        override fun getItemCount(): Int {
            return monthEntries.size
        }

        override fun getItemId(position: Int): Long {
            // The date key's hashCode is widened to Long, so the same date keeps the same id
            // across list swaps.
            return monthEntries[position].key.hashCode().toLong()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rowBinding = (holder as EntryViewHolder).binding
            // Holders are recycled, so the container is cleared first; otherwise views from the
            // previously bound date would pile up in the row.
            rowBinding.container.removeAllViews()

            // Every ScheduleDay in the set appends its own view, so a date with a pickup and a
            // holiday shows both. The label is rewritten per item with the same date text.
            for (scheduleDay in monthEntries[position].value) {
                val date = monthEntries[position].key

                if (scheduleDay is PickupSchedule.ScheduleDay.Pickup) {
                    rowBinding.label.text = date.format(dateFormatter)
                    // Used as an expression, this when must cover every Container.Type, so adding
                    // a type requires adding a layout branch here.
                    val layout = when (scheduleDay.container.type) {
                        Container.Type.RECYCLING -> LayoutIds.recycling_container_item
                        Container.Type.ORGANICS -> LayoutIds.organics_container_item
                        Container.Type.WASTE -> LayoutIds.waste_container_item
                        Container.Type.YARD -> LayoutIds.yard_container_item
                        Container.Type.BULK -> LayoutIds.bulk_container_item
                    }
                    // Inflated against the row root for layout parameters but not attached, then
                    // added to the container on the next lines.
                    val layoutView = layoutInflater.inflate(layout, rowBinding.root, false)

                    (layoutView.requireViewById<TextView>(Id.name_text)).text = scheduleDay.container.name
                    rowBinding.container.addView(layoutView)
                } else if (scheduleDay is PickupSchedule.ScheduleDay.Holiday) {
                    rowBinding.label.text = date.format(dateFormatter)
                    // Holidays use a single layout and show the holiday's name in the same
                    // name_text slot as containers.
                    val holidayView = layoutInflater.inflate(LayoutIds.holiday_item, rowBinding.root, false)

                    (holidayView.requireViewById<TextView>(Id.name_text)).text = scheduleDay.name
                    rowBinding.container.addView(holidayView)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = TitleRowBinding.inflate(layoutInflater)

            return EntryViewHolder(binding)
        }

    }

    /**
     * Feeds the site dropdown. getView reuses convertView when given and writes only the site's
     * name, so the root of site_dropdown_item must be a TextView or the cast throws.
     */
    inner class SiteArrayAdapter(context: Context, sites: List<Site>) : ArrayAdapter<Site>(context, LayoutIds.site_dropdown_item, sites) {
        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: inflater.inflate(LayoutIds.site_dropdown_item, parent, false)

            getItem(position)?.let {
                (view as TextView).text = it.name
            }

            return view
        }
    }

    /**
     * Nested rather than inner, so it holds only the row binding that onBindViewHolder reads back.
     */
    class EntryViewHolder(val binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root)
}

/**
 * Formats a row label as full month name, day, four-digit year, then the full weekday in
 * parentheses; ofPattern without a locale takes the default locale when this is initialised.
 */
private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy (EEEE)")
/**
 * Twelve-hour time with an AM/PM marker; StopsPager lowercases that marker after formatting.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

/**
 * Builds a sentence with one tappable span. The annotation's tag and value are both the span text,
 * so a tap is matched by looking up annotations with that tag at the tapped offset; taps on the
 * plain text find nothing and do neither the tracking nor onClick.
 */
@Composable
internal fun SylaDorText(onClick: () -> Unit) {
    // The span text is lowercased so it reads mid-sentence, and the lowercased string is also the
    // tag and the tracked name.
    val sylaDor = stringResource(ResourceIds.MISSED_PICKUP).lowercase()
    val reportASylaDor = buildAnnotatedString {
        append(stringResource(ResourceIds.REPORT_A_MISSED_PICKUP_START))
        append(" ")
        pushStringAnnotation(tag = sylaDor, annotation = sylaDor)
        withStyle(clickableSpanStyle()) {
            append(sylaDor)
        }
        pop()
        append("?")
    }
    ClickableText(
        text = reportASylaDor,
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            reportASylaDor.getStringAnnotations(tag = sylaDor, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(sylaDor)
                    onClick()
                }
        }
    )
}

/**
 * Same tap-matching as SylaDorText, with the span in the middle of the sentence and its text kept
 * as written rather than lowercased.
 */
@Composable
internal fun NotificationsOptInText(onClick: () -> Unit) {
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
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            serviceNotificationsOptIn.getStringAnnotations(tag = manageYourPreferences, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(manageYourPreferences)
                    onClick()
                }
        }
    )
}

/**
 * A centred text button whose only action is the caller's onClick; StopsPager passes its refresh
 * callback here.
 */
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

/**
 * Two tappable spans in one sentence, each tagged with its own text. onClick checks both tags at
 * the tapped offset, so a tap fires only the callback of the span it lands in, as long as the two
 * texts differ.
 */
@Composable
internal fun RescheduleServiceText(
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
        style = MaterialTheme.typography.body2,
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

/**
 * Shows only the first URL, cropped into a full-width 240dp box; a null or empty list draws
 * nothing.
 */
@Composable
internal fun ServiceImage(images: List<String>?) {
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

/**
 * Same single-span pattern as SylaDorText, but set in body1 instead of body2.
 */
@Composable
internal fun ServiceIssuesText(onClick: () -> Unit) {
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
        style = MaterialTheme.typography.body1,
        onClick = { offset ->
            serviceIssuesText.getStringAnnotations(tag = serviceIssues, start = offset, end = offset)
                .firstOrNull()?.let {
                    trackButtonTap(serviceIssues)
                    onClick()
                }
        }
    )
}

/**
 * Frames a status message: divider, spacing, a fixed title, then the caller's content inside the
 * same Column.
 */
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
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.size(8.dp))
        content()
    }
}

/**
 * A full-width stop button: a white 48dp icon tile tinted by the state, the title taking the
 * remaining width, and a chevron pinned to the right edge.
 */
@Composable
internal fun StopButton(
    stopButtonState: StopButtonState,
    expanded: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(top = 0.dp),
        shape = if (expanded) RoundedCornerShape(
            topStart = 25.dp,
            topEnd = 25.dp,
        ) else RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = stopButtonState.backgroundColor),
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
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(25))
                        .background(color = Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier.padding(top = 2.dp),
                        painter = painterResource(id = stopButtonState.iconId),
                        contentDescription = "",
                        tint = stopButtonState.iconColor,
                    )
                }
                Text(
                    text = stopButtonState.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = Color.White,
                )
            }
            // The 36dp top padding pushes the chevron down from the vertical centre of the box.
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

/**
 * Pages through the service statuses, one page per entry, with each page drawn by renderPage.
 * Swiping is disabled while expanded. An empty list draws nothing inside the theme.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun StopsPager(
    site: Site,
    serviceStatuses: List<ServiceStatusUpdate>,
    lastUpdateRequested: LocalDateTime,
    refreshStops: () -> Unit,
    navigateToPreferences: () -> Unit,
    navigateToSylaDor: (ContainerId) -> Unit,
    navigateToScheduleAPickup: (ContainerId) -> Unit,
    navigateToSiteAccess: (ContainerId) -> Unit,
    initialPage: Int,
    expanded: Boolean,
    onServiceStatusClick: () -> Unit,
) {
    // rememberPagerState reads initialPage only when first remembered, so a later model with
    // another initialPage does not move an existing pager.
    val pagerState = rememberPagerState(initialPage = initialPage)
    RepublicTheme {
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
                // The indicator appears only with two or more pages and only when collapsed,
                // because paging is off while expanded.
                if (serviceStatuses.size > 1 && !expanded) {
                    HorizontalPagerIndicator(
                        pagerState = pagerState
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // The refresh button and last-updated line show only when collapsed.
                if (!expanded) {
                    Spacer(modifier = Modifier.size(0.dp))
                    RefreshMapButton(onClick = refreshStops)
                    // For example, a time of five past nine in the evening formats as "9:05 PM"
                    // and becomes "9:05 pm"; a locale with other markers is left unchanged by the
                    // replace calls.
                    val time = lastUpdateRequested
                        .format(timeFormatter)
                        .replace("AM", "am")
                        .replace("PM", "pm")
                    Text(
                        text = "Last updated $time",
                        modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.body2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws a map with the site marker and, when both truck coordinates exist, a truck marker; it
 * returns without drawing anything if the site lacks either coordinate.
 */
@Composable
internal fun ServiceMap(site: Site, stop: ServiceStatus.Stop) {
    val siteLatitude = site.address.latitude?.toDouble()
    siteLatitude ?: return

    val siteLongitude = site.address.longitude?.toDouble()
    siteLongitude ?: return
    val siteLatLng = LatLng(siteLatitude, siteLongitude)

    // The stop position exists only when truckLat and truckLong are both non-null; if either is
    // missing, only the site is shown.
    val stopLatLng = stop.truckLat?.toDouble()?.let { truckLat ->
        stop.truckLong?.toDouble()?.let { truckLong -> LatLng(truckLat, truckLong) }
    }

    // The camera target is the centre of the bounds around one or two points: with no truck
    // position it is the site itself, and with a truck it is the midpoint between them.
    val center = LatLngBounds.Builder()
        .include(siteLatLng)
        .apply { stopLatLng?.let { include(stopLatLng) } }
        .build()
        .center

    // The camera is set once, at zoom 7, when first remembered; later site or stop changes do not
    // move it on their own.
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
            // The truck marker uses a bitmap of the stop drawable; if createMarkerIcon returns
            // null, the Marker gets a null icon.
            Marker(
                state = MarkerState(position = stopLatLng),
                icon = createMarkerIcon(LocalContext.current, Drawables.STOP_MARKER)
            )
        }
    }
}

/**
 * Rasterises a drawable resource into a BitmapDescriptor for a map marker, or returns null if the
 * resource cannot be loaded.
 */
private fun createMarkerIcon(context: Context, @DrawableRes drawableId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
    // The bounds must match the bitmap size so the whole drawable fills it; a drawable without a
    // positive intrinsic width and height makes createBitmap throw.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    // Drawing through a Canvas that wraps the bitmap writes the drawable's pixels into it.
    drawable.draw(Canvas(bitmap))

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
