/*
 * Gives typed references to the twenty views of the payment-options screen: nine text views, two
 * radio buttons, three linear layouts, a divider, an action button, a frame, a scroll view and two
 * progress bars of different widget classes. inflate expands payment_options into the caller's
 * parent and binds that parent. bind resolves each view by ID in declaration order and throws at
 * the first absent one, so a binding either has every field or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PaymentOptionsBinding implements ViewBinding {
    // The view bind searched; after inflate it is the caller's parent, and getRoot returns it.
    private final View rootView;

    // progressBar is a TryAgainProgressBar while loadingBar is a RepublicProgressBar; they come
    // from different IDs and are not interchangeable.
    @NonNull
    public final TryAgainProgressBar progressBar;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView dueText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView tagText;

    // Typed as plain View, so whatever widget sits under payment_options_divider passes the
    // lookup.
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final LinearLayout footerLayout;

    // The two radio buttons are bound separately; nothing in this binding groups them or tracks
    // which one is checked.
    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RepublicProgressBar loadingBar;

    // Private, so bind is the only caller and every argument has been null-checked; nine
    // parameters are TextView, so the order in bind must match this list or text views would be
    // swapped without a compile error.
    private PaymentOptionsBinding(
            View rootView,
            TryAgainProgressBar progressBar,
            TextView headerText,
            TextView dueText,
            TextView amountText,
            TextView dateText,
            TextView balanceText,
            TextView minText,
            TextView statusText,
            TextView noteText,
            TextView tagText,
            View divider,
            LinearLayout optionLayout,
            LinearLayout detailLayout,
            LinearLayout footerLayout,
            RadioButton radioFirst,
            RadioButton radioSecond,
            ScrollView scrollView,
            MaterialButton actionButton,
            FrameLayout frame,
            RepublicProgressBar loadingBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.headerText = headerText;
        this.dueText = dueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.balanceText = balanceText;
        this.minText = minText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.divider = divider;
        this.optionLayout = optionLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.frame = frame;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Resolves twenty IDs in a fixed order and constructs the binding only if all succeed. Order
    // decides the message: if payment_options_divider and payment_options_loading_bar are both
    // absent, the divider is tried eleventh, breaks first, and is the ID reported.
    @NonNull
    public static PaymentOptionsBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the ID of the failed lookup is still available
        // once break leaves the block.
        int id;
        // All breaks in this block exit to the shared throw, skipping the constructor.
        missingId:
        {
            id = R.id.payment_options_progress_bar;
            // findChildViewById gives null when no view below rootView has this ID; a view of
            // another class under it throws ClassCastException at this assignment.
            TryAgainProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.payment_title_text;
            // headerText is taken from payment_title_text, the ID PaymentFormBinding uses for
            // statusText; the two bindings do not interfere because each searches only below its
            // own root.
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.payment_options_due_text;
            TextView dueText = ViewBindings.findChildViewById(rootView, id);
            if (dueText == null) {
                break missingId;
            }

            id = R.id.payment_options_amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.payment_options_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.payment_options_balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.payment_options_min_text;
            TextView minText = ViewBindings.findChildViewById(rootView, id);
            if (minText == null) {
                break missingId;
            }

            id = R.id.payment_options_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.payment_options_note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.payment_options_tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.payment_options_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.payment_options_option_layout;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.payment_options_detail_layout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.payment_options_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.payment_options_radio_first;
            RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.payment_options_radio_second;
            RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.payment_options_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.payment_options_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.payment_options_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.payment_options_loading_bar;
            // loadingBar is looked up last, so it is reported only when every other view was
            // found.
            RepublicProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views.
            return new PaymentOptionsBinding(
                rootView,
                progressBar,
                headerText,
                dueText,
                amountText,
                dateText,
                balanceText,
                minText,
                statusText,
                noteText,
                tagText,
                divider,
                optionLayout,
                detailLayout,
                footerLayout,
                radioFirst,
                radioSecond,
                scrollView,
                actionButton,
                frame,
                loadingBar);
        }
        // Turns the numeric ID left in id into its resource name for the message; an ID unknown to
        // the resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates payment_options directly into parent and binds parent itself, so parent gains the
    // new views as children and becomes getRoot's result; the views are always attached.
    @NonNull
    public static PaymentOptionsBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused up front with the parameter name, since @NonNull has no runtime
        // effect.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this call attaches the inflated views; the returned view is unused
        // because bind searches parent.
        inflater.inflate(R.layout.payment_options, parent);
        return PaymentOptionsBinding.bind(parent);
    }
}
