/*
 * Binds the views of the action_cards layout to typed final fields, so callers can reach each
 * card, button, text, icon, layout and the ProgressSwitch without doing their own lookups. bind
 * walks a fixed list of resource ids under a given root and casts each view it finds to its
 * expected type. It builds an instance only when every id was found; the first missing id ends the
 * walk with a NullPointerException that names it. inflate first adds the layout to a required
 * parent and then binds that parent, so the parent becomes the binding's root. The references held
 * by an instance never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galtetia.myresource.common.ui.widget.ProgressSwitch;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds 28 view references plus the root and does nothing else with them: no text, listeners or
 * visibility are set here, so all behaviour stays with the code that receives the binding.
 */
public final class ActionCardsBinding implements ViewBinding {
    /**
     * The exact view passed to bind. When the binding comes from inflate, this is the caller's
     * parent ViewGroup, not the top view of action_cards.
     */
    private final View rootView;

    /**
     * No public field can be null once construction finishes, because bind calls the constructor
     * only after all 28 lookups returned a view. The order the fields are declared in has no link
     * to the lookup order in bind or to the parameter order, so to find a field's lookup, search
     * for its id name, such as cards_primary_card for primaryCard.
     */
    public final MaterialCardView primaryCard;

    public final TextView titleText;

    public final MaterialButton primaryButton;

    public final MaterialButton tertiaryButton;

    public final ConstraintLayout statusLayout;

    public final MaterialButton footerButton;

    public final MaterialButton confirmButton;

    public final ConstraintLayout footerLayout;

    public final TextView footnoteText;

    public final MaterialCardView actionCard;

    public final MaterialCardView secondaryCard;

    public final TextView subtitleText;

    public final TextView amountText;

    public final ImageView actionIcon;

    public final ConstraintLayout primaryLayout;

    public final LinearLayout actionLayout;

    public final MaterialButton cancelButton;

    public final ImageView statusIcon;

    public final TextView detailText;

    public final TextView cancelText;

    public final ImageView primaryIcon;

    public final TextView captionText;

    public final MaterialButton actionButton;

    public final TextView secondaryText;

    public final MaterialButton secondaryButton;

    /**
     * Typed as the app's ProgressSwitch, so the view under cards_switch_control must be that class
     * or a subclass. Any other view type makes the cast in bind throw ClassCastException instead
     * of the missing-view NullPointerException.
     */
    public final ProgressSwitch switchControl;

    public final TextView switchLabelText;

    public final TextView footerText;

    /**
     * Private, so instances only come from bind, which passes every argument non-null. Each
     * parameter is stored in the field of the same name, so the parameter order is arbitrary but
     * must agree with the argument list at the end of bind. Many parameters share the type
     * TextView or MaterialButton, so swapping two of them, say cancelText and footerText, would
     * still compile and would leave each field pointing at the other view.
     */
    private ActionCardsBinding(View rootView, TextView titleText, MaterialCardView primaryCard,
            MaterialButton primaryButton, ImageView primaryIcon, ConstraintLayout primaryLayout,
            MaterialButton secondaryButton, TextView secondaryText, MaterialButton tertiaryButton,
            TextView detailText, TextView subtitleText, MaterialCardView secondaryCard,
            TextView captionText, TextView footnoteText, ImageView statusIcon,
            ConstraintLayout statusLayout, TextView amountText, ProgressSwitch switchControl,
            TextView switchLabelText, LinearLayout actionLayout, MaterialCardView actionCard,
            MaterialButton actionButton, ImageView actionIcon, ConstraintLayout footerLayout,
            MaterialButton footerButton, TextView footerText, MaterialButton cancelButton,
            TextView cancelText, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryCard = primaryCard;
        this.primaryButton = primaryButton;
        this.primaryIcon = primaryIcon;
        this.primaryLayout = primaryLayout;
        this.secondaryButton = secondaryButton;
        this.secondaryText = secondaryText;
        this.tertiaryButton = tertiaryButton;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.secondaryCard = secondaryCard;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.amountText = amountText;
        this.switchControl = switchControl;
        this.switchLabelText = switchLabelText;
        this.actionLayout = actionLayout;
        this.actionCard = actionCard;
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.footerLayout = footerLayout;
        this.footerButton = footerButton;
        this.footerText = footerText;
        this.cancelButton = cancelButton;
        this.cancelText = cancelText;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Resolves each required id under rootView in a fixed order, with one nested null check per
     * view, so a step runs only after all earlier views were found. The local id is overwritten
     * before each lookup, so when a check fails, control falls out of every enclosing if with id
     * still holding the id that failed. Example: if titleText and primaryCard are found but
     * cards_primary_button is absent, id holds R.id.cards_primary_button, the exception names that
     * entry, and the later ids are never looked up.
     */
    public static ActionCardsBinding bind(View rootView) {
        // Only the first missing id in this order is reported. If cards_title_text and
        // cards_confirm_button are both absent, the message names cards_title_text alone, so
        // supplying one missing view can reveal the next.
        int id = R.id.cards_title_text;
        // findChildViewById searches below rootView. A view that carries the id but has another
        // class fails the cast with ClassCastException before the null check runs.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.cards_primary_card;
            MaterialCardView primaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (primaryCard != null) {
                id = R.id.cards_primary_button;
                MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = R.id.cards_primary_icon;
                    ImageView primaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (primaryIcon != null) {
                        id = R.id.cards_primary_layout;
                        ConstraintLayout primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (primaryLayout != null) {
                            id = R.id.cards_secondary_button;
                            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = R.id.cards_secondary_text;
                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryText != null) {
                                    id = R.id.cards_tertiary_button;
                                    MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (tertiaryButton != null) {
                                        id = R.id.cards_detail_text;
                                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (detailText != null) {
                                            id = R.id.cards_subtitle_text;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.cards_secondary_card;
                                                MaterialCardView secondaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                if (secondaryCard != null) {
                                                    id = R.id.cards_caption_text;
                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (captionText != null) {
                                                        id = R.id.cards_footnote_text;
                                                        TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (footnoteText != null) {
                                                            id = R.id.cards_status_icon;
                                                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (statusIcon != null) {
                                                                id = R.id.cards_status_layout;
                                                                ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (statusLayout != null) {
                                                                    id = R.id.cards_amount_text;
                                                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (amountText != null) {
                                                                        id = R.id.cards_switch_control;
                                                                        ProgressSwitch switchControl = (ProgressSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                        if (switchControl != null) {
                                                                            id = R.id.cards_switch_label_text;
                                                                            TextView switchLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (switchLabelText != null) {
                                                                                id = R.id.cards_action_layout;
                                                                                LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionLayout != null) {
                                                                                    id = R.id.cards_action_card;
                                                                                    MaterialCardView actionCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (actionCard != null) {
                                                                                        id = R.id.cards_action_button;
                                                                                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (actionButton != null) {
                                                                                            id = R.id.cards_action_icon;
                                                                                            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (actionIcon != null) {
                                                                                                id = R.id.cards_footer_layout;
                                                                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLayout != null) {
                                                                                                    id = R.id.cards_footer_button;
                                                                                                    MaterialButton footerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (footerButton != null) {
                                                                                                        id = R.id.cards_footer_text;
                                                                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (footerText != null) {
                                                                                                            id = R.id.cards_cancel_button;
                                                                                                            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (cancelButton != null) {
                                                                                                                id = R.id.cards_cancel_text;
                                                                                                                TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (cancelText != null) {
                                                                                                                    id = R.id.cards_confirm_button;
                                                                                                                    MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (confirmButton != null) {
                                                                                                                        // The arguments follow the constructor's parameter
                                                                                                                        // order, not the lookup order above. Every reference
                                                                                                                        // here is non-null, because this call is reached
                                                                                                                        // only inside all 28 successful checks.
                                                                                                                        return new ActionCardsBinding((View) rootView, titleText, primaryCard, primaryButton, primaryIcon, primaryLayout, secondaryButton, secondaryText, tertiaryButton, detailText, subtitleText, secondaryCard, captionText, footnoteText, statusIcon, statusLayout, amountText, switchControl, switchLabelText, (LinearLayout) actionLayout, actionCard, actionButton, actionIcon, footerLayout, footerButton, footerText, cancelButton, cancelText, confirmButton);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name of the form package:id/cards_primary_button, so the message shows
        // which layout view is absent rather than a bare integer. An id unknown to the resources
        // would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partial binding and
        // need no null check on the result. A layout that lacks any required id therefore fails at
        // bind time instead of later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a non-null parent because the layout is always attached to it. The check runs
     * before inflating, so a null parent leaves nothing inflated. There is no option here to
     * inflate without attaching.
     */
    public static ActionCardsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null. Its return value is not kept, since the lookups go through parent.
        inflater.inflate(R.layout.action_cards, parent);
        // Binding the parent rather than the inflated view means the ids are searched among all of
        // parent's children. If parent already holds views with the same ids, for example from an
        // earlier inflate call, a lookup can match those instead of the new ones.
        return bind(parent);
    }
}
