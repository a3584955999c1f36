/*
 * Shows an error, warning or success alert whose texts and follow-up events are carried in the
 * fragment's arguments Bundle. create packs the type, title, message, optional button texts with
 * their event lists, and dismiss events into the Bundle, then sets the target fragment.
 * onCreateDialog reads them back, picks the layout and view ids by type, and adds only the buttons
 * that have text. Taps and dismissal hand event lists to the target fragment, cast to
 * FragmentEventSource. For example, a positive button with events [e1] and dismiss events [e2]
 * submits [e1] on tap, then [e2] once the dialog closes.
 */
package com.galtetia.myresource.common.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.Model

class AlertDialogFragment<E : Event> : DialogFragment() {

    enum class Type {
        ERROR, WARNING, SUCCESS
    }

    /**
     * This is re-read on every access, so the cast happens only when events are submitted. It
     * throws if no target fragment is set or if the target does not implement FragmentEventSource.
     */
    @Suppress("UNCHECKED_CAST")
    private val fragmentEventSource
        get() = targetFragment as FragmentEventSource<E>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // SUCCESS applies only when the key is missing; a stored name that is not a Type constant
        // makes valueOf throw.
        val type = Type.valueOf(
            requireArguments().getString(TYPE, Type.SUCCESS.name)
        )

        // The three lookups must stay in step, because each layout has its own title and message
        // view ids.
        val layoutId = when (type) {
            Type.ERROR -> R.layout.dialog_error
            Type.SUCCESS -> R.layout.dialog_success
            Type.WARNING -> R.layout.dialog_warning
        }

        val titleId = when (type) {
            Type.ERROR -> R.id.error_title
            Type.SUCCESS -> R.id.success_title
            Type.WARNING -> R.id.warning_title
        }

        val messageId = when (type) {
            Type.ERROR -> R.id.error_message
            Type.SUCCESS -> R.id.success_message
            Type.WARNING -> R.id.warning_message
        }

        val view = LayoutInflater.from(context).inflate(layoutId, null, false).apply {

            val title: String? = arguments?.getString(TITLE)

            if (title != null) {
                findViewById<TextView>(titleId)!!.text = title
                findViewById<TextView>(titleId)!!.visibility = View.VISIBLE
                // The icon lookup is null-safe, so title_icon is treated as optional, while the
                // title and message views are required.
                findViewById<ImageView?>(R.id.title_icon)?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(titleId)!!.visibility = View.GONE
                findViewById<ImageView?>(R.id.title_icon)?.visibility = View.GONE
            }
            val message = requireArguments().getString(MESSAGE)
            findViewById<TextView>(messageId)!!.text = message
        }

        // A button is added only when its text is non-null; if its events are null, tapping it
        // just dismisses the dialog.
        val negativeButton = arguments?.getString(NEGATIVE_BUTTON_TEXT)

        val negativeEvents = arguments?.getParcelableArrayList<E>(NEGATIVE_BUTTON_EVENTS)

        val positiveButton = arguments?.getString(POSITIVE_BUTTON_TEXT)

        val positiveEvents = arguments?.getParcelableArrayList<E>(POSITIVE_BUTTON_EVENTS)

        val dialog = AlertDialog.Builder(activity as Activity)
            .setView(view).apply {
                if (negativeButton != null) {
                    setNegativeButton(negativeButton) { dialogInterface, _ ->
                        negativeEvents?.let(fragmentEventSource::submit)
                        dialogInterface?.dismiss()
                    }
                }
                if (positiveButton != null) {
                    setPositiveButton(positiveButton) { dialogInterface, _ ->
                        positiveEvents?.let(fragmentEventSource::submit)
                        dialogInterface?.dismiss()
                    }
                }
            }.create()
        // Drops the default window title so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * This also runs after a button tap, since the tap dismisses the dialog, so dismiss events
     * follow that button's events; a cancel submits only these.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        arguments?.getParcelableArrayList<E>(ON_DISMISS)?.let(fragmentEventSource::submit)
    }

    companion object {

        private const val TYPE = "TYPE"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT"
        private const val POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT"
        private const val NEGATIVE_BUTTON_EVENTS = "NEGATIVE_BUTTON_EVENTS"
        private const val POSITIVE_BUTTON_EVENTS = "POSITIVE_BUTTON_EVENTS"
        private const val ON_DISMISS = "ON_DISMISS"

        fun <M : Model, E : Event, B : ViewBinding> create(
            type: Type = Type.SUCCESS,
            title: String?,
            message: String,
            negativeButton: Pair<String?, List<E>?>? = null,
            positiveButton: Pair<String?, List<E>?>? = null,
            onDismiss: List<E>? = null,
            targetFragment: BaseMobiusFragment<M, E, B>
        ) = AlertDialogFragment<E>().run {
            arguments = Bundle().apply {
                putString(TYPE, type.name)
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(NEGATIVE_BUTTON_TEXT, negativeButton?.first)
                // Lists are copied into ArrayList because Bundle stores parcelable lists only in
                // that form; a null list is read back as no events.
                putParcelableArrayList(NEGATIVE_BUTTON_EVENTS, negativeButton?.second?.let(::ArrayList))
                putString(POSITIVE_BUTTON_TEXT, positiveButton?.first)
                putParcelableArrayList(POSITIVE_BUTTON_EVENTS, positiveButton?.second?.let(::ArrayList))
                putParcelableArrayList(ON_DISMISS, onDismiss?.let(::ArrayList))
            }
            // Request code 0 is not read anywhere here; the target must also implement
            // FragmentEventSource<E>, which BaseMobiusFragment does not declare itself.
            setTargetFragment(targetFragment, 0)
            this
        }
    }
}
