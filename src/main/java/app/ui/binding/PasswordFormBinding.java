/*
 * Collects typed references to the thirteen views of the password form: the password, confirmation
 * and email fields with their layouts, the validation view, divider, submit button, containers and
 * progress bar. inflate expands password_form into the caller's parent and binds that parent. bind
 * resolves each view by ID in declaration order and throws at the first one absent, so a binding
 * exists only when all thirteen were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.PasswordValidationView;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;

import com.galtetia.myresource.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PasswordFormBinding implements ViewBinding {
    // Set to whatever view bind searched; after inflate this is the caller's parent, not a view
    // created from password_form.
    private final View rootView;

    @NonNull
    public final PasswordValidationView passwordValidationView;

    // Typed as plain View, so any widget class under password_divider satisfies the lookup without
    // a cast failure.
    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final TextInputLayout confirmLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final FrameLayout formFrame;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final RepublicProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    // Only bind calls this, after null-checking every argument; there are three TextInputEditText
    // and three TextInputLayout parameters, so the order of the call in bind must match this list
    // exactly.
    private PasswordFormBinding(
            View rootView,
            PasswordValidationView passwordValidationView,
            View divider,
            TextInputEditText passwordInput,
            TextInputLayout passwordLayout,
            TextInputEditText confirmInput,
            TextInputLayout confirmLayout,
            MaterialButton submitButton,
            FrameLayout formFrame,
            ConstraintLayout formLayout,
            RepublicProgressBar progressBar,
            ScrollView scrollView,
            TextInputEditText emailInput,
            TextInputLayout emailLayout) {
        this.rootView = rootView;
        this.passwordValidationView = passwordValidationView;
        this.divider = divider;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.submitButton = submitButton;
        this.formFrame = formFrame;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Walks the thirteen IDs in a fixed order and builds the binding only when every lookup
    // returns a view. The order decides which ID a failure reports: with both password_input and
    // email_layout absent, password_input is checked third, triggers the break, and is the one
    // named.
    @NonNull
    public static PasswordFormBinding bind(@NonNull View rootView) {
        // Holds the last ID tried; it lives outside the labelled block so its value is still set
        // when a break leaves the block.
        int id;
        // The block's breaks all jump to the one shared throw below, skipping construction.
        missingId:
        {
            id = R.id.password_validation_view;
            // null means no view below rootView carries this ID; a view of another class under it
            // throws ClassCastException at this assignment.
            PasswordValidationView passwordValidationView = ViewBindings.findChildViewById(rootView, id);
            if (passwordValidationView == null) {
                break missingId;
            }

            id = R.id.password_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.confirm_input;
            TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.confirm_layout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.password_form_frame;
            FrameLayout formFrame = ViewBindings.findChildViewById(rootView, id);
            if (formFrame == null) {
                break missingId;
            }

            id = R.id.password_form_layout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.password_form_progress_bar;
            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.password_form_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups passed; arguments follow the constructor's
            // parameter order.
            return new PasswordFormBinding(
                rootView,
                passwordValidationView,
                divider,
                passwordInput,
                passwordLayout,
                confirmInput,
                confirmLayout,
                submitButton,
                formFrame,
                formLayout,
                progressBar,
                scrollView,
                emailInput,
                emailLayout);
        }
        // Turns the failing numeric ID into its resource name so the message says which view the
        // inflated tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates password_form straight into parent and binds parent, so parent both contains the
    // new views and is the binding's root; the views are always attached.
    @NonNull
    public static PasswordFormBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent is rejected here with its parameter
        // name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root the two-argument inflate attaches the views; the returned view is
        // not needed because bind searches parent.
        inflater.inflate(R.layout.password_form, parent);
        return PasswordFormBinding.bind(parent);
    }
}
