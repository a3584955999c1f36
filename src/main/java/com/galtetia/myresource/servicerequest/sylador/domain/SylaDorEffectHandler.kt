/*
 * Turns SylaDor effects into SylaDorEvent streams or into one-off Android side effects. The five
 * stream handlers follow one shape. A private mapper turns an effect into an RxJava Single from a
 * store or client, converts it to an Observable and maps its Result to an event. The public
 * factory then applies that mapper with concatMap and replaces any thrown error with a fixed
 * fallback event. The other handlers act directly on an Activity, Context or FragmentManager: they
 * render and share a PDF summary, open a URL, go back, push fragments or send analytics. Each
 * factory keeps only the objects it is given.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import app.ui.binding.SummaryTextBinding
import com.galtetia.myresource.common.data.analytics.adobe.Analytics
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Configuration
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.SitesStore
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.common.domain.contactUsUrl
import com.galtetia.myresource.common.domain.externalNavigationModule
import com.galtetia.myresource.servicerequest.domain.AddressFormatter
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorLoading as LoadUserAccountAndContactUrl
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorIdle as LoadSites
import com.galtetia.myresource.servicerequest.sylador.domain.OpenContactUrl as AccountNumberCheckChanged
import com.galtetia.myresource.common.ui.AnimationType
import com.galtetia.myresource.common.ui.setFadeAnimations
import com.galtetia.myresource.common.ui.setSlideAnimations
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragment
import com.galtetia.myresource.users.update.ui.UpdateUserFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Used only for the PDF file name, giving eight digits of year, month and day. Two shares for the
 * same container on the same day produce the same name, so the later file replaces the earlier
 * one.
 */
private val ymdFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

fun loadConfigurationUserAndAccountHandler(
    configurationStore: ConfigurationStore,
    userStore: UserStore,
    accountStore: AccountStore
): (Observable<LoadUserAccountAndContactUrl>) -> Observable<SylaDorEvent> {
    // Built once per handler and reused for every effect, so the three stores are captured when
    // the handler is created, not per effect.
    val effectsToEvents =
        toUserAccountAndContactUrlLoaded(
            configurationStore,
            userStore,
            accountStore
        )

    // Effects are handled one at a time, in arrival order. Any error thrown by the stores becomes
    // SylaDorSitesResult.EmptySitesResult, the same event loadSitesHandler uses. After that
    // this stream completes and handles no further effects.
    return { effects: Observable<LoadUserAccountAndContactUrl> ->
        effects.concatMap(effectsToEvents)
            .onErrorReturn { SylaDorSitesResult.EmptySitesResult }
    }
}

/**
 * A store Result.Error is turned into ContainersLoading by toContainersLoaded. A thrown error also
 * ends in ContainersLoading, but it then completes the stream, so later LoadContainers effects get
 * no events.
 */
internal fun loadContainersHandler(
    containersStore: ContainersStore
): (Observable<LoadContainers>) -> Observable<SylaDorEvent> {
    val effectsToEvents = toContainersLoaded(containersStore)

    return { effects: Observable<LoadContainers> ->
        effects.concatMap(effectsToEvents)
            .onErrorReturn { ContainersLoadState.ContainersLoading }
    }
}

/**
 * Both store failures and thrown errors report isUr = false, so the two cases cannot be told apart
 * downstream. After a thrown error the stream completes.
 */
internal fun loadIsUrHandler(
    containersStore: ContainersStore
): (Observable<LoadIsUr>) -> Observable<SylaDorEvent> {
    val effectsToEvents = toIsUrLoaded(containersStore)

    return { effects: Observable<LoadIsUr> ->
        effects.concatMap(effectsToEvents)
            .onErrorReturn { UrStatusState.UrStatusLoaded(isUr = false) }
    }
}

/**
 * concatMap waits for one sites load to finish before starting the next. A thrown error yields
 * EmptySitesResult and then completes the stream.
 */
fun loadSitesHandler(
    sitesStore: SitesStore
): (Observable<LoadSites>) -> Observable<SylaDorEvent> {
    val effectsToEvents = toSitesLoaded(sitesStore)

    return { effects: Observable<LoadSites> ->
        effects.concatMap(effectsToEvents)
            .onErrorReturn { SylaDorSitesResult.EmptySitesResult }
    }
}

/**
 * Submissions run one at a time. A zip failure or an exception from the mapper, such as a bad
 * latitude string in toServiceRequestAddress, becomes ReportCancelled and ends the stream.
 */
internal fun reportSylaDorHandler(
    serviceRequestStore: ServiceRequestStore,
    mrApiClient: MrApiClient
): (Observable<ReportSylaDor>) -> Observable<SylaDorEvent> {
    val effectToEvent =
        toReportSylaDorFinished(serviceRequestStore, mrApiClient)

    return { effects: Observable<ReportSylaDor> ->
        effects.concatMap(effectToEvent)
            .onErrorReturn { ReportState.ReportAction.ReportCancelled }
    }
}

/**
 * Runs on the caller's thread and does layout, PDF rendering and file writes there. The textView21
 * text is treated as a format string, with contactPhone filling its placeholder. The root is
 * measured and the page is created at the same 2280 by 3000 size, so the drawing fills exactly one
 * page, page number 1. The file is written under filesDir/confirmations; mkdir only creates that
 * one level and does nothing if it already exists. Slashes in the container name become dashes so
 * they cannot split the path. FileProvider and the read-URI flag let the receiving app open the
 * file.
 */
fun shareConfirmationHandler(
    activity: Activity
): (ShareConfirmation) -> Unit = { shareConfirmation ->
    val view = SummaryTextBinding.inflate(LayoutInflater.from(activity))
    view.textView14.text = activity.getString(R.string.title)
    view.textView18.text = shareConfirmation.serviceAddress
    view.textView6.text = shareConfirmation.container
    view.textView12.text = LocalDate.now().format(AddressFormatter.formatter)
    view.textView4.text = shareConfirmation.contactMethod
    view.textView15.visibility = View.GONE
    view.textView16.visibility = View.GONE
    view.textView9.visibility = View.GONE
    view.textView10.visibility = View.GONE
    if(shareConfirmation.comments.isEmpty()){
        // With no comments, textView1 and textView2 are hidden together; otherwise only textView2
        // gets the text.
        view.textView1.visibility = View.GONE
        view.textView2.visibility = View.GONE
    }else{
        view.textView2.text = shareConfirmation.comments
    }
    view.textView21.text =
        String.format(view.textView21.text.toString(), shareConfirmation.contactPhone)
    view.layout7.setPadding(view.layout7.paddingLeft, 0, view.layout7.paddingRight, 0)

    // Lay the summary out off-screen at the PDF page size before drawing it
    view.root.measure(
        View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
    )
    view.root.layout(0, 0, view.root.measuredWidth, view.root.measuredHeight)

    val pdfDocument = PdfDocument()
    val pageInfo = PdfDocument.PageInfo.Builder(2280, 3000, 1).create()
    val page = pdfDocument.startPage(pageInfo)

    view.root.draw(page.canvas)

    pdfDocument.finishPage(page)

    val confs = File(activity.filesDir, "confirmations")
    confs.mkdir()

    val cleanContainer = shareConfirmation.container.replace('/', '-')
    val cleanDate = LocalDate.now().format(ymdFormatter)
    val file = File(confs, "missed-pickup-confirmation-${cleanContainer}-${cleanDate}.pdf")

    pdfDocument.writeTo(file.outputStream())
    pdfDocument.close()

    val contentUri = FileProvider.getUriForFile(
        activity,
        "com.galtetia.myresource.provider",
        file
    )

    val intent = ShareCompat.IntentBuilder.from(activity)
        .setStream(contentUri)
        .setType("application/pdf")
        .intent
        .setAction(Intent.ACTION_SEND)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    activity.startActivity(intent)
}

/**
 * Hands the URL carried by the effect to whatever app handles ACTION_VIEW for it; the URL is not
 * checked first.
 */
fun showContactUsHandler(
    activity: FragmentActivity
): (AccountNumberCheckChanged) -> Unit = { showContactUs ->
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(showContactUs.url)
    activity.startActivity(intent)
}

/**
 * Goes back through onBackPressed instead of navigating to a fixed screen, so the result depends
 * on what the back stack holds.
 */
fun showDashboardHandler(
    activity: FragmentActivity
): () -> Unit = {
    activity.onBackPressed()
}

/**
 * Does nothing when the fragment manager is null. The SylaDorError argument is not used.
 */
fun showPickupScheduleHandler(
    fragmentManager: FragmentManager?
): (SylaDorError) -> Unit = {
    fragmentManager?.let {
        // The same enter and exit animations are passed for both the push and the pop pair, so
        // going back plays the same animations.
        val transaction = it.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter,
            R.anim.exit,
            R.anim.enter,
            R.anim.exit
        )
        transaction.replace(
            R.id.container,
            PickupScheduleFragment.newInstance()
        )
        // The back stack entry is named after the fragment class, so a back press removes
        // PickupScheduleFragment and restores the replaced fragment.
        transaction.addToBackStack(PickupScheduleFragment::class.simpleName)
        // commit is asynchronous. Committing after the activity has saved its state throws
        // IllegalStateException.
        transaction.commit()
    }
}

fun showUpdateUserHandler(
    fragmentManager: FragmentManager?
): () -> Unit = {
    fragmentManager?.let { fm ->
        val animationType = AnimationType.FADE
        val transaction = fm.beginTransaction()
        // animationType is set to FADE just above, so setFadeAnimations is the branch taken; the
        // else branch covers any other AnimationType value.
        when (animationType) {
            AnimationType.FADE -> transaction.setFadeAnimations()
            AnimationType.SLIDE -> transaction.setSlideAnimations()
            else -> {}
        }
        transaction.replace(R.id.container, UpdateUserFragment())
        transaction.addToBackStack(UpdateUserFragment::class.simpleName)
        // Lets the FragmentManager reorder and merge the operations of this transaction.
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

/**
 * Only the first component of LoadContainers, the container id, is used. A store Result.Error maps
 * to ContainersLoading, not to a separate failure event.
 */
private fun toContainersLoaded(
    containersStore: ContainersStore
): (LoadContainers) -> Observable<SylaDorEvent> = { effect: LoadContainers ->
    val (id) = effect
    containersStore.get(id)
        .toObservable()
        .map {
            when (it) {
                is Result.Error -> ContainersLoadState.ContainersLoading
                is Result.Success -> ContainersLoadState.ContainersLoaded(it.data)
            }
        }
}

/**
 * The UR lookup is always made for the MISSED_PICKUP request type. An error result is reported as
 * not UR.
 */
private fun toIsUrLoaded(
    containersStore: ContainersStore
): (LoadIsUr) -> Observable<SylaDorEvent> = { effect: LoadIsUr ->
    val (containerId) = effect
    containersStore.isUr(containerId, ServiceRequestStore.Type.MISSED_PICKUP)
        .toObservable()
        .map {
            when (it) {
                is Result.Error -> UrStatusState.UrStatusLoaded(isUr = false)
                is Result.Success -> UrStatusState.UrStatusLoaded(it.data)
            }
        }
}

/**
 * Submits the request and looks up the customer service profile at the same time, and zip waits
 * for both. If either Single fails, zip fails and reportSylaDorHandler emits ReportCancelled.
 * AlreadyReported counts as accepted, not as a failure. A missing latitude or longitude is sent to
 * the profile lookup as "0.0". The lift count is always 1 and the date is today.
 */
private fun toReportSylaDorFinished(
    store: ServiceRequestStore,
    client: MrApiClient
): (ReportSylaDor) -> Observable<out SylaDorEvent> = { effect: ReportSylaDor ->
    val (address, contactMethod, container, firstName, email, phone, purchaseOrder, comments) = effect

    val submitResult = store.submit(
        toServiceRequestAddress(address),
        contactMethod,
        container.id.value,
        container.name,
        firstName,
        email,
        phone,
        1,
        purchaseOrder,
        comments = comments,
        type = ServiceRequestStore.Type.MISSED_PICKUP,
        date = LocalDate.now()
    )

    val serviceProfile = client.getCustomerServiceProfiles(
        latitude = address.latitude ?: "0.0",
        longitude = address.longitude ?: "0.0"
    )

    Single.zip(submitResult, serviceProfile, BiFunction { result, serviceProfileResult ->
            when (result) {
                is ServiceRequestStore.Result.Error.AlreadyReported ->
                    ReportState.ReportAction.ReportAccepted

                is ServiceRequestStore.Result.Error.Unknown ->
                    ReportState.ReportAction.ReportCancelled

                is ServiceRequestStore.Result.Success -> {
                    // Default number, replaced by the first customer service profile number when available
                    var contactPhone = "800-555-0100"
                    // The phone lookup only happens for a successful response. Any null along
                    // body, data, first profile, phoneNumbers, first number or number keeps the
                    // default. For example, a first profile with an empty phoneNumbers list leaves
                    // contactPhone at its default.
                    if (serviceProfileResult.isSuccessful) {
                        serviceProfileResult.body()
                            ?.data?.firstOrNull()
                            ?.phoneNumbers?.firstOrNull()
                            ?.number?.let { trueContactPhone ->
                                contactPhone = trueContactPhone
                            }
                    }
                    // contactMethod and comments come straight from the effect, not from the
                    // submit result.
                    ReportState.ReportSuccess(contactMethod, contactPhone, comments)
                }
            }
        })
        .toObservable()
}

private fun toServiceRequestAddress(address: Address): ServiceRequestStore.Address =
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
 * The effect's contents are ignored; every LoadSites triggers a fresh sitesStore.get().
 */
private fun toSitesLoaded(
    sitesStore: SitesStore
): (LoadSites) -> Observable<SylaDorEvent> = {
    sitesStore.get()
        .toObservable()
        .map {
            when (it) {
                is Result.Error -> SylaDorSitesResult.EmptySitesResult
                is Result.Success -> SylaDorSitesResult.SitesLoaded(it.data)
            }
        }
}

/**
 * zip waits for all three Singles. The results are checked in order: configuration, then user,
 * then account. The first Result.Error gives UserAccountNone. If any Single itself fails, zip
 * fails and the handler emits EmptySitesResult instead.
 */
private fun toUserAccountAndContactUrlLoaded(
    configurationStore: ConfigurationStore,
    userStore: UserStore,
    accountStore: AccountStore
): (LoadUserAccountAndContactUrl) -> Observable<SylaDorEvent> = {
    Single.zip(configurationStore.get(), userStore.get(), accountStore.getCurrent(),
        Function3<Result<Configuration>, Result<User>, Result<Account>, SylaDorEvent> { configurationResult, userResult, accountResult ->
            when (configurationResult) {
                is Result.Error -> UserAccountResult.UserAccountNone
                is Result.Success -> {
                    when (userResult) {
                        is Result.Error -> UserAccountResult.UserAccountNone
                        is Result.Success -> {
                            when (accountResult) {
                                is Result.Error -> UserAccountResult.UserAccountNone
                                is Result.Success -> {
                                    // The contact URL is read only after all three results
                                    // succeeded and is passed on inside UserAccountLoaded.
                                    val contactUsUrl = configurationResult.data.externalNavigationModule.contactUsUrl
                                    UserAccountResult.UserAccountLoaded(userResult.data, accountResult.data, contactUsUrl)
                                }
                            }
                        }
                    }
                }
            }
        }).toObservable()
}

/**
 * The branches are tested in order and the first type match wins. ContainerEffect subtypes not
 * listed send nothing. The four ContainerAction branches send event4 with a label from string
 * resources.
 */
fun trackSylaDorEventHandler(context: Context): (ContainerEffect) -> Unit = {
    if(it is ContainerEffect.ContainerAction.ContainerActionConfirm){
        Analytics.trackAction(context.getString(R.string.no_service_addresses), mapOf(Pair("&&events", "event4")))
    }else if(it is ContainerEffect.ContainerAction.ContainerActionCancel){
        Analytics.trackAction(context.getString(R.string.no_containers), mapOf(Pair("&&events", "event4")))
    }else if(it is ContainerEffect.ContainerAction.ContainerActionDetail.ContainerActionDetailOther){
        Analytics.trackAction(context.getString(R.string.pickup_request_unsuccessful), mapOf(Pair("&&events", "event4")))
    }else if(it is ContainerEffect.ContainerAction.ContainerActionDetail.ContainerActionDetailNone){
        Analytics.trackAction(context.getString(R.string.pickup_already_submitted), mapOf(Pair("&&events", "event4")))
    }else if(it is ContainerEffect.ContainerSelected){
        // A null accountCategory or contactMethod, and null or blank comments, are sent as
        // "Blank". The !! runs only after isNullOrBlank returned false. numberOfLifts is "1", the
        // lift count that toReportSylaDorFinished submits.
        Analytics.trackAction(context.getString(R.string.missed_pickup_success), mapOf(
            Pair("&&events", "event3"),
            Pair("customerType", it.accountCategory ?: "Blank"),
            Pair("containerId", it.containerId.value),
            Pair("containerCategory", it.containerCategory.category),
            Pair("containerType", it.containerType),
            Pair("contactMethod", it.contactMethod ?: "Blank"),
            Pair("numberOfLifts", "1"),
            Pair("orderNote", if(it.comments.isNullOrBlank()) "Blank" else it.comments!!),
            Pair("requestType", "missed-pickup")
        ))
    }else if(it is ContainerEffect.ContainerLoading){
        // These branches send fixed English labels with no context data instead of string
        // resources.
        Analytics.trackAction("Share", null)
    }else if(it is ContainerEffect.ContainerEmpty){
        Analytics.trackAction("Back to the Dashboard", null)
    }else if(it is ContainerEffect.ContainerRefresh){
        Analytics.trackAction("Holiday/Schedule page", null)
    }else if(it is ContainerEffect.ContainerRemoved){
        Analytics.trackAction("Contact Information", null)
    }else if(it is ContainerEffect.ContainerError){
        Analytics.trackAction("Contact Us - Gate/Lock Access", null)
    }
}
