/*
 * Gives typed access to the views of the address form layout. inflate adds the layout's contents
 * directly into a given parent and then binds that parent. bind looks up fifteen child views by id
 * under any root and stops at the first one it cannot find, turning that id into a
 * NullPointerException message. A binding keeps no state beyond the view references, so all the
 * work happens once, at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

public final class AddressFormBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind. After inflate this is the caller's own parent group,
     * not a view created from the layout, so getRoot returns that container.
     */
    private final View rootView;

    public final TextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final LinearLayout buttonRow;

    public final TextView title;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final TextInputEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    public final TextInputEditText fourthInput;

    public final TextInputLayout fourthInputLayout;

    public final ScrollView scrollView;

    public final TryAgainProgressBar loadingBar;

    public final MaterialButton submitButton;

    public final FrameLayout overlay;

    public final RepublicProgressBar progressBar;

    /**
     * Private, so every instance comes from bind, and bind has already checked that each argument
     * is non-null. The parameter order differs from the field order: buttonRow comes ninth here
     * but is the third field. Any call must therefore match these positions rather than the field
     * list.
     */
    private AddressFormBinding(View rootView,
            TextInputEditText firstInput,
            TextInputLayout firstInputLayout,
            TextView title,
            TextInputEditText secondInput,
            TextInputLayout secondInputLayout,
            TextInputEditText thirdInput,
            TextInputLayout thirdInputLayout,
            LinearLayout buttonRow,
            TextInputEditText fourthInput,
            TextInputLayout fourthInputLayout,
            ScrollView scrollView, TryAgainProgressBar loadingBar, MaterialButton submitButton,
            FrameLayout overlay, RepublicProgressBar progressBar) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.title = title;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.buttonRow = buttonRow;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.scrollView = scrollView;
        this.loadingBar = loadingBar;
        this.submitButton = submitButton;
        this.overlay = overlay;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is checked first because the layout's contents are inflated straight into it, and
     * parent itself is then the view that gets searched.
     */
    public static AddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument overload attaches the inflated views to parent
        // and returns parent. The return value is dropped and parent is bound instead.
        inflater.inflate(R.layout.address_form, parent);
        return bind(parent);
    }

    /**
     * Searches the views under rootView through ViewBindings.findChildViewById. Lookups run in the
     * order written, and a binding is built only when all fifteen return non-null, so a caller
     * never gets a partly filled object.
     */
    public static AddressFormBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.addressFirstInput;
            // The return type is inferred from the variable. A view with this id but of another
            // class therefore fails here with a ClassCastException, not with the missing-view
            // message.
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.addressFirstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.addressTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.addressSecondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.addressSecondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.addressThirdInput;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.addressThirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = R.id.addressButtonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.addressFourthInput;
            TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.addressFourthInputLayout;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }

            id = R.id.addressScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.addressLoadingBar;
            TryAgainProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.addressSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.addressOverlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.addressProgressBar;
            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Arguments follow the constructor's positions, not the field order, so buttonRow is
            // passed ninth.
            return new AddressFormBinding(rootView, firstInput, firstInputLayout, title, secondInput, secondInputLayout, thirdInput, thirdInputLayout, buttonRow, fourthInput, fourthInputLayout, scrollView, loadingBar, submitButton, overlay, progressBar);
        }
        // Reached only through a break, so id holds the first missing view. For example, if the
        // title and the scroll view are both absent, the lookups stop at addressTitle and only
        // that name appears. getResourceName expands the id into its package:type/entry form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
