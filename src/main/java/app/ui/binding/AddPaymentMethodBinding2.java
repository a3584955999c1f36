/*
 * Gives typed, non-null references to the nineteen views of the add-payment-method layout, so
 * screen code never repeats ID lookups. inflate expands the layout straight into the caller's
 * parent and passes that parent to bind. bind resolves every view by ID in declaration order and
 * stops at the first one it cannot find. If every lookup succeeds, the views go to the private
 * constructor and the fields never change again; if one fails, bind names the failing ID and
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import app.di.Id;
import app.di.LayoutIds2;

/**
 * Silences lint about public fields a given screen never reads and about members whose access
 * could be narrower; it has no runtime effect.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AddPaymentMethodBinding2 implements ViewBinding {
    // The view bind searched and getRoot returns; after inflate this is the caller's parent, so it
    // can also hold children that are not from this layout.
    private final View rootView;

    // Every public field below is set once in the constructor from a lookup that bind has already
    // null-checked, so the @NonNull annotations hold for the life of the binding.
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextInputEditText zipInput;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final RepublicProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TryAgainProgressBar tryAgainBar;

    @NonNull
    public final TextView footerText;

    // Private, so bind is the only way in and no argument can be null; many parameters share a
    // type, so the argument order in bind must match this list or views would be swapped without a
    // compile error.
    private AddPaymentMethodBinding2(
            View rootView,
            MaterialButton primaryButton,
            TextView titleText,
            MaterialButton secondaryButton,
            FrameLayout frame,
            TextInputEditText nameInput,
            TextInputLayout nameLayout,
            TextInputEditText addressInput,
            TextInputLayout addressLayout,
            TextInputEditText cityInput,
            TextInputLayout cityLayout,
            LinearLayout rowLayout,
            TextInputEditText zipInput,
            TextInputLayout zipLayout,
            TextInputEditText phoneInput,
            TextInputLayout phoneLayout,
            RepublicProgressBar progressBar,
            ScrollView scrollView,
            TryAgainProgressBar tryAgainBar,
            TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.frame = frame;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.rowLayout = rowLayout;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tryAgainBar = tryAgainBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Builds the binding only if every lookup beneath rootView finds a view. The ID is stored in
    // id before each lookup, so a failure reports exactly the absent view: if both the name input
    // and the zip input are missing, the name input is tried first, breaks out, and is the only ID
    // named.
    @NonNull
    public static AddPaymentMethodBinding2 bind(@NonNull View rootView) {
        // Declared outside the labelled block so the value from the failing lookup survives the
        // break and reaches the error message.
        int id;
        // Each break missingId skips the constructor call and falls through to the single throw
        // after the block, instead of one throw per view.
        missingId:
        {
            id = Id.payment_method_primary_button;
            // A null result means no view below rootView has this ID; a view of another class
            // under this ID throws ClassCastException at this assignment instead of reaching the
            // null check.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = Id.payment_method_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Id.payment_method_secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = Id.payment_method_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = Id.payment_method_name_input;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = Id.payment_method_name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = Id.payment_method_address_input;
            TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = Id.payment_method_address_layout;
            TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = Id.payment_method_city_input;
            TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = Id.payment_method_city_layout;
            TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = Id.payment_method_row_layout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = Id.payment_method_zip_input;
            TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = Id.payment_method_zip_layout;
            TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipLayout == null) {
                break missingId;
            }

            id = Id.payment_method_phone_input;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = Id.payment_method_phone_layout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = Id.payment_method_progress_bar;
            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Id.payment_method_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = Id.payment_method_try_again_bar;
            TryAgainProgressBar tryAgainBar = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainBar == null) {
                break missingId;
            }

            id = Id.payment_method_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; rootView is kept as the root
            // alongside the found views.
            return new AddPaymentMethodBinding2(
                rootView,
                primaryButton,
                titleText,
                secondaryButton,
                frame,
                nameInput,
                nameLayout,
                addressInput,
                addressLayout,
                cityInput,
                cityLayout,
                rowLayout,
                zipInput,
                zipLayout,
                phoneInput,
                phoneLayout,
                progressBar,
                scrollView,
                tryAgainBar,
                footerText);
        }
        // Converts the numeric ID left in id into its resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding here, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates add_payment_method_2 directly into parent and then binds parent itself, so the
    // layout's views become parent's children and parent becomes the root; there is no way to
    // inflate without attaching.
    @NonNull
    public static AddPaymentMethodBinding2 inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because @NonNull is not enforced at runtime; a null parent fails
        // here, with the parameter's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root; its return value is ignored
        // because bind searches parent directly.
        inflater.inflate(LayoutIds2.add_payment_method_2, parent);
        return AddPaymentMethodBinding2.bind(parent);
    }
}
