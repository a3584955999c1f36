/*
 * Gives typed access to the 48 views of the form_screen layout. These include text inputs, a
 * dropdown, three app TextInputLayout views, two radio buttons, two cards, a NestedScrollView,
 * many TextViews, two buttons and two progress widgets of different app classes. bind resolves the
 * ids one after another beneath a root view and constructs the binding only when all of them
 * resolve; otherwise it throws a NullPointerException naming the first id it could not find.
 * inflate attaches the form_screen layout to a mandatory parent and then runs bind on that parent,
 * so the parent is what getRoot later returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;
import app.di.LayoutIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: it sets no text, listeners, checked state or visibility, so all behaviour
 * of these views is left to the code that receives the binding. Every reference is final and
 * assigned once, by the private constructor that only bind calls.
 */
public final class FormScreenBinding2 implements ViewBinding {
    /**
     * The view bind was given. After inflate it is the caller's parent, which can contain views
     * beyond form_screen.
     */
    private final View rootView;

    /**
     * No public field can be null, because bind reaches the constructor only after all 48 lookups
     * succeeded. The declaration order matches neither the lookup order in bind nor the
     * constructor parameter order, so to find a field's lookup, search for its id name, such as
     * form_card_view for cardView.
     */
    public final MaterialCardView cardView;

    /**
     * dividerView, spacerView and separatorView are declared as plain View, and bind looks them up
     * without a cast. Any widget class placed under those ids is accepted; only their presence is
     * checked.
     */
    public final View dividerView;

    public final TextView hintText;

    public final LinearLayout containerLayout;

    /**
     * Each edit view and layout is looked up as an independent id: inputEditText and inputLayout,
     * noteInputEditText and noteInputLayout, and dropdownField and dropdownLayout. bind checks
     * that each one exists somewhere under the root, but not that an edit view sits inside the
     * matching layout.
     */
    public final TextInputEditText inputEditText;

    public final TextView labelText;

    public final NestedScrollView scrollView;

    public final TextView summaryText;

    /**
     * radioButton and optionRadioButton are separate required views found by separate ids. This
     * class creates no link between them, so whether checking one clears the other is not decided
     * here.
     */
    public final RadioButton radioButton;

    public final TextView linkText;

    public final TextView balanceText;

    public final LinearLayout rowLayout;

    public final View separatorView;

    public final TextView valueText;

    public final TextView amountText;

    public final ConstraintLayout footerLayout;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    public final TextView feeText;

    public final TextView totalText;

    public final MaterialButton primaryButton;

    public final TextView captionText;

    public final TextView subtotalText;

    public final TextView statusText;

    public final TextView taxText;

    public final TextView discountText;

    public final ConstraintLayout contentLayout;

    public final TextView dueText;

    public final View spacerView;

    /**
     * TextInputLayout and TextInputAutoCompleteTextView here are the app's own widget classes from
     * its common widget package, while TextInputEditText comes from Material. The view under each
     * id must be an instance of the declared class, or the cast in bind throws ClassCastException.
     */
    public final TextInputAutoCompleteTextView dropdownField;

    public final TextInputLayout dropdownLayout;

    public final ImageView iconImage;

    /**
     * progressBar and loadingBar use two different app widget classes, TryAgainProgressBar and
     * RepublicProgressBar, each with its own id and cast. The class placed at each id in the
     * layout must match its field's type, so swapping the two widgets between ids breaks bind at
     * runtime.
     */
    public final TryAgainProgressBar progressBar;

    public final RadioButton optionRadioButton;

    public final TextView footerText;

    public final LinearLayout actionLayout;

    public final MaterialCardView summaryCardView;

    public final TextInputLayout inputLayout;

    public final TextView shippingText;

    public final TextView helpText;

    public final TextView errorText;

    public final TextInputEditText noteInputEditText;

    public final TextInputLayout noteInputLayout;

    public final RepublicProgressBar loadingBar;

    public final TextView paidText;

    public final TextView messageText;

    public final TextView dateText;

    public final LinearLayout detailLayout;

    /**
     * Each parameter is stored in the field of the same name, so the parameter order is arbitrary
     * but must agree with the argument list at the end of bind. Many parameters share the type
     * TextView. Exchanging, say, feeText and totalText in that call would still compile, and would
     * leave the feeText field pointing at the view with id form_total_text.
     */
    private FormScreenBinding2(View rootView, MaterialCardView cardView, View dividerView, TextView hintText,
            LinearLayout containerLayout, TextInputEditText inputEditText, TextView labelText, NestedScrollView scrollView,
            TextView summaryText, RadioButton radioButton, TextView linkText, TextView balanceText, LinearLayout rowLayout,
            View separatorView, TextView valueText, TextView amountText, ConstraintLayout footerLayout,
            MaterialButton secondaryButton, TextView titleText, TextView feeText, TextView totalText, MaterialButton primaryButton,
            TextView captionText, TextView subtotalText, TextView statusText, TextView taxText, TextView discountText,
            ConstraintLayout contentLayout, TextView dueText, View spacerView, TextInputAutoCompleteTextView dropdownField,
            TextInputLayout dropdownLayout, ImageView iconImage, TryAgainProgressBar progressBar, RadioButton optionRadioButton,
            TextView footerText, LinearLayout actionLayout, MaterialCardView summaryCardView, TextInputLayout inputLayout,
            TextView shippingText, TextView helpText, TextView errorText, TextInputEditText noteInputEditText,
            TextInputLayout noteInputLayout, RepublicProgressBar loadingBar, TextView paidText, TextView messageText,
            TextView dateText, LinearLayout detailLayout) {
        // Every field is assigned exactly once here. Because they are final, a binding cannot be
        // pointed at replacement views after it is built; re-inflated views need a new bind call.
        this.rootView = rootView;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.containerLayout = containerLayout;
        this.inputEditText = inputEditText;
        this.labelText = labelText;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.radioButton = radioButton;
        this.linkText = linkText;
        this.balanceText = balanceText;
        this.rowLayout = rowLayout;
        this.separatorView = separatorView;
        this.valueText = valueText;
        this.amountText = amountText;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.primaryButton = primaryButton;
        this.captionText = captionText;
        this.subtotalText = subtotalText;
        this.statusText = statusText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.contentLayout = contentLayout;
        this.dueText = dueText;
        this.spacerView = spacerView;
        this.dropdownField = dropdownField;
        this.dropdownLayout = dropdownLayout;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.optionRadioButton = optionRadioButton;
        this.footerText = footerText;
        this.actionLayout = actionLayout;
        this.summaryCardView = summaryCardView;
        this.inputLayout = inputLayout;
        this.shippingText = shippingText;
        this.helpText = helpText;
        this.errorText = errorText;
        this.noteInputEditText = noteInputEditText;
        this.noteInputLayout = noteInputLayout;
        this.loadingBar = loadingBar;
        this.paidText = paidText;
        this.messageText = messageText;
        this.dateText = dateText;
        this.detailLayout = detailLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup sits inside the null check of the one before, 48 levels deep, so the constructor
     * call at the centre runs only when every view was found. Before each lookup the shared local
     * id is set to the id about to be searched. On the first null result, control leaves through
     * all the closing braces with id still naming the failing view, which the code after the
     * nesting reports. Views found before the failure are dropped.
     */
    public static FormScreenBinding2 bind(View rootView) {
        // form_container_layout is checked first. A rootView that holds none of the form's views,
        // for example one inflated from a different layout, therefore produces a message naming
        // form_container_layout. When several ids are missing, only the earliest in this order is
        // named.
        int id = R.id.form_container_layout;
        LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout != null) {
            id = R.id.form_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.form_icon_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    // The edit view is searched before its layout id, form_input_layout, with two
                    // unrelated lookups in between. This order only decides which id is reported
                    // when both are missing.
                    id = R.id.form_input_edit_text;
                    TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (inputEditText != null) {
                        id = R.id.form_row_layout;
                        LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rowLayout != null) {
                            id = R.id.form_radio_button;
                            // The cast accepts any RadioButton subclass, so themed RadioButton
                            // classes such as the AppCompat or Material versions pass as well.
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (radioButton != null) {
                                id = R.id.form_input_layout;
                                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (inputLayout != null) {
                                    id = R.id.form_label_text;
                                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelText != null) {
                                        id = R.id.form_value_text;
                                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (valueText != null) {
                                            id = R.id.form_card_view;
                                            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                            if (cardView != null) {
                                                id = R.id.form_divider_view;
                                                // Because this lookup has no cast, it can only fail
                                                // by the id being absent, never by a
                                                // ClassCastException.
                                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerView != null) {
                                                    id = R.id.form_caption_text;
                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (captionText != null) {
                                                        id = R.id.form_note_input_edit_text;
                                                        TextInputEditText noteInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                        // Trace: if form_note_input_edit_text is missing, id
                                                        // holds that value when the check fails, and the
                                                        // message names the note field. form_input_edit_text
                                                        // and form_input_layout have already succeeded by
                                                        // then, so the report cannot point at the other,
                                                        // similarly named input.
                                                        if (noteInputEditText != null) {
                                                            id = R.id.form_note_input_layout;
                                                            TextInputLayout noteInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (noteInputLayout != null) {
                                                                id = R.id.form_content_layout;
                                                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (contentLayout != null) {
                                                                    id = R.id.form_spacer_view;
                                                                    View spacerView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (spacerView != null) {
                                                                        id = R.id.form_hint_text;
                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (hintText != null) {
                                                                            id = R.id.form_dropdown_field;
                                                                            // The cast targets the app's
                                                                            // TextInputAutoCompleteTextView. A plain
                                                                            // AutoCompleteTextView under form_dropdown_field
                                                                            // would throw ClassCastException here, before the
                                                                            // null check, and so would not produce the
                                                                            // missing-view message.
                                                                            TextInputAutoCompleteTextView dropdownField = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (dropdownField != null) {
                                                                                id = R.id.form_dropdown_layout;
                                                                                TextInputLayout dropdownLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (dropdownLayout != null) {
                                                                                    id = R.id.form_scroll_view;
                                                                                    // The NestedScrollView is found by id like any other
                                                                                    // view. Views inside it are located through the same
                                                                                    // search from rootView, so nothing here depends on
                                                                                    // which views are nested in the scroll view.
                                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.form_summary_text;
                                                                                        TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (summaryText != null) {
                                                                                            id = R.id.form_summary_card_view;
                                                                                            MaterialCardView summaryCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (summaryCardView != null) {
                                                                                                id = R.id.form_amount_text;
                                                                                                TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (amountText != null) {
                                                                                                    id = R.id.form_date_text;
                                                                                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (dateText != null) {
                                                                                                        id = R.id.form_detail_layout;
                                                                                                        LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (detailLayout != null) {
                                                                                                            id = R.id.form_separator_view;
                                                                                                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (separatorView != null) {
                                                                                                                id = R.id.form_action_layout;
                                                                                                                LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (actionLayout != null) {
                                                                                                                    id = R.id.form_balance_text;
                                                                                                                    TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (balanceText != null) {
                                                                                                                        id = R.id.form_footer_layout;
                                                                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (footerLayout != null) {
                                                                                                                            id = R.id.form_status_text;
                                                                                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (statusText != null) {
                                                                                                                                id = R.id.form_fee_text;
                                                                                                                                TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (feeText != null) {
                                                                                                                                    // form_total_text, form_subtotal_text and the text
                                                                                                                                    // ids after them are each required on their own. An
                                                                                                                                    // empty or hidden TextView still satisfies the
                                                                                                                                    // check, because only its existence is tested, not
                                                                                                                                    // its content or visibility.
                                                                                                                                    id = R.id.form_total_text;
                                                                                                                                    TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (totalText != null) {
                                                                                                                                        id = R.id.form_subtotal_text;
                                                                                                                                        TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (subtotalText != null) {
                                                                                                                                            id = R.id.form_tax_text;
                                                                                                                                            TextView taxText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (taxText != null) {
                                                                                                                                                id = R.id.form_discount_text;
                                                                                                                                                TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (discountText != null) {
                                                                                                                                                    id = R.id.form_shipping_text;
                                                                                                                                                    TextView shippingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (shippingText != null) {
                                                                                                                                                        id = R.id.form_due_text;
                                                                                                                                                        TextView dueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (dueText != null) {
                                                                                                                                                            id = R.id.form_paid_text;
                                                                                                                                                            TextView paidText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (paidText != null) {
                                                                                                                                                                id = R.id.form_progress_bar;
                                                                                                                                                                // Custom widget casts like this one need the layout
                                                                                                                                                                // and this class to agree on the exact widget class.
                                                                                                                                                                // A layout that puts another progress type under
                                                                                                                                                                // form_progress_bar still builds, but fails at
                                                                                                                                                                // runtime in bind.
                                                                                                                                                                TryAgainProgressBar progressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (progressBar != null) {
                                                                                                                                                                    id = R.id.form_help_text;
                                                                                                                                                                    TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (helpText != null) {
                                                                                                                                                                        id = R.id.form_primary_button;
                                                                                                                                                                        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (primaryButton != null) {
                                                                                                                                                                            id = R.id.form_footer_text;
                                                                                                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                                id = R.id.form_secondary_button;
                                                                                                                                                                                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (secondaryButton != null) {
                                                                                                                                                                                    id = R.id.form_error_text;
                                                                                                                                                                                    TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (errorText != null) {
                                                                                                                                                                                        id = R.id.form_loading_bar;
                                                                                                                                                                                        RepublicProgressBar loadingBar = (RepublicProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (loadingBar != null) {
                                                                                                                                                                                            id = R.id.form_message_text;
                                                                                                                                                                                            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (messageText != null) {
                                                                                                                                                                                                id = R.id.form_option_radio_button;
                                                                                                                                                                                                RadioButton optionRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (optionRadioButton != null) {
                                                                                                                                                                                                    // form_link_text is the last of the 48 lookups. A
                                                                                                                                                                                                    // missing link text is therefore found only after
                                                                                                                                                                                                    // every other view has been resolved, and those
                                                                                                                                                                                                    // views are then discarded along with the failed
                                                                                                                                                                                                    // attempt.
                                                                                                                                                                                                    id = R.id.form_link_text;
                                                                                                                                                                                                    TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (linkText != null) {
                                                                                                                                                                                                        // All 48 locals are in scope and non-null here. The
                                                                                                                                                                                                        // list follows the constructor's parameter order,
                                                                                                                                                                                                        // starting with cardView, dividerView and hintText,
                                                                                                                                                                                                        // while the lookups began with containerLayout and
                                                                                                                                                                                                        // titleText. Adding a view means adding a field, a
                                                                                                                                                                                                        // parameter, a nested lookup and an argument at the
                                                                                                                                                                                                        // matching position in this list.
                                                                                                                                                                                                        return new FormScreenBinding2(rootView, cardView, dividerView, hintText, containerLayout, inputEditText, labelText, scrollView, summaryText, radioButton, linkText, balanceText, rowLayout, separatorView, valueText, amountText, footerLayout, secondaryButton, titleText, feeText, totalText, primaryButton, captionText, subtotalText, statusText, taxText, discountText, contentLayout, dueText, spacerView, dropdownField, dropdownLayout, iconImage, progressBar, optionRadioButton, footerText, actionLayout, summaryCardView, inputLayout, shippingText, helpText, errorText, noteInputEditText, noteInputLayout, loadingBar, paidText, messageText, dateText, detailLayout);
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
        // Runs only after a failed lookup. getResourceName converts the int held in id into the
        // full name of the form package:id/entry, for example ending in id/form_fee_text when the
        // fee text is absent, which is easier to trace than the raw integer. An id not present in
        // the resources would make this call itself throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // bind therefore never returns null or a half-filled binding. A caller that has to accept
        // layouts lacking some of these ids must catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Unlike ReminderViewBinding's inflate, this one has no attach flag and always adds the views
     * to parent, which is why parent may not be null. The check throws before anything is
     * inflated.
     */
    public static FormScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, the two-argument inflate attaches the form_screen views to it.
        // The returned view is not kept, since bind goes through parent.
        inflater.inflate(R.layout.form_screen, parent);
        // bind searches every child of parent, so the form's ids should not also appear on other
        // views parent already holds. A second inflate into the same parent, or a sibling using
        // the same form_ ids, can make a lookup return the other view.
        return bind(parent);
    }
}
