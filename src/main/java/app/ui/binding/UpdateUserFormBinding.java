// View binding of update_user_view: the form UpdateUserView inflates into itself.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.R;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

/**
 * Holds direct references to the views of the update-user form, so callers avoid repeated lookups.
 * Instances come only from bind or inflate, and every view field is non-null because bind refuses
 * to construct the object when any required view is absent.
 */
public final class UpdateUserFormBinding implements ViewBinding {
    /**
     * The view the form was bound against. With inflate this is the parent ViewGroup itself, not a
     * separate inflated root, because the layout's children are added straight into that parent.
     */
    private final View rootView;

    /**
     * Layout and input fields come in pairs, one pair per form entry: first name, last name,
     * email, primary phone and mobile phone.
     */
    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout primaryPhoneLayout;

    @NonNull
    public final TextInputEditText primaryPhoneInput;

    @NonNull
    public final TextInputLayout mobilePhoneLayout;

    @NonNull
    public final TextInputEditText mobilePhoneInput;

    @NonNull
    public final MaterialButton updateUserButton;

    @NonNull
    public final MaterialButton logoutButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * Two separate progress widgets: a try-again bar bound from update_user_try_again_progress_bar
     * and a plain bar bound from update_user_progress_bar. Several field names differ from their
     * IDs (for example emailLayout comes from update_user_email_layout), so check the ID used in
     * bind when editing the layout.
     */
    @NonNull
    public final TryAgainProgressBar updateUserTryAgainProgressBar;

    @NonNull
    public final RepublicProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so the only way to obtain a binding is through bind, which has already proven that
     * none of the arguments is null.
     */
    private UpdateUserFormBinding(
            View rootView,
            TextInputLayout firstNameLayout,
            TextInputEditText firstNameInput,
            TextInputLayout lastNameLayout,
            TextInputEditText lastNameInput,
            TextInputLayout emailLayout,
            TextInputEditText emailInput,
            TextInputLayout primaryPhoneLayout,
            TextInputEditText primaryPhoneInput,
            TextInputLayout mobilePhoneLayout,
            TextInputEditText mobilePhoneInput,
            MaterialButton updateUserButton,
            MaterialButton logoutButton,
            TextView footerText,
            TextView titleText,
            TryAgainProgressBar updateUserTryAgainProgressBar,
            RepublicProgressBar progressBar,
            ScrollView scrollView) {
        this.rootView = rootView;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameLayout = lastNameLayout;
        this.lastNameInput = lastNameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.primaryPhoneLayout = primaryPhoneLayout;
        this.primaryPhoneInput = primaryPhoneInput;
        this.mobilePhoneLayout = mobilePhoneLayout;
        this.mobilePhoneInput = mobilePhoneInput;
        this.updateUserButton = updateUserButton;
        this.logoutButton = logoutButton;
        this.footerText = footerText;
        this.titleText = titleText;
        this.updateUserTryAgainProgressBar = updateUserTryAgainProgressBar;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up every view the form needs below rootView. It either returns a complete binding or
     * throws; it never returns null and never yields a half-filled binding.
     */
    @NonNull
    public static UpdateUserFormBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup most recently attempted. When a lookup fails and
        // control leaves the block, it therefore names exactly the view that was missing.
        int id;
        // A labeled block replaces seventeen nested ifs: any failed lookup breaks out to the error
        // path after the block, and only a run in which every lookup succeeds reaches the return
        // inside it.
        missingId:
        {
            id = R.id.first_name_layout;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns the first match. If the layout was inflated twice into the same
            // parent, the views of the first copy are bound. A view that has this ID but another
            // type fails here with a ClassCastException rather than the missing-view error.
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.first_name_input;
            TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.last_name_layout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.last_name_input;
            TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.update_user_email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.update_user_email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.primary_phone_layout;
            TextInputLayout primaryPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryPhoneLayout == null) {
                break missingId;
            }

            id = R.id.primary_phone_input;
            TextInputEditText primaryPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (primaryPhoneInput == null) {
                break missingId;
            }

            id = R.id.mobile_phone_layout;
            TextInputLayout mobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneLayout == null) {
                break missingId;
            }

            id = R.id.mobile_phone_input;
            TextInputEditText mobilePhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneInput == null) {
                break missingId;
            }

            id = R.id.update_user_button;
            MaterialButton updateUserButton = ViewBindings.findChildViewById(rootView, id);
            if (updateUserButton == null) {
                break missingId;
            }

            id = R.id.logout_button;
            MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.update_user_try_again_progress_bar;
            TryAgainProgressBar updateUserTryAgainProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (updateUserTryAgainProgressBar == null) {
                break missingId;
            }

            id = R.id.update_user_progress_bar;
            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.update_user_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The argument order must follow the
            // constructor's parameter list, because adjacent parameters share types (two buttons,
            // two text views, alternating layouts and inputs), so a swap would still compile.
            return new UpdateUserFormBinding(
                rootView,
                firstNameLayout,
                firstNameInput,
                lastNameLayout,
                lastNameInput,
                emailLayout,
                emailInput,
                primaryPhoneLayout,
                primaryPhoneInput,
                mobilePhoneLayout,
                mobilePhoneInput,
                updateUserButton,
                logoutButton,
                footerText,
                titleText,
                updateUserTryAgainProgressBar,
                progressBar,
                scrollView);
        }
        // Example: if update_user_button is absent, id still holds R.id.update_user_button.
        // getResourceName turns it into its package:type/entry name, and the exception message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UpdateUserFormBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a Java caller can still pass null. This check fails
        // fast with the message "parent" before the inflater touches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attachToRoot argument, LayoutInflater attaches the
        // inflated views to parent. That is why bind is then called on parent rather than on the
        // value inflate returns.
        inflater.inflate(R.layout.update_user_view, parent);
        return UpdateUserFormBinding.bind(parent);
    }
}
