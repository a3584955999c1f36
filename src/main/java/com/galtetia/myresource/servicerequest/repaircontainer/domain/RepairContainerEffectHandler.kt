/*
 * Builds the side-effect handlers for the repair-container flow: RxJava transformers that turn
 * each effect into a RepairContainerEvent by querying stores or the API, and plain callbacks that
 * render and share a PDF confirmation, navigate back or send analytics. Each Observable handler
 * uses concatMap, so effects are handled one at a time, in arrival order. Each handler's
 * onErrorReturn turns any stream error into one fallback event, after which that stream completes.
 * Store results of type Result are unwrapped with when: a Success becomes a loaded event and an
 * Error becomes the same fallback event the stream-error path uses. The PDF handler writes into
 * the app's files directory and shares the file through a FileProvider URI.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.Single
import app.ui.binding.SummaryTextBinding
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.analytics.adobe.Analytics
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.contactUsUrl
import com.galtetia.myresource.common.domain.externalNavigationModule
import com.galtetia.myresource.common.domain.privacyPolicyUrl
import com.galtetia.myresource.common.domain.termsOfUseUrl
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainer as RepairContainerRequest
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.io.FileOutputStream

/**
 * Produces eight digits with no separators, so the file name sorts by day and holds no slash or
 * colon.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

/**
 * Looks up containers for each effect's siteId. Because onErrorReturn sits outside concatMap, one
 * thrown error emits ContainersLoaded.Error and ends the whole stream, so later effects go
 * unhandled.
 */
fun loadContainersHandler(
    containersStore: ContainersStore
): (Observable<LoadContainersEffect>) -> Observable<RepairContainerEvent> = { effects ->
    val containersLoaded = containersLoadedMapper(containersStore)
    effects
        .concatMap(containersLoaded)
        .onErrorReturn { ContainersLoaded.Error }
}

/**
 * A Result.Error and a thrown error both end as SitesLoaded.SitesEmptyResult, so downstream code
 * cannot tell a failed load from a failed stream.
 */
fun loadSitesHandler(
    sitesStore: SitesStore
): (Observable<RepairContainerLoaded>) -> Observable<RepairContainerEvent> = { effects ->
    val sitesLoaded = sitesLoadedMapper(sitesStore)
    effects
        .concatMap(sitesLoaded)
        .onErrorReturn { SitesLoaded.SitesEmptyResult }
}

/**
 * Loads the configuration, the user and the current account once per effect. A thrown error from
 * any of the three stores emits AccountEmptyResult and completes the stream.
 */
fun loadUserAccountAndUrlsHandler(
    configurationStore: ConfigurationStore,
    userStore: UserStore,
    accountStore: AccountStore
): (Observable<LoadUserAccountAndUrls>) -> Observable<RepairContainerEvent> = { effects ->
    val userAccountAndUrlsLoaded = userAccountAndUrlsMapper(configurationStore, userStore, accountStore)

    effects
        .concatMap(userAccountAndUrlsLoaded)
        .onErrorReturn { UserAccountAndUrlsLoaded.AccountEmptyResult }
}

/**
 * Submits each repair request. A thrown error from either the submit or the profile lookup yields
 * SubmitResult.Cancelled, the same event as a rejected submission, and stops further submissions
 * on this stream.
 */
fun repairContainerHandler(
    serviceRequestStore: ServiceRequestStore,
    mrApiClient: MrApiClient
): (Observable<RepairContainerRequest>) -> Observable<RepairContainerEvent> = { effects ->
    val repairContainerFinished = repairFinishedMapper(serviceRequestStore, mrApiClient)
    effects
        .concatMap(repairContainerFinished)
        .onErrorReturn { SubmitResult.Cancelled }
}

/**
 * Renders the summary layout off-screen into a one-page PDF and opens the share sheet. It runs
 * synchronously on the caller's thread, including the file write.
 */
fun shareConfirmationHandler(
    activity: Activity
): (ActivityEffect) -> Unit = { effect ->
    // Initialize the layout and fill it out
    val layout = SummaryTextBinding.inflate(android.view.LayoutInflater.from(activity))
    layout.textView14.text = activity.getString(R.string.repair_container_confirmation_top)
    layout.textView18.text = effect.serviceAddress
    layout.textView6.text = effect.container
    layout.textView11.text = activity.getString(R.string.repair_container_confirmation_reason_header)
    layout.textView12.text = when (effect.repairProblem) {
        // The labels are fixed English strings, not resources. The same mapping is repeated in the
        // analytics handler, and both whens must stay exhaustive over RepairProblem.
        ServiceRequestStore.RepairProblem.BROKEN_LID -> "Broken Lid"
        ServiceRequestStore.RepairProblem.BROKEN_WHEEL -> "Broken Wheel"
        ServiceRequestStore.RepairProblem.DAMAGED_CONTAINER -> "Damaged Container"
        ServiceRequestStore.RepairProblem.OTHER -> "Other"
    }
    layout.textView4.text = effect.contactMethod
    if (effect.comments.isEmpty()) {
        // With no comments, textView1 and textView2 are hidden together, so no empty block is
        // drawn.
        layout.textView1.visibility = View.GONE
        layout.textView2.visibility = View.GONE
    } else {
        layout.textView2.text = effect.comments
    }

    layout.textView15.visibility = View.GONE
    layout.textView16.visibility = View.GONE
    layout.textView9.visibility = View.GONE
    layout.textView10.visibility = View.GONE
    layout.textView22.visibility = View.GONE
    layout.textView23.visibility = View.GONE
    layout.textView19.visibility = View.GONE
    layout.textView24.visibility = View.GONE
    layout.textView20.visibility = View.GONE
    layout.textView25.visibility = View.GONE
    layout.textView21.visibility = View.GONE
    layout.layout7.setPadding(layout.layout7.paddingLeft, 0, layout.layout7.paddingRight, 0)

    val view = layout.root
    view.measure(
        View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    // Render a PDF with the view
    val pdfDocument = PdfDocument()
    val pageInfo = PdfDocument.PageInfo.Builder(2280, 3000, 1).create()
    val page = pdfDocument.startPage(pageInfo)
    layout.root.draw(page.canvas)
    pdfDocument.finishPage(page)
    // Write the PDF to disk
    val confirmationDir = File(activity.filesDir, "confirmations")
    confirmationDir.mkdir()
    val file = File(confirmationDir, "repair-container-confirmation-${effect.container.replace('/', '-')}-${LocalDate.now().format(dateFormatter)}.pdf")
    pdfDocument.writeTo(FileOutputStream(file))
    pdfDocument.close()
    // Share the file
    val fileUri = FileProvider.getUriForFile(activity, "com.galtetia.myresource.provider", file)
    val intent = ShareCompat.IntentBuilder.from(activity)
        // The Uri for the PDF to share
        .setStream(fileUri)
        // The type of content being shared
        .setType("application/pdf")
        .intent
        .setAction(Intent.ACTION_SEND)
        // Add permission to read this file outside of the app
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(intent)
}

/**
 * Going back to the dashboard is done by a simulated back press on the host activity, so the back
 * stack decides where the user lands.
 */
fun showDashboardHandler(
    activity: FragmentActivity
): () -> Unit = { activity.onBackPressed() }

/**
 * The Single becomes a one-item Observable, so concatMap waits for this lookup to finish before it
 * takes the next effect.
 */
private fun containersLoadedMapper(containersStore: ContainersStore): (LoadContainersEffect) -> Observable<RepairContainerEvent> =
    { effect ->
        containersStore
            .get(effect.siteId)
            .toObservable()
            .map { result ->
                when (result) {
                    is Result.Success -> ContainersLoaded.Loaded(result.data)
                    is Result.Error -> ContainersLoaded.Error
                }
            }
    }

/**
 * Single.zip runs the submission and the customer service profile lookup together and combines
 * them only when both succeed. If either Single errors, zip errors and the handler's onErrorReturn
 * applies. Missing coordinates are sent to the lookup as "0.0".
 */
private fun repairFinishedMapper(
    serviceRequestStore: ServiceRequestStore,
    mrApiClient: MrApiClient
): (RepairContainerRequest) -> Observable<out RepairContainerEvent> = { effect ->

    Single.zip(
        serviceRequestStore.submit(
            address = convertAddress(effect.address),
            contactMethod = effect.contactMethod,
            containerId = effect.container.id.value,
            containerName = effect.container.name,
            firstName = effect.firstName,
            email = effect.email,
            phone = effect.phone,
            numberOfLifts = 1,
            repairProblem = effect.repairProblem,
            comments = effect.comments,
            type = ServiceRequestStore.Type.REPAIR_CONTAINER
        ),
        mrApiClient.getCustomerServiceProfiles(effect.address.latitude ?: "0.0", effect.address.longitude ?: "0.0")
    ) { result, customerServiceProfileResponse ->
        when (result) {
            is ServiceRequestStore.Result.Success -> {
                // The profile is used only when the HTTP response is successful and its data list
                // is non-empty, and then only the first entry. For example, a 404 response or an
                // empty list leaves customerServiceProfile null.
                val customerServiceProfile = customerServiceProfileResponse
                    .takeIf { it.isSuccessful }
                    ?.body()
                    ?.data
                    ?.firstOrNull()
                // Only the profile's first phone number is shown. A null anywhere in this chain
                // falls through to the fixed number below.
                val phoneNumber = customerServiceProfile?.phoneNumbers?.firstOrNull()
                // Fall back to a default number when no customer service profile number is available
                SubmitResult.Success(
                    effect.contactMethod,
                    phoneNumber?.number ?: "555-555-0100",
                    effect.comments
                )
            }
            is ServiceRequestStore.Result.Error.AlreadyReported -> SubmitResult.Cancelled
            is ServiceRequestStore.Result.Error.Unknown -> SubmitResult.Cancelled
        }
    }
        .toObservable()
}

private fun convertAddress(address: Address): ServiceRequestStore.Address =
    ServiceRequestStore.Address(
        address.line1,
        address.line2,
        address.line3,
        address.city,
        address.country ?: "",
        address.geoCode ?: "",
        address.hash ?: "",
        address.latitude?.toDouble() ?: 0.0,
        address.longitude?.toDouble() ?: 0.0,
        address.zipCode ?: "",
        address.zipSuffix ?: "",
        address.state ?: ""
    )

/**
 * The effect's contents are ignored, and every RepairContainerLoaded triggers a fresh
 * sitesStore.get().
 */
private fun sitesLoadedMapper(sitesStore: SitesStore): (RepairContainerLoaded) -> Observable<RepairContainerEvent> {
    return {
        sitesStore
            .get()
            .toObservable()
            .map { result ->
                when (result) {
                    is Result.Success -> SitesLoaded.Success(result.data)
                    is Result.Error -> SitesLoaded.SitesEmptyResult
                }
            }
    }
}

/**
 * Loads configuration, user and current account together. The effect's contents are not used. Any
 * one Error gives UserAccountAndUrlsLoaded.AccountEmptyResult. All three URLs come from the configuration's
 * external navigation module.
 */
private fun userAccountAndUrlsMapper(
    configurationStore: ConfigurationStore,
    userStore: UserStore,
    accountStore: AccountStore
): (LoadUserAccountAndUrls) -> Observable<out RepairContainerEvent> = {
    Single.zip(
        configurationStore.get(),
        userStore.get(),
        accountStore.getCurrent()
    ) { configurationResult,
        userResult,
        accountResult ->
        when (configurationResult) {
            is Result.Success -> {
                // The results are checked in the order configuration, user, account, and the first
                // Error short-circuits. Zip has still subscribed to all three requests by then.
                when (userResult) {
                    is Result.Success -> {
                        when (accountResult) {
                            is Result.Success -> {
                                val configuration = configurationResult.data
                                // The contact, terms and privacy URLs are read from this module.
                                val externalNavigationModel = configuration.externalNavigationModule
                                UserAccountAndUrlsLoaded.AccountLoaded(
                                    user = userResult.data,
                                    account = accountResult.data,
                                    contactUrl = externalNavigationModel.contactUsUrl,
                                    tosUrl = externalNavigationModel.termsOfUseUrl,
                                    privacyPolicyUrl = externalNavigationModel.privacyPolicyUrl
                                )
                            }
                            is Result.Error -> UserAccountAndUrlsLoaded.AccountEmptyResult
                        }
                    }
                    is Result.Error -> UserAccountAndUrlsLoaded.AccountEmptyResult
                }
            }
            is Result.Error -> UserAccountAndUrlsLoaded.AccountEmptyResult
        }
    }.toObservable()
}

/**
 * Sends one analytics action for each back-navigation effect. The three failure cases share the
 * same events value and differ only in the string resource used as the action name.
 */
fun trackRepairContainerEventHandler(context: Context): (NavigateBackEffect) -> Unit = { effect ->
    when (effect) {
        is NavigateBackEffect.ContainerSelectionFailure.NoContainerSelected -> {
            val eventName = context.getString(R.string.no_service_addresses)
            Analytics.trackAction(
                eventName,
                mapOf(
                    "&&events" to "event10"
                )
            )
        }
        is NavigateBackEffect.ContainerSelectionFailure.InvalidContainerSelection -> {
            val eventName = context.getString(R.string.no_containers)
            Analytics.trackAction(
                eventName,
                mapOf(
                    "&&events" to "event10"
                )
            )
        }
        is NavigateBackEffect.ContainerSelectionFailure.UnknownContainerSelection -> {
            val eventName = context.getString(R.string.repair_container_request_unsuccessful)
            Analytics.trackAction(
                eventName,
                mapOf(
                    "&&events" to "event10"
                )
            )
        }
        is NavigateBackEffect.ContainerSelected -> {
            // Success tracking uses its own events value and adds the request details. A null
            // account category or contact method, and null or blank comments, are all reported as
            // the text Blank. numberOfLifts is always "1", the same value the repair mapper
            // submits.
            val eventName = context.getString(R.string.repair_a_container_success)
            Analytics.trackAction(
                eventName,
                mapOf(
                    "&&events" to "event9",
                    "customerType" to (effect.accountCategory ?: "Blank"),
                    "containerId" to effect.containerId.value,
                    "containerCategory" to effect.containerCategory.category,
                    "containerType" to effect.containerType,
                    "contactMethod" to (effect.contactMethod ?: "Blank"),
                    "numberOfLifts" to "1",
                    "orderNote" to (if (effect.comments.isNullOrBlank()) "Blank" else effect.comments),
                    "problem" to when (effect.repairProblem) {
                        // The same labels as on the PDF, so the analytics and the shared
                        // confirmation agree.
                        ServiceRequestStore.RepairProblem.BROKEN_LID -> "Broken Lid"
                        ServiceRequestStore.RepairProblem.BROKEN_WHEEL -> "Broken Wheel"
                        ServiceRequestStore.RepairProblem.DAMAGED_CONTAINER -> "Damaged Container"
                        ServiceRequestStore.RepairProblem.OTHER -> "Other"
                    },
                    "requestType" to "repair-a-container"
                )
            )
        }
        is NavigateBackEffect.ContainerSelectionPending -> {
            // The pending and cleared cases send literal action names with no context data.
            Analytics.trackAction(
                "Share",
                null
            )
        }
        is NavigateBackEffect.ContainerSelectionCleared -> {
            Analytics.trackAction(
                "Back to the Dashboard",
                null
            )
        }
    }
}
