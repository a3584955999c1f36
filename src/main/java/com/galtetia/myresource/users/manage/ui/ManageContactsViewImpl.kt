/*
 * Displays a list of contacts with their status, contact details and per-row resend and remove
 * actions, and turns user taps into events. A caller subscribes to `events()` and passes a stream
 * of `ManageContactsModel` to `render`. Each model either shows a loading state, shows a retry
 * state, or swaps the list through the adapter, and it then shows or hides two error dialogs. Row
 * taps and the add button also post tracking events to `mainEventSubject`, which must be assigned
 * before any tap. Removing a contact goes through a confirmation dialog that reads the adapter's
 * `selectedContact`.
 */
package com.galtetia.myresource.users.manage.ui

import io.reactivex.Observable
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.galtetia.myresource.common.domain.Role
import com.galtetia.myresource.common.domain.Status
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.users.manage.domain.CancelEvent
import com.galtetia.myresource.users.manage.domain.ConfirmEvent
import com.galtetia.myresource.users.manage.domain.ContactWrapper
import com.galtetia.myresource.users.manage.domain.ContactWrapper.ActionState
import com.galtetia.myresource.users.manage.domain.DismissEvent
import com.galtetia.myresource.users.manage.domain.ManageContactsModel
import com.galtetia.myresource.users.manage.domain.ManageEvent
import com.galtetia.myresource.users.manage.domain.RemoveContactRequested
import com.galtetia.myresource.users.manage.domain.ResendInviteRequested
import app.ui.binding.RecyclerProgressBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.galtetia.myresource.R
import com.galtetia.myresource.R.id
import com.galtetia.myresource.R.layout
import com.galtetia.myresource.R.string

class ManageContactsViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseContactsView(context, attrs, defStyleAttr), ModelRenderer<ManageContactsModel>, EventProducer<ManageEvent> {

    /**
     * Binds each row from a `ContactWrapper`. Rows are recycled, so each bind helper sets every
     * visibility it owns in both branches; otherwise a reused row would keep state left by a
     * previous contact.
     */
    inner class ContactsAdapter : ListAdapter<ContactWrapper, ContactViewHolder>(DIFF_CALLBACK) {

        // Contact whose removal waits for the confirmation dialog
        var selectedContact: ContactWrapper? = null
            private set

        /**
         * `ACTIVE` and `INACTIVE` contacts both come here and show the same `common_active` label.
         * The registration text and resend area are hidden.
         */
        private fun bindActiveContact(contact: ContactWrapper, holder: ContactViewHolder) {
            holder.run {
                registrationStatusText.isVisible = false
                statusText.text = context.getString(string.common_active)
                statusText.isVisible = true
                resendInviteLayout.isVisible = false
            }
        }

        /**
         * An empty address collapses the view (GONE) instead of showing a blank line.
         */
        private fun bindEmailAddress(contact: ContactWrapper, holder: ContactViewHolder) {
            holder.run {
                if (contact.emailAddress.isNotEmpty()) {
                    emailAddressText.text = contact.emailAddress
                    emailAddressText.isVisible = true
                } else {
                    emailAddressText.isVisible = false
                }
            }
        }

        /**
         * Owners never reach this helper; `bindContact` handles them separately.
         */
        private fun bindStatus(contact: ContactWrapper, holder: ContactViewHolder) {
            when (contact.status) {
                Status.PENDING -> bindPendingContact(contact, holder)
                Status.ACTIVE, Status.INACTIVE -> bindActiveContact(contact, holder)
            }
        }

        /**
         * The resend area is written twice. The line after the `if` decides the final state: it is
         * hidden once the invite was resent and visible otherwise.
         */
        private fun bindPendingContact(contact: ContactWrapper, holder: ContactViewHolder) {
            holder.run {
                statusText.isVisible = false

                if (contact.resent) {
                    registrationStatusText.text = context.getString(string.manage_contacts_resent)
                    resendInviteLayout.isVisible = false
                } else {
                    registrationStatusText.text = context.getString(string.contacts_registration)
                }

                registrationStatusText.isVisible = true
                resendInviteLayout.isVisible = !contact.resent
            }
        }

        /**
         * Only a null number collapses the view. A non-null empty string is still shown as an
         * empty, visible text.
         */
        private fun bindPhoneNumber(contact: ContactWrapper, holder: ContactViewHolder) {
            holder.run {
                contact.phoneNumber?.let { phoneNumber ->
                    phoneNumberText.text = phoneNumber
                    phoneNumberText.isVisible = true
                } ?: run {
                    phoneNumberText.isVisible = false
                }
            }
        }

        /**
         * `Sending` uses INVISIBLE rather than GONE, so the button keeps its space while the
         * progress bar shows. `Done` and `Idle` render the same way.
         */
        private fun bindRemoveState(contact: ContactWrapper, holder: ContactViewHolder) {
            holder.run {
                when (contact.removeState) {
                    ActionState.Sending -> {
                        removeButton.visibility = View.INVISIBLE
                        removeProgressBar.show()
                    }
                    ActionState.Done,
                    ActionState.Idle -> {
                        removeProgressBar.hide()
                        removeButton.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Mirrors `bindRemoveState` for the resend button, with the same INVISIBLE-while-sending
         * rule.
         */
        private fun bindResendState(contact: ContactWrapper, holder: ContactViewHolder) {
            holder.run {
                when (contact.resendState) {
                    ActionState.Sending -> {
                        resendInviteButton.visibility = View.INVISIBLE
                        resendInviteProgressBar.show()
                    }
                    ActionState.Done,
                    ActionState.Idle -> {
                        resendInviteProgressBar.hide()
                        resendInviteButton.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Owners get a fixed `owner` label, no registration text, and a hidden button row. Their
         * phone view is set INVISIBLE, so it still takes up space, while other rows use GONE.
         * Every other role goes through the status, action-state and contact-detail helpers, and
         * its button row is shown.
         */
        fun bindContact(holder: ContactViewHolder, position: Int) {
            val item = getItem(position)
            holder.nameText.text = item.name

            when (item.role) {
                Role.OWNER -> {
                    holder.statusText.text = context.getString(string.owner)
                    holder.statusText.isVisible = true
                    holder.registrationStatusText.isVisible = false
                    holder.phoneNumberText.visibility = View.INVISIBLE
                    holder.emailAddressText.isVisible = false
                    holder.buttonsLayout.isVisible = false
                }
                else -> {
                    bindStatus(item, holder)
                    bindRemoveState(item, holder)
                    bindResendState(item, holder)
                    bindPhoneNumber(item, holder)
                    bindEmailAddress(item, holder)
                    holder.buttonsLayout.isVisible = true
                }
            }

            // Listeners are replaced on every bind and capture this bind's `item`, so a tap always
            // acts on the contact the row currently shows. The tracking id is the button's current
            // display text.
            holder.resendInviteButton.run {
                setOnClickListener {
                    val buttonId = holder.resendInviteButton.text.toString()
                    mainEventSubject.onNext(TrackButtonTapRequested(buttonId))
                    eventSubject.onNext(ResendInviteRequested(item))
                }
            }
            // This records the contact before showing the dialog, because the dialog's positive
            // button reads `selectedContact` and not the row.
            holder.removeButton.run {
                setOnClickListener {
                    val buttonId = holder.removeButton.text.toString()
                    mainEventSubject.onNext(TrackButtonTapRequested(buttonId))
                    selectedContact = item
                    removeContactConfirmationDialog.show()
                }
            }
        }

        /**
         * `attachToRoot` is false because the `RecyclerView` attaches the row itself. Each
         * inflated row gets one holder.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ContactViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val contactView = inflater.inflate(layout.contact_list_item, parent, false)
            return ContactViewHolder(contactView)
        }

        override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
            bindContact(holder, position)
        }
    }

    /**
     * Looks up every child view once per inflated row, so binding does no repeated `findViewById`
     * calls.
     */
    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(id.contactNameText)
        val statusText: TextView = view.findViewById(id.contactStatusText)
        val registrationStatusText: TextView = view.findViewById(id.contactRegistrationStatusText)
        val phoneNumberText: TextView = view.findViewById(id.contactPhoneNumberText)
        val emailAddressText: TextView = view.findViewById(id.contactEmailAddressText)
        val buttonsLayout: LinearLayout = view.findViewById(id.contactButtonsLayout)
        val resendInviteLayout: FrameLayout = view.findViewById(id.contactResendInviteLayout)
        val resendInviteButton: MaterialButton = view.findViewById(id.contactResendInviteButton)
        val resendInviteProgressBar: RepublicProgressBar = view.findViewById(id.contactResendInviteProgressBar)
        val removeButton: MaterialButton = view.findViewById(id.contactRemoveButton)
        val removeProgressBar: RepublicProgressBar = view.findViewById(id.contactRemoveProgressBar)
    }

    /**
     * Has no default value. Any click handler that runs before the host assigns it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mainEventSubject: Subject<Any>
    /**
     * A `PublishSubject` keeps no history, so events sent before `events()` is subscribed are
     * lost.
     */
    private val eventSubject: Subject<ManageEvent> = PublishSubject.create()

    /**
     * Inflated against this view for layout params but not attached to it, because the dialog
     * hosts it.
     */
    private val removeContactConfirmationDialogView by lazy {
        LayoutInflater.from(context).inflate(layout.dialog_alert, this, false).apply {
            findViewById<TextView>(R.id.alert_title).text = context.getString(string.manage_contacts_remove_title)
            findViewById<TextView>(R.id.alert_text).text = context.getString(string.manage_contacts_remove_message)
        }
    }
    /**
     * Built on first use. Positive dismisses and then emits `RemoveContactRequested` for the
     * stored contact, and it emits nothing if no remove tap has happened yet. Negative only
     * dismisses.
     */
    private val removeContactConfirmationDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            // Must be requested before the dialog is first shown, when its content is installed.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(removeContactConfirmationDialogView)
            setButton(
                DialogInterface.BUTTON_POSITIVE, context.getString(string.common_remove)
            ) { di, i ->
                di.dismiss()
                adapter.selectedContact?.let { eventSubject.onNext(RemoveContactRequested(it)) }
            }
            setButton(
                DialogInterface.BUTTON_NEGATIVE, context.getString(string.common_cancel)
            ) { di, i ->
                di.dismiss()
            }
        }
    }

    private val removeContactErrorDialogView by lazy {
        LayoutInflater.from(context).inflate(layout.dialog_alert, this, false).apply {
            findViewById<TextView>(R.id.alert_title).text = context.getString(string.manage_contacts_remove_error_title)
            findViewById<TextView>(R.id.alert_text).text = context.getString(string.manage_contacts_remove_error_message)
        }
    }
    /**
     * Tapping OK dismisses the dialog, which fires the dismiss listener and emits `ConfirmEvent`.
     * `updateAlerts` uses `hide()` instead, which does not run the dismiss listener, so only a
     * real dismissal emits.
     */
    private val removeContactErrorDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(removeContactErrorDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE, context.getString(string.common_okc)
            ) { di, i ->
                di.dismiss()
            }
            setOnDismissListener {
                eventSubject.onNext(ConfirmEvent)
            }
        }
    }

    private val resendEmailErrorDialogView by lazy {
        LayoutInflater.from(context).inflate(layout.dialog_alert, this, false).apply {
            findViewById<TextView>(R.id.alert_title).text = context.getString(string.manage_contacts_resend_email_error_title)
            findViewById<TextView>(R.id.alert_text).text = context.getString(string.manage_contacts_resend_email_error_message)
        }
    }
    /**
     * Same pattern as the remove error dialog, except that a dismissal emits `CancelEvent`.
     */
    private val resendEmailErrorDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(resendEmailErrorDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE, context.getString(string.common_okc)
            ) { di, i ->
                di.dismiss()
            }
            setOnDismissListener {
                eventSubject.onNext(CancelEvent)
            }
        }
    }

    /**
     * `binding` and `adapter` are initialized in declaration order before the `init` block below
     * runs. That block must stay after both, or it would read them before they are set.
     */
    private val binding: RecyclerProgressBinding = RecyclerProgressBinding.inflate(
        LayoutInflater.from(
            context
        ), this)
    private val adapter = ContactsAdapter()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Emits `DismissEvent` after posting the tracking tap. The tracking id here is the
        // `add_new_user` string rather than the button's text.
        binding.addButton.setOnClickListener {
            mainEventSubject.onNext(TrackButtonTapRequested(context.getString(string.add_new_user)))
            eventSubject.onNext(DismissEvent)
        }
    }

    /**
     * A merge over a single source, so the result carries exactly the subject's events.
     */
    override fun events(): Observable<ManageEvent> {
        return Observable.mergeArray(eventSubject)
    }

    /**
     * Touching the lazy dialogs here creates any that were never shown before dismissing them. The
     * base class runs its own detach handling last.
     */
    override fun onDetachedFromWindow() {
        removeContactConfirmationDialog.dismiss()
        removeContactErrorDialog.dismiss()
        resendEmailErrorDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * `contactsInProgress` is checked before `contactsError`, so a model with both set shows
     * progress. The list is only resubmitted in the final branch, so rows keep their previous
     * contents while loading or after an error. Alerts are updated for every model, whatever the
     * branch.
     */
    override fun render(models: Observable<ManageContactsModel>): Disposable {
        return models.subscribe { model ->
            if (model.contactsInProgress) {
                binding.addButton.hide()
                binding.loadingBar.showProgressBar()
            } else if (model.contactsError) {
                binding.addButton.hide()
                binding.loadingBar.showTryAgain()
            } else {
                binding.loadingBar.hide()
                binding.addButton.show()
                updateContacts(model)
            }
            updateAlerts(model)
        }
    }

    /**
     * The two flags are independent, so both error dialogs can be showing at once. A false flag
     * hides its dialog without emitting any event.
     */
    private fun updateAlerts(model: ManageContactsModel) {
        if (model.removeError) {
            removeContactErrorDialog.show()
        } else {
            removeContactErrorDialog.hide()
        }

        if (model.resendError) {
            resendEmailErrorDialog.show()
        } else {
            resendEmailErrorDialog.hide()
        }
    }

    /**
     * `submitList` diffs against the current list on a background thread using `DIFF_CALLBACK`.
     */
    private fun updateContacts(model: ManageContactsModel) {
        adapter.submitList(model.contacts)
    }

    companion object {
        const val SPACING = 8

        // Items match by contact id, contents by full equality
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactWrapper>() {
            override fun areItemsTheSame(oldItem: ContactWrapper, newItem: ContactWrapper): Boolean =
                idsEqual(oldItem, newItem)

            override fun areContentsTheSame(oldItem: ContactWrapper, newItem: ContactWrapper): Boolean =
                contentsEqual(oldItem, newItem)

            private fun contentsEqual(oldItem: ContactWrapper, newItem: ContactWrapper) =
                oldItem == newItem

            private fun idsEqual(oldItem: ContactWrapper, newItem: ContactWrapper) =
                oldItem.contactId == newItem.contactId
        }
    }
}
