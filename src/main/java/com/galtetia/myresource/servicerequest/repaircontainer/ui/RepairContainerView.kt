/*
 * Custom view for a repair-request form: it turns user input into RepairContainerEvent values and
 * draws RepairContainerViewState values back onto the inflated RadioFormBinding. Input arrives two
 * ways: list picks and success-screen buttons are pushed into eventSubject, while text fields,
 * retry and submit clicks are read through RxBinding. events() merges all of these into one
 * stream. render(states) subscribes to states and hands each one to a chain of render helpers that
 * toggle visibility and fill the pickers, then swap in a FormScrollBinding summary once the
 * request finishes. mainEventSubject must be assigned before events() is subscribed or any
 * rendered link or button is tapped, since those handlers push tracking events into it.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui

import io.reactivex.Observable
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
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.makeLinks
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.Acknowledged
import com.galtetia.myresource.servicerequest.repaircontainer.domain.ChangeContainerProblemRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.ChangeContainerRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.ChangeSiteRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.CommentsChanged as ContainersLoadedEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.Cancelled as EmailChangedEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.PhoneChanged
import com.galtetia.myresource.servicerequest.repaircontainer.domain.Dismissed as PurchaseOrderChangedEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerApptentiveEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerDismissed
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerEvent
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerInitial
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.EmailChanged as UrLoadedEvent
import app.ui.binding.FormScrollBinding
import app.ui.binding.RadioFormBinding
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.galtetia.myresource.servicerequest.ui.ContainerItem
import com.galtetia.myresource.servicerequest.ui.ServiceAddress
import com.galtetia.myresource.R
import com.galtetia.myresource.servicerequest.repaircontainer.ui.Hilt_RepairContainerView as RepairContainerViewBase

class RepairContainerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RepairContainerViewBase(context, attrs, defStyleAttr) {

  lateinit var buttonClicks: ButtonClicks
  /**
   * PublishSubject only delivers to observers subscribed at the time of onNext, so picks and
   * button events sent before events() is subscribed are dropped, not replayed.
   */
  private val eventSubject: Subject<RepairContainerEvent> = PublishSubject.create()
  /**
   * Problem choices come from a fixed string array resource; the item chosen is reported by its
   * toString() in the autoCompleteText2 click handler below.
   */
  private val repairTypesAdapter =
    SpinnerAdapter(context, context.resources.getStringArray(R.array.container_repair_types))
  /**
   * lateinit: touching it before assignment throws UninitializedPropertyAccessException, which
   * would happen on the first submit click or tapped link.
   */
  lateinit var mainEventSubject: Subject<MainEvent>

  /**
   * Shared listener for the site picker; renderServiceAddressesState detaches and reattaches this
   * same instance around its setText call.
   */
  private val serviceAddressClickListener =
    AdapterView.OnItemClickListener { parent, _, position, _ ->
      val servicesAdapter = parent.adapter as ServiceAddressesAdapter
      // The !! throws if the adapter yields a null item at this position.
      val requireNotNull = servicesAdapter.getItem(position)!!
      eventSubject.onNext(ChangeSiteRequested(siteId = requireNotNull.siteId))
    }

  /**
   * Container counterpart of serviceAddressClickListener; it wraps the item's raw id in
   * ContainerId before emitting.
   */
  private val containerClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
    val servicesAdapter = parent.adapter as ContainersAdapter
    val requireNotNull = servicesAdapter.getItem(position)!!
    eventSubject.onNext(ChangeContainerRequested(containerId = ContainerId(requireNotNull.id)))
  }


  /**
   * Inflated with this view as parent, so the form's layout is attached as children of
   * RepairContainerView at construction.
   */
  private val binding = RadioFormBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Wires the three pickers: a tap on any picker opens its full dropdown without typing, and an
   * item pick becomes an event on eventSubject.
   */
  init {
    binding.thirdEditText.addTextChangedListener(PhoneNumberTextWatcher(binding.thirdEditText))
    binding.autoCompleteText3.setOnClickListener {
      binding.autoCompleteText3.showDropDown()
    }
    // Reuses the field instance so the render helpers can detach and restore this exact listener.
    binding.autoCompleteText3.onItemClickListener = serviceAddressClickListener
    binding.autoCompleteText.setOnClickListener {
      binding.autoCompleteText.showDropDown()
    }
    binding.autoCompleteText.onItemClickListener = containerClickListener
    val autoCompleteText = binding.autoCompleteText2
    autoCompleteText.setAdapter(repairTypesAdapter)
    autoCompleteText.setOnClickListener { autoCompleteText.showDropDown() }
    // The chosen problem is sent as plain text: the adapter item's toString(), with !! throwing on
    // a null item.
    autoCompleteText.setOnItemClickListener { parent, _, position, _ ->
      eventSubject.onNext(
        ChangeContainerProblemRequested(
          containerProblem = parent.adapter.getItem(
            position
          )!!.toString()
        )
      )
    }
  }
  /**
   * Email text is reported as UrLoadedEvent, both from m7.d_2.textChanges and from the l7.a_2.focusChanges path
   * filtered on the isFocused lambda.
   */
  private fun emailEvents() = Observable.mergeArray(
    com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.secondEditText)
      .map { UrLoadedEvent(binding.secondEditText.text.toString()) },
    com.jakewharton.rxbinding2.view.RxView.focusChanges(binding.secondEditText)
      .filter { isFocused -> !isFocused }
      .map { UrLoadedEvent(binding.secondEditText.text.toString()) }
  )

  /**
   * Same pattern as emailEvents for the phone field. RxBinding's textChanges and focusChanges both
   * emit the current value on subscribe, so a subscriber gets PhoneChanged at once, twice while
   * the field is unfocused.
   */
  private fun phoneEvents() = Observable.mergeArray(
    com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.thirdEditText)
      .map { PhoneChanged(binding.thirdEditText.text.toString()) },
    com.jakewharton.rxbinding2.view.RxView.focusChanges(binding.thirdEditText)
      .filter { isFocused -> !isFocused }
      .map { PhoneChanged(binding.thirdEditText.text.toString()) }
  )

  /**
   * Same pattern for the comments field, reported as ContainersLoadedEvent with the field's
   * current text.
   */
  private fun commentsEvents() = Observable.mergeArray(
    com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.editText)
      .map { ContainersLoadedEvent(binding.editText.text.toString()) },
    com.jakewharton.rxbinding2.view.RxView.focusChanges(binding.editText)
      .filter { isFocused -> !isFocused }
      .map { ContainersLoadedEvent(binding.editText.text.toString()) }
  )


  /**
   * Each call builds fresh RxBinding observables, so subscribing twice attaches a second set of
   * listeners to the same widgets.
   */
  fun events(): Observable<RepairContainerEvent> = Observable.mergeArray(
    eventSubject,
    emailEvents(),
    phoneEvents(),
    commentsEvents(),
    binding.retryProgressBar.tryAgainButtonClicks.map { Acknowledged },
    com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitButton)
      .doOnNext {
        // Runs before flatMap, so the keyboard is hidden and the submit tracking event is sent
        // even if the request mapping below fails.
        hideKeyboard(context.findActivity())
        mainEventSubject.onNext(TrackApptentiveEventRequested(RepairContainerApptentiveEvent.Submit))
      }
      .flatMap {
        // The three fields are read once per click and reused, so the change events and the
        // request carry the same text.
        val emailVal = binding.secondEditText.text.toString()
        val phoneVal = binding.thirdEditText.text.toString()
        val commentsVal = binding.editText.text.toString()
        // Order matters: UrLoadedEvent, PhoneChanged and ContainersLoadedEvent go out before
        // RepairContainerRequested, so consumers see the latest field values before the request. A
        // submit therefore emits four events.
        return@flatMap Observable.just(
          UrLoadedEvent(emailVal),
          PhoneChanged(phoneVal),
          ContainersLoadedEvent(commentsVal),
          RepairContainerRequested(
            contactMethod = when (binding.radioGroup.checkedRadioButtonId) {
              // The contact method sent is the radio button's visible text, not its id. With
              // nothing checked the group returns -1, the else branch throws, and flatMap turns
              // that into an error that ends the merged stream.
              R.id.firstRadio -> binding.firstRadio.text.toString()
              R.id.secondRadio -> binding.secondRadio.text.toString()
              else -> throw IllegalStateException("radio button id ${binding.radioGroup.checkedRadioButtonId} is not valid")
            },
            email = emailVal,
            phone = phoneVal,
            comments = commentsVal
          )
        )
      }
  )

  /**
   * The caller owns the returned Disposable and must dispose it to stop rendering; no error
   * handler is given to subscribe.
   */
  fun render(states: Observable<RepairContainerViewState>): io.reactivex.disposables.Disposable = states.subscribe { state -> render(state) }
  /**
   * Finished fills the site picker; Error shows the empty-list message; any other state hides the
   * site picker and the problem picker.
   */
  private fun renderServiceAddressesState(state: RepairContainerViewState) {
    when {
      state.serviceAddressesState is LoadingState.Finished -> {
        // The listener is taken off while the selected label is written, then restored. A null
        // selectedServiceAddress writes null, which clears the field.
        binding.autoCompleteText3.onItemClickListener = null
        binding.autoCompleteText3.setText(state.selectedServiceAddress?.label)
        binding.autoCompleteText3.onItemClickListener = serviceAddressClickListener
        showServiceAddresses(
          serviceAddresses = state.serviceAddressesState.value.addresses,
          url = state.contactUrl
        )
      }
      state.serviceAddressesState is LoadingState.Error -> showServiceAddresses(
        serviceAddresses = emptyList(),
        url = state.contactUrl
      )
      else -> {
        // autoCompleteLayout2 is the problem picker; it stays hidden until sites are loaded.
        binding.autoCompleteLayout3.visibility = GONE
        binding.autoCompleteLayout2.visibility = GONE
      }
    }
  }

  /**
   * Mirrors renderServiceAddressesState for containers. It also controls the problem picker, which
   * is only offered once a container is selected.
   */
  private fun renderContainersState(state: RepairContainerViewState) {
    when {
      state.containersState is LoadingState.Finished -> {
        binding.autoCompleteText.onItemClickListener = null
        binding.autoCompleteText.setText(state.selectedContainer?.label)
        binding.autoCompleteText.onItemClickListener = containerClickListener
        renderContainers(
          containers = state.containersState.value.containers,
          url = state.contactUrl
        )
        // The problem picker follows the container selection: with selectedContainer null it is
        // GONE, otherwise VISIBLE.
        binding.autoCompleteLayout2.visibility =
          if (state.selectedContainer != null) VISIBLE else GONE
      }
      // With an Error state the empty-list message and contact link are shown in place of the
      // picker.
      state.containersState is LoadingState.Error -> renderContainers(
        containers = emptyList(),
        url = state.contactUrl
      )
      else -> {
        binding.autoCompleteLayout.visibility = GONE
        binding.autoCompleteLayout2.visibility = GONE
      }
    }
  }

  /**
   * Shares noSitesContainersOrDatesText with showServiceAddresses. Because render calls this after
   * the site helper, the container outcome wins: a non-empty container list hides a no-sites
   * message already shown, and an empty one replaces its text.
   */
  private fun renderContainers(containers: List<ContainerItem>, url: String?) {
    if (containers.isEmpty()) {
      binding.noSitesContainersOrDatesText.text = context.getString(R.string.service_request_no_containers)
      val contactUs = context.getString(R.string.contact_us)
      binding.noSitesContainersOrDatesText.makeLinks(
        contactUs to View.OnClickListener {
          mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.contact_us)))
          findFragment<Fragment>().startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        }
      )
      binding.noSitesContainersOrDatesText.visibility = VISIBLE
      binding.autoCompleteLayout.visibility = GONE
    } else {
      binding.autoCompleteLayout.visibility = VISIBLE
      binding.noSitesContainersOrDatesText.visibility = GONE
      // A new adapter replaces the old one on every render of a Finished state.
      val arrayAdapter = ContainersAdapter(context, containers)
      binding.autoCompleteText.setAdapter(arrayAdapter)
      // With exactly one container its label is written into the field. Only the text is set: no
      // ChangeContainerRequested is emitted by this path.
      if (containers.size == 1) {
        binding.autoCompleteText.setText(containers[0].label)
      }
    }
  }

  /**
   * Shows either the no-sites message with a contact link or the filled site picker. An empty list
   * includes the Error case, which passes emptyList().
   */
  private fun showServiceAddresses(serviceAddresses: List<ServiceAddress>, url: String?) {
    if (serviceAddresses.isEmpty()) {
      binding.noSitesContainersOrDatesText.text = context.getString(R.string.service_request_no_sites)
      binding.noSitesContainersOrDatesText.makeLinks(
        context.getString(R.string.contact_us) to View.OnClickListener {
          mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.contact_us)))
          binding.noSitesContainersOrDatesText.findFragment<Fragment>()
            .startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        }
      )
      // Only the top padding changes, set to 16dp in pixels: at a display density of 2.0 that is
      // 32 px, and toInt() truncates fractions, so 1.5 density gives 24.
      binding.noSitesContainersOrDatesText.setPadding(
        binding.noSitesContainersOrDatesText.paddingLeft,
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          16f, binding.noSitesContainersOrDatesText.resources.displayMetrics
        ).toInt(),
        binding.noSitesContainersOrDatesText.paddingRight,
        binding.noSitesContainersOrDatesText.paddingBottom
      )
      binding.noSitesContainersOrDatesText.visibility = VISIBLE
      binding.autoCompleteLayout3.visibility = GONE
    } else {
      binding.autoCompleteLayout3.visibility = VISIBLE
      binding.noSitesContainersOrDatesText.visibility = GONE
      // As with containers, a new adapter is built per render, and a single site only pre-fills
      // the text without emitting ChangeSiteRequested.
      val arrayAdapter = ServiceAddressesAdapter(context, serviceAddresses)
      binding.autoCompleteText3.setAdapter(arrayAdapter)
      if (serviceAddresses.size == 1) {
        binding.autoCompleteText3.setText(serviceAddresses[0].label)
      }

    }
  }

  /**
   * Makes the two link phrases in the footer text tappable; each tap logs the phrase and opens its
   * URL through the hosting fragment.
   */
  private fun renderTosAndPrivacyPolicy(tosUrl: String, privacyPolicyUrl: String) {
    timber.log.Timber.i("showTosAndPrivacyPolicy")
    binding.repairContainerFooterText.makeLinks(
      context.getString(R.string.terms_of_service) to View.OnClickListener {
        mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.terms_of_service)))
        findFragment<Fragment>().startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(tosUrl) })
      },
      context.getString(R.string.privacy_policy) to View.OnClickListener {
        mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.privacy_policy)))
        findFragment<Fragment>().startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(privacyPolicyUrl) })
      }
    )
    binding.repairContainerFooterText.visibility = VISIBLE
  }

  /**
   * Any Error among the three loads shows only the retry control; none of the other helpers run,
   * so the rest of the form keeps whatever it showed before.
   */
  private fun render(state: RepairContainerViewState) {
    when {
      state.emailAndPhoneState is LoadingState.Error
        || state.serviceAddressesState is LoadingState.Error
        || state.containersState is LoadingState.Error -> {
        binding.retryProgressBar.showTryAgain()
      }
      else -> {
        binding.retryProgressBar.hide()
        // Order matters: renderFormState sets the submit button VISIBLE or GONE first, and
        // renderRepairState runs last so its INVISIBLE during a request wins.
        renderServiceAddressesState(state)
        renderContainersState(state)
        renderFormState(state)
        renderLoadingOverlay(state)
        renderEmailAndPhoneState(state)
        renderCommentsError(state)
        renderRepairState(state)
      }
    }
  }

  /**
   * Runs on every rendered state whose emailAndPhoneState is Finished, so the email and phone
   * fields are rewritten and RepairContainerInitial is emitted each time.
   */
  private fun renderEmailAndPhoneState(state: RepairContainerViewState) {
    when {
      state.emailAndPhoneState is LoadingState.Finished -> {
        // setText fires RxTextView.textChanges, so these writes also send UrLoadedEvent and
        // PhoneChanged back through events().
        binding.secondEditText.setText(state.emailAndPhoneState.value.email)
        binding.thirdEditText.setText(state.emailAndPhoneState.value.phone)
        eventSubject.onNext(RepairContainerInitial)
      }
    }
    // The error flags set or clear the layout errors on every render; a null error removes the
    // message.
    binding.secondEditTextLayout.error =
      if (state.isEmailError) context.getString(R.string.repair_container_email_msg)
      else null
    binding.thirdEditTextLayout.error =
      if (state.isPhoneError) context.getString(R.string.repair_container_phone_msg)
      else null

  }

  private fun renderCommentsError(state: RepairContainerViewState) {
    binding.editTextLayout.error =
      if (state.isCommentsError) context.getString(R.string.repair_container_comments_msg)
      else null
  }

  /**
   * The overlay shows while any of the three loads is InProgress, e.g. addresses Finished but
   * containers InProgress still shows it; the repair request has its own spinner instead.
   */
  private fun renderLoadingOverlay(state: RepairContainerViewState) {
    when {
      state.emailAndPhoneState is LoadingState.InProgress
        || state.serviceAddressesState is LoadingState.InProgress
        || state.containersState is LoadingState.InProgress -> {
        binding.progressBar.show()
      }
      else -> binding.progressBar.hide()
    }
  }

  /**
   * The contact and submit part of the form appears only when all three picks are set: problem,
   * site and container. Missing any one hides all six views.
   */
  private fun renderFormState(state: RepairContainerViewState) {
    when {
      (state.selectedContainerProblem != null
        && state.selectedServiceAddress != null
        && state.selectedContainer != null) -> {
        binding.radioLabel.visibility = VISIBLE
        binding.radioGroup.visibility = VISIBLE
        binding.secondEditTextLayout.visibility = VISIBLE
        binding.thirdEditTextLayout.visibility = VISIBLE
        binding.editTextLayout.visibility = VISIBLE
        binding.submitButton.visibility = VISIBLE
        // The footer is shown only when both URLs are present; one missing URL hides the whole
        // footer.
        if (state.tosUrl != null && state.privacyPolicyUrl != null) {
          renderTosAndPrivacyPolicy(state.tosUrl, state.privacyPolicyUrl)
        } else {
          timber.log.Timber.i("tosUrl: ${state.tosUrl}, privacyPolicyUrl: ${state.privacyPolicyUrl}")
          binding.repairContainerFooterText.visibility = GONE
        }
      }
      else -> {
        binding.radioLabel.visibility = GONE
        binding.radioGroup.visibility = GONE
        binding.secondEditTextLayout.visibility = GONE
        binding.thirdEditTextLayout.visibility = GONE
        binding.editTextLayout.visibility = GONE
        binding.submitButton.visibility = GONE
      }
    }
  }

  /**
   * Drives the submit phase: a spinner while InProgress, an error dialog on Error, and a one-time
   * swap to the success summary on Finished.
   */
  private fun renderRepairState(state: RepairContainerViewState) {
    when {
      state.repairContainerState is LoadingState.InProgress -> {
        binding.submitButton.visibility = INVISIBLE
        binding.secondProgressBar.show()
      }
      state.repairContainerState is LoadingState.Error -> {
        binding.secondProgressBar.hide()
        binding.submitButton.visibility = VISIBLE
        // The dialog is created and shown for each rendered state whose repairContainerState is
        // Error. Dismissing it sends RepairContainerDismissed to the RepairContainerFragment found
        // as target.
        AlertDialogFragment.create(
          type = AlertDialogFragment.Type.ERROR,
          title = context.getString(R.string.repair_container_err_title),
          message = context.getString(R.string.unknown_error_message),
          negativeButton = context.getString(R.string.done) to emptyList(),
          onDismiss = listOf(RepairContainerDismissed),
          targetFragment = findFragment<RepairContainerFragment>()
        ).show(findFragment<Fragment>().parentFragmentManager, null)
      }
      // The findViewById check lets this branch run only while no view with id due_date_field6
      // exists under this view; once it finds one, later Finished states do nothing here.
      state.repairContainerState is LoadingState.Finished && findViewById<View?>(R.id.due_date_field6) == null -> {
        binding.secondProgressBar.hide()
        binding.submitButton.visibility = VISIBLE
        binding.scrollView.visibility = GONE
        // Attached to this view on top of the form, whose scroll view was just hidden; the summary
        // reuses the state's labels, problem and contact method.
        val successBinding = FormScrollBinding.inflate(LayoutInflater.from(context), this, true)
        successBinding.inputField6.text = context.getString(R.string.repair_container_success_msg)
        successBinding.inputField8.text = state.selectedServiceAddress?.label
        successBinding.inputField3.text = state.selectedContainer?.label
        successBinding.inputLayout5.hint = context.getString(R.string.hint_problem_with_contaimer)
        successBinding.inputField5.text = state.selectedContainerProblem
        successBinding.inputField2.text = state.contactMethod
        // Fields of the summary layout that this request has no value for are hidden.
        successBinding.inputLayout2.visibility = GONE
        successBinding.inputField4.visibility = GONE
        successBinding.inputLayout4.visibility = GONE
        successBinding.inputField7.visibility = GONE
        successBinding.textView4.visibility = GONE
        successBinding.textView6.visibility = GONE
        successBinding.textView1.visibility = GONE
        successBinding.textView9.visibility = GONE
        successBinding.textView2.visibility = GONE
        successBinding.textView8.visibility = GONE
        successBinding.textView3.visibility = GONE
        // Each summary button logs its own visible text as the tap name, then emits its event:
        // button2 sends PurchaseOrderChangedEvent and button1 sends EmailChangedEvent.
        successBinding.button2.setOnClickListener {
          mainEventSubject.onNext(TrackButtonTapRequested(successBinding.button2.text.toString()))
          eventSubject.onNext(PurchaseOrderChangedEvent)
        }
        successBinding.button1.setOnClickListener {
          mainEventSubject.onNext(TrackButtonTapRequested(successBinding.button1.text.toString()))
          eventSubject.onNext(EmailChangedEvent)
        }
        // Comments appear only when non-empty; null or "" hides the whole comments row.
        if (!state.comments.isNullOrEmpty()) {
          successBinding.inputField1.text = state.comments
        } else {
          successBinding.inputLayout1.visibility = GONE
        }
      }
    }
  }

  /**
   * Rows show each item's label, while ArrayAdapter's default filter for typed text matches on
   * each item's toString().
   */
  inner class ContainersAdapter(context: Context, containers: List<ContainerItem>) :
    ArrayAdapter<ContainerItem>(
      context,
      R.layout.simple_list_item_1, containers
    ) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      // The !! throws if the list holds a null at this position.
      val container = getItem(position)!!
      // A recycled row is reused when given. The cast needs the root of simple_list_item_1 to be a
      // TextView, or it throws ClassCastException.
      val view = convertView
        ?: LayoutInflater.from(parent.context)
          .inflate(R.layout.simple_list_item_1, parent, false)
      (view as TextView).text = container.label
      return view
    }
  }

  /**
   * Same row logic as ContainersAdapter, built over ServiceAddress items and showing their label.
   */
  inner class ServiceAddressesAdapter(context: Context, serviceAddresses: List<ServiceAddress>) :
    ArrayAdapter<ServiceAddress>(
      context,
      R.layout.simple_list_item_1, serviceAddresses
    ) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val serviceAddress = getItem(position)!!
      val view = convertView
        ?: LayoutInflater.from(parent.context)
          .inflate(R.layout.simple_list_item_1, parent, false)
      (view as TextView).text = serviceAddress.label
      return view
    }
  }
}
