/*
 * Draws a DordeNexModel as a notifications switch with status text and two reminder cards, one for
 * solid waste and one for recycling, and turns taps into DordeNexEvent values. The switch, the
 * turn-on button and the confirmed disable dialogs feed events(). Every set, edit and disable tap
 * first sends a tracking event to mainEventSubject. Set and edit taps then open ReminderFragment
 * through a fragment transaction. Disable taps reuse one dialog whose positive action is swapped
 * for each card, so mainEventSubject must be assigned before any card button is tapped.
 */
package com.galtetia.myresource.dordenex.ui

import io.reactivex.Observable
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import app.ui.binding.ActionCardsBinding
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.dordenex.domain.ChangeDordeNexOptionRequested
import com.galtetia.myresource.dordenex.domain.ClearReminderRequested
import com.galtetia.myresource.dordenex.domain.Reminder
import com.galtetia.myresource.dordenex.domain.DordeNexEvent
import com.galtetia.myresource.dordenex.domain.DordeNexModel
import com.galtetia.myresource.dordenex.domain.TurnOnRemindersRequested
import com.galtetia.myresource.dordenex.domain.formatReminder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber as Logger
class DordeNexViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DordeNexViewBase(context, attrs, defStyleAttr),
    ModelRenderer<DordeNexModel>,
    EventProducer<DordeNexEvent> {

    private val binding: ActionCardsBinding
    /**
     * Carries TurnOnRemindersRequested and ClearReminderRequested from button and dialog callbacks
     * into events(); being a PublishSubject, it drops anything emitted before events() is
     * subscribed.
     */
    private val reminderSubject: Subject<DordeNexEvent> = PublishSubject.create<DordeNexEvent>()

    /**
     * Inflated with this as parent but not attached, so it takes this view's layout params while
     * its only home is the dialog.
     */
    private val dialogView: View = LayoutInflater
        .from(context)
        .inflate(R.layout.action_cards_dialog, this, false)
        .apply {
            (findViewById<TextView>(R.id.dialog_title) as TextView).text =
                context.getString(R.string.disable_reminder_title)
            (findViewById<TextView>(R.id.dialog_message) as TextView).text =
                context.getString(R.string.disable_reminder_instructions)
        }

    /**
     * One dialog serves both cards; its positive button is set on each disable tap, so it always
     * confirms the card that was tapped last.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .create()
        .apply {
            // Requested before setView and show, since a window feature must be requested before
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(dialogView)
            // Cancel only closes the dialog and emits nothing.
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(R.string.cancel),
                ::dismissDialog
            )
        }

    /**
     * Assigned from outside after construction; a tracked tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainEventSubject: Subject<MainDomainEvent>
    lateinit var buttonClicks: ButtonClicks

    init {
        // Must run before the listener lines below, which all read binding.
        binding = ActionCardsBinding.inflate(LayoutInflater.from(context), this)

        binding.actionButton.setOnClickListener(::onSolidWasteSetClick)
        binding.footerButton.setOnClickListener(::onSolidWasteEditClick)
        // The disable handlers take context so they can fetch the positive button's label.
        binding.cancelButton.setOnClickListener { view -> onSolidWasteDisableClick(context, view) }
        binding.primaryButton.setOnClickListener(::onRecyclingSetClick)
        binding.secondaryButton.setOnClickListener(::onRecyclingEditClick)
        binding.tertiaryButton.setOnClickListener { view -> onRecyclingDisableClick(context, view) }
        binding.confirmButton.setOnClickListener(::onCancelClick)
    }

    /**
     * Each model is drawn in arrival order; the returned Disposable belongs to the caller, who
     * must dispose it to stop rendering.
     */
    override fun render(models: Observable<DordeNexModel>) =
        models.subscribe(::renderState)

    /**
     * The switch's checked state is wrapped as ChangeDordeNexOptionRequested. Dialog
     * confirmations and the turn-on button arrive through reminderSubject.
     */
    override fun events(): Observable<DordeNexEvent> = Observable.mergeArray(
        reminderSubject,
        binding.switchControl.checkedChanges().map { checked -> ChangeDordeNexOptionRequested(checked) }
    )


    /**
     * Closes a showing dialog so it does not outlive the window of its host.
     */
    override fun onDetachedFromWindow() {
        dialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Example: dordeNex null and not in progress gives the "off" text and an unchecked switch;
     * dordeNex true gives the "on" text and a checked switch.
     */
    private fun renderState(model: DordeNexModel) {
        binding.amountText.text = context.getString(
            if (model.dordeNex == true)
                R.string.notification_text_on
            else
                R.string.notification_text_off
        )

        // While a change is in flight, a progress bar replaces the switch and the text goes
        // INVISIBLE, keeping its layout space so nothing jumps.
        if (!model.dordeNexInProgress) {
            // A null dordeNex is shown as off, matching the text chosen above.
            binding.switchControl.showSwitch(model.dordeNex ?: false)
            binding.amountText.visibility = VISIBLE
        } else {
            binding.switchControl.showProgressBar()
            binding.amountText.visibility = INVISIBLE
        }

        // The footnote appears only while dordeNexError is set, independent of the card logic
        // below.
        binding.footnoteText.visibility = if (model.dordeNexError) VISIBLE else GONE

        // The reminder cards are shown only when notificationsAvailable is exactly true; null and
        // false fall to the else branch.
        if (model.notificationsAvailable == true) {

            binding.captionText.visibility = VISIBLE
            binding.secondaryCard.visibility = VISIBLE
            binding.titleText.visibility = GONE
            when (model.remindersAvailable) {
                // An unknown reminder state hides both cards; subtitle and confirm button are left
                // as earlier renders set them.
                null -> {
                    Logger.d("remindersAvailable: ${model.remindersAvailable}")

                    binding.actionCard.visibility = GONE
                    binding.primaryCard.visibility = GONE
                }
                // With reminders off, the cards give way to an explanation and confirmButton,
                // whose tap emits TurnOnRemindersRequested.
                false -> {
                    Logger.d("remindersAvailable: ${model.remindersAvailable}")

                    binding.actionCard.visibility = GONE
                    binding.primaryCard.visibility = GONE
                    binding.subtitleText.visibility = VISIBLE
                    binding.confirmButton.visibility = VISIBLE
                }
                else -> {
                    binding.subtitleText.visibility = GONE
                    binding.confirmButton.visibility = GONE

                    // The let block ends in an assignment, so it yields Unit, and the elvis call
                    // runs only when the reminder is null. A set reminder shows its formatted text
                    // with the set and disable buttons and hides the edit button; an unset one
                    // shows a label with only the edit button.
                    model.solidWasteReminder?.let {
                        binding.actionCard.visibility = VISIBLE
                        binding.footerText.text = formatReminder(it)
                        binding.footerText.visibility = VISIBLE
                        binding.footerButton.visibility = INVISIBLE

                        binding.cancelButton.visibility = VISIBLE
                        binding.actionButton.visibility = VISIBLE
                    } ?: updateReminderViews(Reminder.SOLID_WASTE)


                    model.recyclingReminder?.let {
                        binding.primaryCard.visibility = VISIBLE
                        binding.secondaryText.text = formatReminder(it)
                        binding.secondaryText.visibility = VISIBLE
                        binding.secondaryButton.visibility = INVISIBLE

                        binding.tertiaryButton.visibility = VISIBLE
                        binding.primaryButton.visibility = VISIBLE
                    } ?: updateReminderViews(Reminder.RECYCLING)

                }
            }
        } else {
            // Everything reminder-related is hidden, whether notifications are off or their state
            // is still unknown.
            binding.secondaryCard.visibility = GONE
            binding.actionCard.visibility = GONE
            binding.primaryCard.visibility = GONE
            binding.subtitleText.visibility = GONE
            binding.confirmButton.visibility = GONE
            binding.captionText.visibility = GONE
            binding.secondaryCard.visibility = GONE
            // The title is shown only for an explicit false, so nothing extra appears while
            // availability is null.
            when (model.notificationsAvailable) {
                null -> binding.titleText.visibility = GONE
                false -> binding.titleText.visibility = VISIBLE
                else -> Unit
            }

        }


    }

    /**
     * Puts the card into its unset look: the card and label are visible, and only the edit button
     * (footerButton or secondaryButton) can be tapped.
     */
    private fun updateReminderViews(reminder: Reminder) {
        when (reminder) {
            Reminder.SOLID_WASTE -> {
                binding.actionCard.visibility = VISIBLE
                binding.footerText.text = context?.getString(R.string.solid_waste_on_label)
                binding.footerText.visibility = VISIBLE

                binding.cancelButton.visibility = INVISIBLE
                binding.actionButton.visibility = INVISIBLE
                binding.footerButton.visibility = VISIBLE
            }
            Reminder.RECYCLING -> {
                binding.primaryCard.visibility = VISIBLE
                binding.secondaryText.text = context?.getString(R.string.solid_waste_on_label)
                binding.secondaryText.visibility = VISIBLE

                binding.tertiaryButton.visibility = INVISIBLE
                binding.primaryButton.visibility = INVISIBLE

                binding.secondaryButton.visibility = VISIBLE
            }
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) = di.dismiss()

    /**
     * Tracks the tap by the button's visible label, then points the shared dialog's positive
     * button at the recycling confirmation before showing it.
     */
    private fun onRecyclingDisableClick(context: Context, view: View) {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.tertiaryButton.text.toString()))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.disable_button), ::onRecyclingConfirmed)
        dialog.show()
    }

    /**
     * Bound to confirmButton; it does not cancel anything but requests that reminders be turned
     * on.
     */
    private fun onCancelClick(view: View) {
        reminderSubject.onNext(TurnOnRemindersRequested)
    }

    private fun onSolidWasteSetClick(view: View) {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.actionButton.text.toString()))
        showReminderFragment(Reminder.SOLID_WASTE)
    }

    private fun onSolidWasteEditClick(view: View) {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.footerButton.text.toString()))
        showReminderFragment(Reminder.SOLID_WASTE)
    }

    /**
     * Mirrors the recycling version, pointing the shared dialog's positive button at the
     * solid-waste confirmation instead.
     */
    private fun onSolidWasteDisableClick(context: Context, view: View) {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.cancelButton.text.toString()))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.disable_button), ::onSolidWasteConfirmed)
        dialog.show()
    }

    private fun onRecyclingSetClick(view: View) {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.primaryButton.text.toString()))
        showReminderFragment(Reminder.RECYCLING)
    }

    private fun onRecyclingEditClick(view: View) {
        mainEventSubject.onNext(TrackButtonTapRequested(binding.secondaryButton.text.toString()))
        showReminderFragment(Reminder.RECYCLING)
    }

    /**
     * The clear request is emitted before the dialog is dismissed, so the event goes out even if
     * dismissing fails.
     */
    private fun onSolidWasteConfirmed(di: DialogInterface, i: Int) {
        reminderSubject.onNext(ClearReminderRequested(Reminder.SOLID_WASTE))
        di.dismiss()
    }

    private fun onRecyclingConfirmed(di: DialogInterface, i: Int) {
        reminderSubject.onNext(ClearReminderRequested(Reminder.RECYCLING))
        di.dismiss()
    }

    /**
     * If findActivity yields null, the safe calls skip the whole transaction and the tap does
     * nothing more than the tracking event.
     */
    private fun showReminderFragment(reminder: Reminder) {
         context.findActivity()?.supportFragmentManager?.beginTransaction()?.apply {
             setCustomAnimations(
                 R.anim.fragmentOverlayShowAnimation,
                 R.anim.fragmentOverlayHideAnimation,
                 R.anim.fragmentOverlayShowPopAnimation,
                 R.anim.fragmentOverlayHidePopAnimation
             )
             // Replaces whatever fills R.id.container; with the back-stack entry, pressing back
             // restores it.
             replace(R.id.container, ReminderFragment.newInstance(reminder))
             addToBackStack(ReminderFragment::class.simpleName)
             commit()
         }
     }
}
