/*
 * Custom Android view that shows a request form, turns what the user does into domain events, and
 * redraws itself from view states. Input leaves through events(). Item selections and link taps
 * are pushed into a private PublishSubject, and that subject is merged with text, focus and button
 * streams from the bound widgets. A report tap emits the three field values and then
 * ReportSylaDorRequested. States arrive through render(), and renderState either shows a retry
 * screen, handles the report outcome, or fills the dropdowns and toggles the form fields.
 * buttonClicks and mainEventSubject are assigned from outside and must be set before events() is
 * subscribed or any tap is handled.
 */
package com.galtetia.myresource.servicerequest.sylador.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.makeLinks
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.servicerequest.sylador.domain.BackRequested
import com.galtetia.myresource.servicerequest.sylador.domain.Cancel
import com.galtetia.myresource.servicerequest.sylador.domain.ChangeContainerRequested
import com.galtetia.myresource.servicerequest.sylador.domain.ChangeSiteRequested
import com.galtetia.myresource.servicerequest.sylador.domain.Confirm
import com.galtetia.myresource.servicerequest.sylador.domain.EmailChanged
import com.galtetia.myresource.servicerequest.sylador.domain.EmptyState
import com.galtetia.myresource.servicerequest.sylador.domain.IdleState
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorApptentiveEvent
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorCompleted
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorDismissed
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorEvent
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorModel.ReportSylaDorState
import com.galtetia.myresource.servicerequest.sylador.domain.PhoneChanged
import com.galtetia.myresource.servicerequest.sylador.domain.PurchaseOrderChanged
import com.galtetia.myresource.servicerequest.sylador.domain.ReportSylaDorRequested
import com.galtetia.myresource.servicerequest.sylador.domain.ResetState
import app.ui.binding.AccountFormBinding
import app.ui.binding.FormScrollBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.collections.emptyList
import kotlin.collections.listOf
import com.galtetia.myresource.servicerequest.ui.ContainerItem
import com.galtetia.myresource.servicerequest.ui.ServiceAddress
import com.galtetia.myresource.servicerequest.sylador.ui.Hilt_SylaDorView as SylaDorViewBase

class SylaDorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SylaDorViewBase(context, attrs, defStyleAttr) {

    /**
     * Both lateinit fields are read only inside stream subscriptions and click handlers. Reading
     * either one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks
    lateinit var mainEventSubject: Subject<MainEvent>

    /**
     * This is a PublishSubject, so it keeps no history. Anything pushed here before events() has
     * been subscribed, for example BackRequested sent by an early render, is dropped.
     */
    private val domainEventSubject: Subject<SylaDorEvent> = PublishSubject.create()

    /**
     * The form's views are inflated under this view at construction time, so every binding
     * reference below is valid from init onward.
     */
    private val binding = AccountFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both item listeners are stored as fields so renderState can detach and reattach the same
     * instances around its setText calls.
     */
    private val serviceAddressItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        onServiceAddressItemSelected(parent, view, position, id)
    }

    private val containerItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        onContainerItemSelected(parent, view, position, id)
    }

    init {
        binding.fourthInput.addTextChangedListener(PhoneNumberTextWatcher(binding.fourthInput))
        // A tap opens the full list right away, without waiting for the user to type a filter.
        binding.dropdownInput.setOnClickListener {
            binding.dropdownInput.showDropDown()
        }
        binding.dropdownInput.setOnItemClickListener(serviceAddressItemClickListener)
        binding.primaryDropdown.setOnClickListener {
            binding.primaryDropdown.showDropDown()
        }
        binding.primaryDropdown.setOnItemClickListener(containerItemClickListener)
        // The loading bar stays visible until renderState decides otherwise.
        binding.loadingBar.show()
    }

    private fun onServiceAddressItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The cast requires the adapter installed by showServiceAddresses. The !! throws if the
        // adapter has no item at that position.
        val serviceAddressItem = (parent.adapter as ServiceAddressesAdapter).getItem(position)!!
        domainEventSubject.onNext(ChangeSiteRequested(serviceAddressItem.id))
    }

    private fun onContainerItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val containerItem = (parent.adapter as ContainersAdapter).getItem(position)!!
        // Unlike the site event, the raw item id is wrapped in ContainerId before it is sent.
        domainEventSubject.onNext(ChangeContainerRequested(ContainerId(containerItem.id)))
    }

    /**
     * textChangeEvents emits the current text on subscription and again after each edit. The focus
     * stream adds one more EmailChanged carrying the same text each time the field loses focus.
     */
    private fun emailEvents(): Observable<Any> {
        val email = binding.secondaryInput.textChangeEvents().map {
            EmailChanged(binding.secondaryInput.text.toString())
        }
        val emailFocus = binding.secondaryInput.focusChanges()
            .filter { !it }
            .map { EmailChanged(binding.secondaryInput.text.toString()) }
        return Observable.mergeArray(email, emailFocus)
    }

    /**
     * This follows the same pattern as emailEvents, applied to the phone field.
     */
    private fun phoneEvents(): Observable<Any> {
        val phone = binding.fourthInput.textChangeEvents().map {
            PhoneChanged(binding.fourthInput.text.toString())
        }
        val phoneFocus = binding.fourthInput.focusChanges()
            .filter { !it }
            .map { PhoneChanged(binding.fourthInput.text.toString()) }
        return Observable.mergeArray(phone, phoneFocus)
    }

    /**
     * This follows the same pattern again for the purchase order field, despite the local names.
     */
    private fun purchaseOrderEvents(): Observable<Any> {
        val phone = binding.fifthInput.textChangeEvents().map {
            PurchaseOrderChanged(binding.fifthInput.text.toString())
        }
        val phoneFocus = binding.fifthInput.focusChanges()
            .filter { !it }
            .map { PurchaseOrderChanged(binding.fifthInput.text.toString()) }
        return Observable.mergeArray(phone, phoneFocus)
    }

    private fun reportEvents(): Observable<SylaDorEvent> {
        // doOnNext runs before flatMap, so the keyboard is hidden and the tap is tracked before
        // any report event is built.
        return buttonClicks(binding.reportSylaDorButton)
            .doOnNext { onSubmitClick() }
            .flatMap { buildReportRequest() }
    }

    private fun onSubmitClick() {
        // Hiding the keyboard needs the Activity found from this view's context.
        hideKeyboard(context.findActivity())
        mainEventSubject.onNext(
            TrackApptentiveEventRequested(SylaDorApptentiveEvent.Submit))
    }

    /**
     * The three field events come first, in array order, so the model holds the latest values
     * before it handles ReportSylaDorRequested.
     */
    private fun buildReportRequest(): Observable<SylaDorEvent> {
        // All values are read at tap time, not taken from earlier change events.
        val email = binding.secondaryInput.text.toString()
        val phone = binding.fourthInput.text.toString()
        val purchaseOrder = binding.fifthInput.text.toString()
        val comments = binding.primaryInput.text.toString()
        // With no option checked, checkedRadioButtonId is -1. The throw then happens inside the
        // flatMap mapper, which ends the report stream with an error instead of emitting.
        val reportedDate = when (val checkedButtonId = binding.optionGroup.checkedRadioButtonId) {
            R.id.first_option -> binding.firstOption.text.toString()
            R.id.second_option -> binding.secondOption.text.toString()
            else -> {
                throw IllegalStateException("radio button id $checkedButtonId is not valid")
            }
        }
        // For example, a tap with email "a@b", an empty phone and purchase order "7" emits four
        // events in this order: EmailChanged("a@b"), PhoneChanged(""), PurchaseOrderChanged("7"),
        // and finally ReportSylaDorRequested with the same values plus the reported date and
        // comments.
        return Observable.fromArray(
            EmailChanged(email),
            PhoneChanged(phone),
            PurchaseOrderChanged(purchaseOrder),
            ReportSylaDorRequested(
                reportedDate,
                email,
                phone,
                purchaseOrder,
                comments))
    }

    /**
     * Each call creates fresh widget subscriptions. The try-again button maps to ResetState, and
     * the subject carries the selection and link-tap events.
     */
    fun events(): Observable<Any> {
        return Observable.mergeArray(
            domainEventSubject,
            emailEvents(),
            phoneEvents(),
            purchaseOrderEvents(),
            buttonClicks(binding.progressBar.binding.tryAgainButton).map { ResetState },
            reportEvents()
        )
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop rendering. Every state
     * is drawn by renderState on the thread that emits it.
     */
    fun render(states: Observable<SylaDorViewState>): Disposable {
        return states.subscribe(::renderState)
    }

    /**
     * The steps run in a fixed order. A load error returns early. Then a report outcome either
     * returns or falls through, and after that the form sections, the loading bar and the field
     * errors are updated. isUrState is not part of the error check.
     */
    private fun renderState(viewState: SylaDorViewState) {
        if (viewState.emailAndPhoneState is LoadingState.Error ||
            viewState.serviceAddressesState is LoadingState.Error ||
            viewState.containersState is LoadingState.Error
        ) {
            // When any of the three loads fails, only the retry UI is shown and nothing else is
            // updated for this state.
            binding.progressBar.showTryAgain()
            return
        }
        binding.progressBar.hide()
        // IdleState-like values and null match no branch, so they fall through to the normal form
        // rendering below.
        when (viewState.reportSylaDorState) {
            // After Success, the form sections below are not refreshed. The report button stays
            // hidden behind the spinner.
            ReportSylaDorState.Success -> {
                binding.reportSylaDorButton.visibility = View.GONE
                binding.spinnerBar.show()
                return
            }
            ReportSylaDorState.ErrorState.NetworkError -> {
                binding.spinnerBar.hide()
                binding.reportSylaDorButton.visibility = View.VISIBLE
                // The dialog gets Cancel to deliver on dismiss, with the enclosing SylaDorFragment
                // as target. findFragment throws if this view is not inside a fragment.
                AlertDialogFragment.create(
                    AlertDialogFragment.Type.ERROR,
                    context.getString(R.string.notice_missed_pickup_error_title),
                    context.getString(R.string.missed_pickup_already_submitted),
                    positiveButton = Pair(context.getString(R.string.done), emptyList()),
                    onDismiss = listOf(Cancel),
                    targetFragment = findFragment<SylaDorFragment>()
                ).show(findFragment<Fragment>().parentFragmentManager, null)
            }
            // This is the same handling as the branch above, with a different message string.
            ReportSylaDorState.ErrorState.ServerError -> {
                binding.spinnerBar.hide()
                binding.reportSylaDorButton.visibility = View.VISIBLE
                AlertDialogFragment.create(
                    AlertDialogFragment.Type.ERROR,
                    context.getString(R.string.notice_missed_pickup_error_title),
                    context.getString(R.string.missed_pickup_unknown_error_message),
                    positiveButton = Pair(context.getString(R.string.done), emptyList()),
                    onDismiss = listOf(Cancel),
                    targetFragment = findFragment<SylaDorFragment>()
                ).show(findFragment<Fragment>().parentFragmentManager, null)
            }
            ReportSylaDorState.Loading -> {
                // The lookup guards the whole block. Once a view with that id exists under this
                // view, later renders in this state only return.
                if (findViewById<View>(R.id.linearLayout) == null) {
                    binding.spinnerBar.hide()
                    binding.reportSylaDorButton.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    // Attaching with true adds the second form under this view, while the original
                    // scroll view is hidden rather than removed.
                    val successBinding =
                        FormScrollBinding.inflate(LayoutInflater.from(context), this, true)
                    successBinding.inputField6.text = context.getString(R.string.confirm_date)
                    // A null selection or a null value leaves the text empty.
                    successBinding.inputField8.text = viewState.selectedServiceAddress?.label
                    successBinding.inputField3.text = viewState.selectedContainer?.label
                    successBinding.inputField5.text = viewState.reportedDate
                    successBinding.inputField2.text = viewState.contactMethod
                    successBinding.inputLayout7.visibility = View.GONE
                    successBinding.inputField7.visibility = View.GONE
                    successBinding.inputLayout4.visibility = View.GONE
                    successBinding.inputField4.visibility = View.GONE
                    // Every link tap here reports the tapped label to mainEventSubject first, then
                    // sends its own domain event.
                    successBinding.textView1.makeLinks(
                        context.getString(R.string.if_its_a_holiday) to View.OnClickListener {
                            mainEventSubject.onNext(TrackButtonTapRequested(
                                context.getString(R.string.if_its_a_holiday)))
                            domainEventSubject.onNext(IdleState)
                        }
                        )
                    successBinding.textView2.makeLinks(
                        context.getString(R.string.what_is_the_best_way_to_reach_you) to View.OnClickListener {
                            mainEventSubject.onNext(TrackButtonTapRequested(
                                context.getString(R.string.what_is_the_best_way_to_reach_you)))
                            domainEventSubject.onNext(SylaDorCompleted)
                        }
                        )
                    // textView2 gets a second makeLinks call only when contactUrl is set.
                    if (viewState.contactUrl != null) {
                        successBinding.textView2.makeLinks(
                            context.getString(R.string.best_way_missed_pickup_success_call) to View.OnClickListener {
                                mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.best_way_missed_pickup_success_call)))
                                domainEventSubject.onNext(Confirm)
                            }
                            )
                    }
                    // The existing text of textView3 serves as the format template. For example, a
                    // template "Call %s" with contactPhone "0123" becomes "Call 0123", and that
                    // number is then made a link.
                    viewState.contactPhone?.let { contactPhone ->
                        successBinding.textView3.text = String.format(
                            successBinding.textView3.text.toString(),
                            contactPhone)
                        successBinding.textView3.makeLinks(contactPhone to View.OnClickListener {
                            mainEventSubject.onNext(TrackButtonTapRequested(contactPhone))
                            val uri = "tel:$contactPhone"
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse(uri)
                            findFragment<Fragment>().startActivity(intent)
                        })
                    }
                    successBinding.button2.setOnClickListener {
                        mainEventSubject.onNext(TrackButtonTapRequested(successBinding.button2.text.toString()))
                        domainEventSubject.onNext(SylaDorDismissed)
                    }
                    successBinding.button1.setOnClickListener {
                        mainEventSubject.onNext(TrackButtonTapRequested(successBinding.button1.text.toString()))
                        domainEventSubject.onNext(EmptyState)
                    }
                    // Both null and "" hide the comments section.
                    if (viewState.comments.isNullOrEmpty()) {
                        successBinding.inputLayout1.visibility = View.GONE
                    } else {
                        successBinding.inputField1.text = viewState.comments
                    }
                }
                return
            }
            else -> Unit
        }
        viewState.emailAndPhoneState.let { emailAndPhone ->
            if (emailAndPhone is LoadingState.Finished) {
                // Each setText fires the text watchers, so EmailChanged and PhoneChanged are
                // emitted with the loaded values before BackRequested is sent.
                binding.secondaryInput.setText(emailAndPhone.value.email)
                binding.fourthInput.setText(emailAndPhone.value.phone)
                domainEventSubject.onNext(BackRequested)
            }
        }

        viewState.serviceAddressesState.let { serviceAddressesState ->
            if (serviceAddressesState is LoadingState.Finished) {
                // With the listener off, writing the selected label cannot be paired with an
                // item-click event. The same instance is put back right after.
                binding.dropdownInput.setOnItemClickListener(null)
                binding.dropdownInput.setText(viewState.selectedServiceAddress?.label)
                binding.dropdownInput.setOnItemClickListener(serviceAddressItemClickListener)
                // The adapter is rebuilt on every render whose address load has finished.
                showServiceAddresses(serviceAddressesState.value.addresses, viewState.contactUrl)
            } else {
                binding.dropdownLayout.visibility = View.GONE
            }
        }

        viewState.containersState.let { containersState ->
            if (containersState is LoadingState.Finished) {
                binding.primaryDropdown.setOnItemClickListener(null)
                binding.primaryDropdown.setText(viewState.selectedContainer?.label)
                binding.primaryDropdown.setOnItemClickListener(containerItemClickListener)
                // When contactUrl is null, the loaded containers are not shown, and the dropdown
                // keeps whatever adapter and visibility it already had.
                val contactUrl = viewState.contactUrl
                if (contactUrl != null) {
                    showContainers(containersState.value.containers, contactUrl)
                }
            } else {
                binding.primaryLayout.visibility = View.GONE
            }
        }

        viewState.isUrState.let { isUrState ->
            if (isUrState is LoadingState.Finished) {
                // A true value hides the contact fields and the date options. The purchase order
                // field, the comments field, the label and the button are shown either way.
                if (isUrState.value.value) {
                    binding.secondaryLayout.visibility = View.GONE
                    binding.optionGroup.visibility = View.GONE
                    binding.tertiaryLayout.visibility = View.GONE
                    binding.fourthLayout.visibility = View.GONE
                } else {
                    binding.secondaryLayout.visibility = View.VISIBLE
                    binding.optionGroup.visibility = View.VISIBLE
                    binding.tertiaryLayout.visibility = View.VISIBLE
                    binding.fourthLayout.visibility = View.VISIBLE
                }
                binding.fifthLayout.hint =
                    if (viewState.selectedContainer?.isIr == true) {
                        context.getString(R.string.missed_pickup_purchase_order_hint_ir)
                    } else {
                        context.getString(R.string.missed_pickup_purchase_order_hint_recycling)
                    }
                binding.fifthLayout.visibility = View.VISIBLE
                binding.primaryInputLayout.visibility = View.VISIBLE
                binding.firstLabel.visibility = View.VISIBLE
                binding.reportSylaDorButton.visibility = View.VISIBLE
            } else {
                // Until isUrState finishes, the whole input form and the report button stay
                // hidden.
                binding.secondaryLayout.visibility = View.GONE
                binding.optionGroup.visibility = View.GONE
                binding.tertiaryLayout.visibility = View.GONE
                binding.fourthLayout.visibility = View.GONE
                binding.fifthLayout.visibility = View.GONE
                binding.primaryInputLayout.visibility = View.GONE
                binding.firstLabel.visibility = View.GONE
                binding.reportSylaDorButton.visibility = View.GONE
                binding.spinnerBar.hide()
            }
        }

        // Unlike the error check above, all four loads count here. The bar is shown while any one
        // of them is still in progress.
        if (viewState.emailAndPhoneState is LoadingState.InProgress ||
            viewState.serviceAddressesState is LoadingState.InProgress ||
            viewState.containersState is LoadingState.InProgress ||
            viewState.isUrState is LoadingState.InProgress) {
            binding.loadingBar.show()
        } else {
            binding.loadingBar.hide()
        }

        // Each error is recomputed on every render. Setting null clears a message left by an
        // earlier state.
        binding.tertiaryLayout.error =
            if (viewState.emailError) context.getString(R.string.notice_missed_pickup_email_error) else null
        binding.fourthLayout.error =
            if (viewState.phoneError) context.getString(R.string.notice_missed_pickup_phone_error) else null
        binding.fifthLayout.error =
            if (viewState.purchaseOrderError) context.getString(R.string.notice_missed_pickup_purchase_order_error) else null
    }

    /**
     * This is called only with a non-null contactUrl. It shares noSitesOrContainersText with
     * showServiceAddresses.
     */
    private fun showContainers(containers: List<ContainerItem>, contactUrl: String) {
        if (containers.isEmpty()) {
            binding.noSitesOrContainersText.text = context.getString(R.string.notice_missed_pickup_no_containers)
            // The "contact us" part of the message becomes a link that opens contactUrl.
            binding.noSitesOrContainersText.makeLinks(
                context.getString(R.string.contact_us) to View.OnClickListener { onContactUsClick(contactUrl) }
            )
            binding.noSitesOrContainersText.visibility = View.VISIBLE
            binding.primaryLayout.visibility = View.GONE
            return
        }
        binding.primaryLayout.visibility = View.VISIBLE
        binding.noSitesOrContainersText.visibility = View.GONE
        val containersAdapter = ContainersAdapter(context, containers)
        binding.primaryDropdown.setAdapter(containersAdapter)
        // With exactly one container, its label is filled in. setText alone does not call the item
        // listener, so no ChangeContainerRequested is sent.
        if (containers.size == 1) {
            binding.primaryDropdown.setText(containers[0].label)
        }
    }

    /**
     * renderState calls this before showContainers. If both lists are empty, the container message
     * overwrites this one in the shared text view, but the top padding set here stays.
     */
    private fun showServiceAddresses(serviceAddresses: List<ServiceAddress>, contactUrl: String?) {
        if (serviceAddresses.isEmpty()) {
            binding.noSitesOrContainersText.text =
                context.getString(R.string.notice_missed_pickup_no_service_addresses)
            binding.noSitesOrContainersText.makeLinks(
                binding.noSitesOrContainersText.context.getString(R.string.contact_us) to View.OnClickListener {
                    onContactUrlClick(binding.noSitesOrContainersText, contactUrl)
                }
            )
            // 16dp top padding
            val topPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                binding.noSitesOrContainersText.resources.displayMetrics
            ).toInt()
            // Only the top padding changes. On a screen with density 2.0, the 16 dp becomes 32 px.
            binding.noSitesOrContainersText.setPadding(
                binding.noSitesOrContainersText.paddingLeft,
                topPadding,
                binding.noSitesOrContainersText.paddingRight,
                binding.noSitesOrContainersText.paddingBottom
            )
            binding.noSitesOrContainersText.visibility = View.VISIBLE
            binding.dropdownLayout.visibility = View.GONE
            return
        }
        binding.dropdownLayout.visibility = View.VISIBLE
        binding.noSitesOrContainersText.visibility = View.GONE
        val adapter = ServiceAddressesAdapter(context, serviceAddresses)
        binding.dropdownInput.setAdapter(adapter)
        // As with containers, a single address only fills the text and sends no
        // ChangeSiteRequested.
        if (serviceAddresses.size == 1) {
            binding.dropdownInput.setText(serviceAddresses[0].label)
        }
    }

    /**
     * The tap is tracked first, then contactUrl is opened with ACTION_VIEW from the fragment that
     * holds thisView.
     */
    private fun onContactUrlClick(thisView: TextView, contactUrl: String?) {
        mainEventSubject.onNext(TrackButtonTapRequested(
            thisView.context.getString(R.string.contact_us)
            ))
        val uri = contactUrl
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        thisView.findFragment<Fragment>().startActivity(intent)
    }

    /**
     * This does the same as onContactUrlClick, but takes a non-null URL and resolves the fragment
     * from this view instead.
     */
    private fun onContactUsClick(contactUrl: String) {
        mainEventSubject.onNext(TrackButtonTapRequested(
            context.getString(R.string.contact_us)))
        val uri = contactUrl
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        findFragment<Fragment>().startActivity(intent)
    }

    /**
     * The adapter is an inner class, so it keeps a reference to the enclosing SylaDorView. Each
     * row shows only the address label.
     */
    inner class ServiceAddressesAdapter(context: Context, serviceAddresses: List<ServiceAddress>) :
        ArrayAdapter<ServiceAddress>(context, R.layout.item_input_field, serviceAddresses) {

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            val serviceAddress = getItem(position)!!
            var updatedView = view
            // A recycled row view is reused when Android supplies one. Otherwise a new one is
            // inflated without attaching it to parent.
            if (updatedView == null) {
                updatedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_input_field, parent, false)
            }
            (updatedView as TextView).text = serviceAddress.label
            return updatedView
        }
    }

    /**
     * This is the same row logic as ServiceAddressesAdapter, showing container labels.
     */
    inner class ContainersAdapter(context: Context, containers: List<ContainerItem>) :
        ArrayAdapter<ContainerItem>(context, R.layout.item_input_field, containers) {

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            // The !! throws if there is no item at that position.
            val container = getItem(position)!!
            var updatedView = view
            if (updatedView == null) {
                updatedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_input_field, parent, false)
            }
            (updatedView as TextView).text = container.label
            return updatedView
        }
    }
}
