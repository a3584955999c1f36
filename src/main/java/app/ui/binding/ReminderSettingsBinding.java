/*
 * Gives typed access to the 26 child views of the reminder settings layout. These are two buttons,
 * a card, seven day check boxes, three auto-complete fields with three TextInputLayouts, and the
 * rows, labels, containers, icon and texts around them. inflate merges the layout into the given
 * parent and binds that parent. bind searches under any root and reports the resource name of the
 * first view it cannot find in a NullPointerException. Once built, the object only holds the found
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.dordenex.ui.widget.ReminderDayCheckBox;

import com.galtetia.myresource.R;

public final class ReminderSettingsBinding implements ViewBinding {
    /**
     * Holds the view given to bind. After inflate this is the caller's parent group, so getRoot
     * returns a view this class did not create.
     */
    private final View rootView;

    public final MaterialButton saveButton;

    public final MaterialCardView cardView;

    /**
     * The seven day boxes are separate fields with nothing grouping them. Each is found by its own
     * id, checked from Monday through Sunday.
     */
    public final ReminderDayCheckBox mondayCheckBox;

    public final ReminderDayCheckBox tuesdayCheckBox;

    public final ReminderDayCheckBox wednesdayCheckBox;

    public final ReminderDayCheckBox thursdayCheckBox;

    public final ReminderDayCheckBox fridayCheckBox;

    public final ReminderDayCheckBox saturdayCheckBox;

    public final ReminderDayCheckBox sundayCheckBox;

    public final TextInputAutoCompleteTextView timeField;

    public final TextInputLayout timeLayout;

    public final LinearLayout reminderRow;

    public final TextView timeLabel;

    public final TextView dayLabel;

    public final LinearLayout optionRow;

    public final TextView optionLabel;

    public final FrameLayout optionContainer;

    public final TextInputAutoCompleteTextView dropdownField;

    public final TextInputLayout dropdownLayout;

    public final ImageView iconView;

    public final ConstraintLayout contentLayout;

    public final MaterialButton editButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextInputAutoCompleteTextView leadField;

    public final TextInputLayout leadLayout;

    /**
     * Private, so every instance comes from bind with all 26 views non-null. The arguments follow
     * the field order exactly, so adding a view means changing the fields, this list, these
     * assignments and the call in bind together.
     */
    private ReminderSettingsBinding(View rootView,
            MaterialButton saveButton,
            MaterialCardView cardView,
            ReminderDayCheckBox mondayCheckBox, ReminderDayCheckBox tuesdayCheckBox,
            ReminderDayCheckBox wednesdayCheckBox, ReminderDayCheckBox thursdayCheckBox,
            ReminderDayCheckBox fridayCheckBox, ReminderDayCheckBox saturdayCheckBox,
            ReminderDayCheckBox sundayCheckBox, TextInputAutoCompleteTextView timeField,
            TextInputLayout timeLayout, LinearLayout reminderRow,
            TextView timeLabel, TextView dayLabel,
            LinearLayout optionRow, TextView optionLabel,
            FrameLayout optionContainer, TextInputAutoCompleteTextView dropdownField,
            TextInputLayout dropdownLayout,
            ImageView iconView, ConstraintLayout contentLayout, MaterialButton editButton,
            TextView titleView, TextView subtitleView,
            TextInputAutoCompleteTextView leadField, TextInputLayout leadLayout) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.mondayCheckBox = mondayCheckBox;
        this.tuesdayCheckBox = tuesdayCheckBox;
        this.wednesdayCheckBox = wednesdayCheckBox;
        this.thursdayCheckBox = thursdayCheckBox;
        this.fridayCheckBox = fridayCheckBox;
        this.saturdayCheckBox = saturdayCheckBox;
        this.sundayCheckBox = sundayCheckBox;
        this.timeField = timeField;
        this.timeLayout = timeLayout;
        this.reminderRow = reminderRow;
        this.timeLabel = timeLabel;
        this.dayLabel = dayLabel;
        this.optionRow = optionRow;
        this.optionLabel = optionLabel;
        this.optionContainer = optionContainer;
        this.dropdownField = dropdownField;
        this.dropdownLayout = dropdownLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.editButton = editButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leadField = leadField;
        this.leadLayout = leadLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected before inflating, because the layout is inflated straight into
     * parent and parent, not a new view, is then searched.
     */
    public static ReminderSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument call attaches the contents to a non-null root and returns that root, so
        // its result is dropped and parent is bound.
        inflater.inflate(R.layout.reminder_settings, parent);
        return bind(parent);
    }

    /**
     * All 26 lookups run beneath rootView in the order written. The constructor is reached only if
     * every one returns non-null; otherwise control skips to the exception after the block.
     */
    public static ReminderSettingsBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.reminderSaveButton;
            // The view type is inferred from the variable. A view with this id but of another
            // class raises a ClassCastException instead of the missing-view message.
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.reminderCard;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Days are checked Monday through Sunday, so when several day boxes are absent the
            // message names the earliest one. For example, with Tuesday and Friday both missing it
            // names reminderTuesdayCheckBox.
            id = R.id.reminderMondayCheckBox;
            ReminderDayCheckBox mondayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mondayCheckBox == null) {
                break missingId;
            }

            id = R.id.reminderTuesdayCheckBox;
            ReminderDayCheckBox tuesdayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayCheckBox == null) {
                break missingId;
            }

            id = R.id.reminderWednesdayCheckBox;
            ReminderDayCheckBox wednesdayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayCheckBox == null) {
                break missingId;
            }

            id = R.id.reminderThursdayCheckBox;
            ReminderDayCheckBox thursdayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thursdayCheckBox == null) {
                break missingId;
            }

            id = R.id.reminderFridayCheckBox;
            ReminderDayCheckBox fridayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fridayCheckBox == null) {
                break missingId;
            }

            id = R.id.reminderSaturdayCheckBox;
            ReminderDayCheckBox saturdayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (saturdayCheckBox == null) {
                break missingId;
            }

            id = R.id.reminderSundayCheckBox;
            ReminderDayCheckBox sundayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sundayCheckBox == null) {
                break missingId;
            }

            // Each auto-complete field is looked up just before its layout. If both the time field
            // and its layout are absent, the error names reminderTimeField.
            id = R.id.reminderTimeField;
            TextInputAutoCompleteTextView timeField = ViewBindings.findChildViewById(rootView, id);
            if (timeField == null) {
                break missingId;
            }

            id = R.id.reminderTimeLayout;
            TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            // The rows, labels and container that follow are required in the same way as the
            // inputs. A layout variant without any one of them fails to bind.
            id = R.id.reminderRow;
            LinearLayout reminderRow = ViewBindings.findChildViewById(rootView, id);
            if (reminderRow == null) {
                break missingId;
            }

            id = R.id.reminderTimeLabel;
            TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.reminderDayLabel;
            TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
            if (dayLabel == null) {
                break missingId;
            }

            id = R.id.reminderOptionRow;
            LinearLayout optionRow = ViewBindings.findChildViewById(rootView, id);
            if (optionRow == null) {
                break missingId;
            }

            id = R.id.reminderOptionLabel;
            TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionLabel == null) {
                break missingId;
            }

            id = R.id.reminderOptionContainer;
            FrameLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            // The dropdown field and its layout follow the option container. A failure here means
            // every view checked earlier, from the save button through the option container, was
            // found.
            id = R.id.reminderDropdownField;
            TextInputAutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
            if (dropdownField == null) {
                break missingId;
            }

            id = R.id.reminderDropdownLayout;
            TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLayout == null) {
                break missingId;
            }

            id = R.id.reminderIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.reminderContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.reminderEditButton;
            MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.reminderTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.reminderSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // These are the last two lookups. A message naming leadField or leadLayout therefore
            // means the other 24 views were all present.
            id = R.id.reminderLeadField;
            TextInputAutoCompleteTextView leadField = ViewBindings.findChildViewById(rootView, id);
            if (leadField == null) {
                break missingId;
            }

            id = R.id.reminderLeadLayout;
            TextInputLayout leadLayout = ViewBindings.findChildViewById(rootView, id);
            if (leadLayout == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's order, which matches the field order one
            // to one.
            return new ReminderSettingsBinding(rootView, saveButton, cardView, mondayCheckBox, tuesdayCheckBox, wednesdayCheckBox, thursdayCheckBox, fridayCheckBox, saturdayCheckBox, sundayCheckBox, timeField, timeLayout, reminderRow, timeLabel, dayLabel, optionRow, optionLabel, optionContainer, dropdownField, dropdownLayout, iconView, contentLayout, editButton, titleView, subtitleView, leadField, leadLayout);
        }
        // Reached only through a break, so id is the first missing view. getResourceName gives its
        // package:type/entry name, which is appended to the fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
