/*
 * A custom Android view that lists service locations with their contacts, draws itself from a
 * stream of models and sends user actions out as events. render subscribes to the models and shows
 * one of three states: progress, try-again, or the list passed to the adapter. After that it shows
 * or hides the removal-error dialog from removeError. Each row shows either an assign button or
 * update/remove controls, depending on whether fullName is null. A remove tap saves the row in
 * pendingItem and opens a confirmation dialog, and only the dialog's positive button emits
 * RemoveLocationContactRequested.
 */
package com.galtetia.myresource.locations.manage.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import app.locations.ClearedEvent as ClearRemoveLocationErrorRequested
import app.locations.ManageLocationsEvent
import app.locations.ManageLocationsModel
import app.locations.RemoveLocationContactRequested
import app.locations.ServiceLocationWrapper
import app.locations.UpdateContactRequested
import timber.log.Timber as Logger
import app.ui.binding.ListWithProgressBinding
import com.google.android.material.button.MaterialButton
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ManageLocationsViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HiltManageLocationsView(context, attrs, defStyleAttr), ModelRenderer<ManageLocationsModel>,
    EventProducer<ManageLocationsEvent> {

    /**
     * Receives TrackButtonTapRequested for every row button tap, separately from events(). It must
     * be assigned before any row button is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainEventSubject: Subject<Any>
    /**
     * PublishSubject only delivers to current subscribers, so any event emitted before events() is
     * subscribed is lost.
     */
    private val eventSubject: Subject<ManageLocationsEvent> = PublishSubject.create()

    /**
     * An inner adapter, so its click handlers can reach eventSubject, mainEventSubject and the
     * dialogs of this view.
     */
    private val adapter = LocationsAdapter()

    /**
     * Inflates the layout with this view as its parent, so the list and loading bar become this
     * view's children.
     */
    private val binding: ListWithProgressBinding = ListWithProgressBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * A merge over one source is just that subject's stream, exposed as a read-only Observable.
     */
    override fun events(): Observable<ManageLocationsEvent> = Observable.mergeArray(eventSubject)

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below binding and adapter or it would see them uninitialized.
     */
    init {
        binding.recyclerView.run {
            this.adapter = this@ManageLocationsViewImpl.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Built lazily, on first use by the confirmation dialog. attachToRoot is false so that this
     * view only supplies layout params, and the dialog becomes the real parent.
     */
    private val removeLocationConfirmationDialogView: View by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.removal_dialog, this, false
        )
        view.findViewById<TextView>(R.id.removal_dialog_title).text = context.getString(R.string.remove_location_confirmation_dialog_title)
        view.findViewById<TextView>(R.id.removal_dialog_text).text = context.getString(R.string.remove_location_confirmation_dialog_text)
        view
    }

    /**
     * Created on the first remove tap or on detach. requestWindowFeature works here because the
     * dialog has not been shown yet and its content is not yet installed.
     */
    private val removeLocationConfirmationDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                removeLocationConfirmationDialogView.also {
                    setView(it)
                }
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    context.getString(R.string.global_yes)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Emits the row saved by the last remove tap, or nothing if none was saved.
                    // pendingItem is not cleared afterwards; the next remove tap overwrites it.
                    adapter.pendingItem?.let {
                        eventSubject.onNext(RemoveLocationContactRequested(it))
                    }
                }
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(R.string.global_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }
    }

    /**
     * The same removal_dialog layout as the confirmation dialog, filled with error texts instead.
     */
    private val removeLocationErrorDialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.removal_dialog, this, false).apply {
            findViewById<TextView>(R.id.removal_dialog_title)
                .text = context.getString(R.string.remove_location_error_dialog_title)
            findViewById<TextView>(R.id.removal_dialog_text)
                .text = context.getString(R.string.remove_location_error_dialog_text)
        }
    }

    /**
     * Shows a removal failure with only an OK button.
     */
    private val removeLocationErrorDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                removeLocationErrorDialogView.also {
                    setView(it)
                }
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(R.string.global_ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                }

                // Dismissing with OK, back or detach emits the clear event so the model can reset
                // removeError. hide() in updateAlerts does not fire this listener.
                setOnDismissListener { eventSubject.onNext(ClearRemoveLocationErrorRequested) }
            }
    }

    /**
     * Runs on every model. A model with removeError true shows the dialog again; any other model
     * only hides it, keeping the dialog alive for the next show.
     */
    private fun updateAlerts(model: ManageLocationsModel) {
        when {
            model.removeError -> removeLocationErrorDialog.show()
            else -> removeLocationErrorDialog.hide()
        }
    }

    /**
     * submitList diffs the new list against the current one with diffCallback and animates only
     * the changed rows.
     */
    private fun updateList(model: ManageLocationsModel) {
        adapter.submitList(model.locations)
    }

    /**
     * Dismisses both dialogs so they do not stay attached to a window whose view is gone. Touching
     * these lazy properties builds the dialogs if they were never used.
     */
    override fun onDetachedFromWindow() {
        removeLocationConfirmationDialog.dismiss()
        removeLocationErrorDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * The caller owns the returned Disposable. The list is only updated in the else branch, so
     * while loading or on error the previous rows stay in the adapter. Alerts are updated for
     * every model, whichever branch ran.
     */
    override fun render(models: Observable<ManageLocationsModel>): Disposable = models.subscribe {
        Logger.d("manage locations model: $it")
        when {
            it.locationsInProgress -> binding.loadingBar.showProgressBar()
            it.locationsError -> binding.loadingBar.showTryAgain()
            else -> {
                binding.loadingBar.hide()
                updateList(it)
            }
        }
        updateAlerts(it)
    }

    companion object {
        /**
         * Rows count as the same item when ids match, and are redrawn only when equals reports a
         * change, for example the same id with a new removeState.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ServiceLocationWrapper>() {
            override fun areItemsTheSame(
                oldItem: ServiceLocationWrapper,
                newItem: ServiceLocationWrapper
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ServiceLocationWrapper,
                newItem: ServiceLocationWrapper
            ): Boolean = oldItem == newItem
        }
    }

    inner class LocationsAdapter :
        ListAdapter<ServiceLocationWrapper, LocationViewHolder>(diffCallback) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LocationViewHolder =
            LocationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.itemview_manage_locations, parent, false
                    )
            )

        // Location whose contact removal waits for confirmation in the dialog.
        var pendingItem: ServiceLocationWrapper? = null
            /**
             * Only the remove click in this adapter writes it; the confirmation dialog reads it.
             */
            private set

        /**
         * Rows are recycled, so both branches set every visibility explicitly, and every listener
         * is replaced on each bind so it captures the current item.
         */
        override fun onBindViewHolder(
            holder: LocationViewHolder,
            position: Int
        ) {
            val item = getItem(position)
            with(item) {
                holder.run {
                    nameText.text = name
                    addressText.text = address

                    // Example: a location whose fullName is null shows only name, address and the
                    // assign button; once fullName is set, the contact fields, update button and
                    // remove area appear instead.
                    when (fullName) {
                        null -> {
                            contactLabel.isVisible = false
                            fullNameText.isVisible = false
                            phoneText.isVisible = false
                            emailText.isVisible = false
                            assignContactButton.isVisible = true
                            updateContactButton.isVisible = false
                            removeContactLayout.isVisible = false
                        }
                        else -> {
                            contactLabel.isVisible = true
                            fullNameText.text = fullName
                            fullNameText.isVisible = true
                            // Phone and email are optional within a contact, so each helper sets
                            // or hides its own field.
                            bindPhoneNumber(item, holder)
                            bindEmail(item, holder)
                            assignContactButton.isVisible = false
                            updateContactButton.isVisible = true
                            removeContactLayout.isVisible = true
                            bindContactState(item, holder)
                        }
                    }

                    assignContactButton.setOnClickListener {
                        // id resolves to the bound item's id through with(item).
                        eventSubject.onNext(UpdateContactRequested(locationId = id))
                        // The tracked label is the button's current text, so the event records
                        // what the user saw.
                        mainEventSubject.onNext(
                            TrackButtonTapRequested(holder.assignContactButton.text.toString())
                        )
                    }

                    updateContactButton.setOnClickListener {
                        eventSubject.onNext(UpdateContactRequested(locationId = id))
                        mainEventSubject.onNext(
                            TrackButtonTapRequested(holder.updateContactButton.text.toString())
                        )
                    }

                    removeContactButton.setOnClickListener {
                        mainEventSubject.onNext(
                            TrackButtonTapRequested(holder.removeContactButton.text.toString())
                        )

                        // Must be set before show(), because the positive button reads pendingItem
                        // when pressed.
                        pendingItem = item
                        removeLocationConfirmationDialog.show()
                    }
                }
            }
        }

        private fun bindEmail(
            item: ServiceLocationWrapper,
            holder: LocationViewHolder
        ) {
            when {
                // Email is hidden for both null and empty text, while phone is hidden only for
                // null, so an empty phone string leaves a blank visible line.
                item.emailAddress.isNullOrEmpty() -> holder.emailText.isVisible = false
                else -> {
                    holder.emailText.text = item.emailAddress
                    holder.emailText.isVisible = true
                }
            }
        }

        private fun bindPhoneNumber(
            item: ServiceLocationWrapper,
            holder: LocationViewHolder
        ) {
            item.phoneNumber?.let {
                holder.phoneText.text = it
                holder.phoneText.isVisible = true
            } ?: run {
                holder.phoneText.isVisible = false
            }
        }

        /**
         * While removal is in progress the button is replaced by a spinner. Error and Idle both
         * restore the button, so a failed removal can be retried from the same row.
         */
        private fun bindContactState(
            item: ServiceLocationWrapper,
            holder: LocationViewHolder
        ) {
            val removeState = item.removeState
            if (removeState == ServiceLocationWrapper.RemoveState.InProgress) {
                // INVISIBLE keeps the button's space, so the spinner takes its place without the
                // row shifting.
                holder.removeContactButton.visibility = View.INVISIBLE
                holder.removeContactProgressBar.show()
            } else if (removeState == ServiceLocationWrapper.RemoveState.Error ||
                removeState == ServiceLocationWrapper.RemoveState.Idle
            ) {
                holder.removeContactProgressBar.hide()
                holder.removeContactButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.locationNameText)
        val addressText: TextView = view.findViewById(R.id.locationAddressText)
        val contactLabel: TextView = view.findViewById(R.id.locationContactLabel)
        val fullNameText: TextView = view.findViewById(R.id.locationFullNameText)
        val phoneText: TextView = view.findViewById(R.id.locationPhoneNumberText)
        val emailText: TextView = view.findViewById(R.id.locationEmailAddressText)
        val assignContactButton:
            MaterialButton = view.findViewById(R.id.locationAssignContactButton)
        val updateContactButton:
            MaterialButton = view.findViewById(R.id.locationUpdateContactButton)
        val removeContactLayout:
            FrameLayout = view.findViewById(R.id.locationRemoveContactLayout)
        val removeContactButton: MaterialButton =
            view.findViewById(R.id.locationRemoveContactButton)
        val removeContactProgressBar: RepublicProgressBar =
            view.findViewById(R.id.locationRemoveContactProgressBar)
    }
}
