/*
 * Holds typed references to the fourteen views of the payment form: the amount and date fields
 * with their layouts, six text views, the action button, the content layout, the scroll view and a
 * TryAgainProgressBar. inflate expands payment_form into the caller's parent and binds that
 * parent. bind resolves every view by ID in declaration order and throws at the first absent one,
 * so either every field is present or no binding is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PaymentFormBinding implements ViewBinding {
    // The view bind searched; after inflate it is the caller's parent, which getRoot then returns.
    private final View rootView;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TryAgainProgressBar progressBar;

    @NonNull
    public final TextView footerText;

    // Reachable only through bind, which has null-checked every argument; six parameters are
    // TextView, so a reordering in bind would swap text views without a compile error.
    private PaymentFormBinding(
            View rootView,
            TextInputEditText amountInput,
            TextInputLayout amountLayout,
            TextView infoText,
            TextInputEditText dateInput,
            TextInputLayout dateLayout,
            TextView helperText,
            TextView statusText,
            TextView noticeText,
            MaterialButton actionButton,
            TextView captionText,
            LinearLayout contentLayout,
            ScrollView scrollView,
            TryAgainProgressBar progressBar,
            TextView footerText) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.infoText = infoText;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.helperText = helperText;
        this.statusText = statusText;
        this.noticeText = noticeText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Looks up fourteen IDs in order and constructs the binding only when each returns a view.
    // Order fixes the error reported: if payment_date_layout and payment_footer_text are both
    // missing, the date layout is tried fifth, breaks out first, and is the ID named.
    @NonNull
    public static PaymentFormBinding bind(@NonNull View rootView) {
        // Outside the labelled block so the failing lookup's ID is still readable after break.
        int id;
        // Every break below lands after the block, skipping the constructor call and reaching the
        // shared throw.
        missingId:
        {
            id = R.id.amount_input;
            // A null result means no view below rootView has this ID; a view of a different class
            // fails the cast at this assignment instead.
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.amount_layout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.payment_info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.payment_date_input;
            TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.payment_date_layout;
            TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.payment_helper_text;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            // statusText is filled from payment_title_text, an ID PaymentOptionsBinding also
            // resolves for its headerText; each binding searches only below the root it is given.
            id = R.id.payment_title_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.payment_notice_text;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.payment_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.payment_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.payment_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.payment_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Bound as TryAgainProgressBar, so the view under payment_progress_bar must be that
            // class or a subclass for the cast to succeed.
            id = R.id.payment_progress_bar;
            TryAgainProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.payment_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded.
            return new PaymentFormBinding(
                rootView,
                amountInput,
                amountLayout,
                infoText,
                dateInput,
                dateLayout,
                helperText,
                statusText,
                noticeText,
                actionButton,
                captionText,
                contentLayout,
                scrollView,
                progressBar,
                footerText);
        }
        // Resolves the numeric ID left in id into its resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates payment_form into parent and binds parent, so the new views always become parent's
    // children and parent becomes the root; there is no detached form.
    @NonNull
    public static PaymentFormBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Runtime guard, since @NonNull does not stop a null argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent; its return value is dropped
        // because bind works on parent.
        inflater.inflate(R.layout.payment_form, parent);
        return PaymentFormBinding.bind(parent);
    }
}
