/*
 * Gives typed, non-null access to the views of form_layout: six text inputs each with a
 * TextInputLayout, a dropdown with its layout, two LinearLayout rows, a scroll view, a
 * TryAgainProgressBar, a submit button, and an overlay frame with a RepublicProgressBar. inflate
 * adds the layout into a required parent and binds against that parent, and bind can also run on
 * any root that already holds these views. bind resolves the views one by one and either returns a
 * binding with every field set or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

/**
 * Constructed only through bind. It holds view references and no other state, and every field is
 * final.
 */
public final class FormLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout thirdLayout;

    /**
     * Sits between the third and fourth input pairs in lookup order, so it is checked only after
     * inputs 1 to 3 and their layouts were found.
     */
    @NonNull
    public final LinearLayout formRow;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final TextInputLayout fourthLayout;

    @NonNull
    public final TextInputEditText fifthInput;

    @NonNull
    public final TextInputLayout fifthLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Typed as the app's TextInputAutoCompleteTextView, with its layout as the app's
     * TextInputLayout. Views of other classes under these IDs make bind throw ClassCastException
     * on assignment, not the missing-view error.
     */
    @NonNull
    public final TextInputAutoCompleteTextView dropdown;

    @NonNull
    public final TextInputLayout dropdownLayout;

    /**
     * Two different progress widgets are bound: this TryAgainProgressBar under formProgressBar,
     * and the RepublicProgressBar loadingBar under formLoadingBar. The field types decide which
     * class each ID must hold in the layout.
     */
    @NonNull
    public final TryAgainProgressBar progressBar;

    @NonNull
    public final TextInputEditText sixthInput;

    @NonNull
    public final TextInputLayout sixthLayout;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final RepublicProgressBar loadingBar;

    /**
     * Arguments are wired by position. The six input/layout pairs share types, so an argument
     * swapped in the call inside bind would still compile but fill the wrong field. These
     * parameters must stay in the same order as that call.
     */
    private FormLayoutBinding(@NonNull View rootView, @NonNull TextInputEditText firstInput,
            @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText secondInput,
            @NonNull TextInputLayout secondLayout, @NonNull TextInputEditText thirdInput,
            @NonNull TextInputLayout thirdLayout, @NonNull LinearLayout formRow,
            @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthLayout,
            @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthLayout,
            @NonNull ScrollView scrollView, @NonNull TextInputAutoCompleteTextView dropdown,
            @NonNull TextInputLayout dropdownLayout, @NonNull TryAgainProgressBar progressBar,
            @NonNull TextInputEditText sixthInput, @NonNull TextInputLayout sixthLayout,
            @NonNull LinearLayout buttonRow, @NonNull MaterialButton submitButton,
            @NonNull FrameLayout overlayFrame, @NonNull RepublicProgressBar loadingBar) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.formRow = formRow;
        this.fourthInput = fourthInput;
        this.fourthLayout = fourthLayout;
        this.fifthInput = fifthInput;
        this.fifthLayout = fifthLayout;
        this.scrollView = scrollView;
        this.dropdown = dropdown;
        this.dropdownLayout = dropdownLayout;
        this.progressBar = progressBar;
        this.sixthInput = sixthInput;
        this.sixthLayout = sixthLayout;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.overlayFrame = overlayFrame;
        this.loadingBar = loadingBar;
    }

    /**
     * After inflate, this is the caller's parent; after a direct bind, it is whatever view was
     * passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent and always attaches to it. The null check runs first, so a null parent
     * fails with the message "parent" before any inflation.
     */
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches form_layout's views to parent and returns parent
        // itself, which is why its result is not kept.
        inflater.inflate(R.layout.form_layout, parent);
        // parent serves as the root, so the lookups below search the views just added together
        // with anything parent already held.
        return bind(parent);
    }

    /**
     * Runs 21 lookups in a fixed order, nesting each inside the previous success. The first null
     * skips all remaining lookups and falls through to the error.
     */
    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // id records the ID of the lookup in progress. For example, if formDropdownLayout is
        // absent, id still holds that value when control reaches the error, and the dropdown
        // lookup before it had already succeeded.
        int id;
        // A root with none of these views, or one that is not a ViewGroup, fails here and reports
        // formFirstInput.
        id = R.id.formFirstInput;
        TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
        if (firstInput != null) {
            id = R.id.formFirstLayout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout != null) {
                id = R.id.formSecondInput;
                TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput != null) {
                    id = R.id.formSecondLayout;
                    TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                    if (secondLayout != null) {
                        id = R.id.formThirdInput;
                        TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
                        if (thirdInput != null) {
                            id = R.id.formThirdLayout;
                            TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
                            if (thirdLayout != null) {
                                id = R.id.formRow;
                                LinearLayout formRow = ViewBindings.findChildViewById(rootView, id);
                                if (formRow != null) {
                                    id = R.id.formFourthInput;
                                    TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthInput != null) {
                                        id = R.id.formFourthLayout;
                                        TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthLayout != null) {
                                            id = R.id.formFifthInput;
                                            TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
                                            if (fifthInput != null) {
                                                id = R.id.formFifthLayout;
                                                TextInputLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (fifthLayout != null) {
                                                    // The scroll view is checked only after five input
                                                    // pairs. The order of lookups, not the layout
                                                    // structure, decides which ID is reported.
                                                    id = R.id.formScrollView;
                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = R.id.formDropdown;
                                                        TextInputAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
                                                        if (dropdown != null) {
                                                            id = R.id.formDropdownLayout;
                                                            TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (dropdownLayout != null) {
                                                                // The progress bar lookup sits between the dropdown
                                                                // layout and the sixth input, so its absence is
                                                                // named only when the dropdown pair was found.
                                                                id = R.id.formProgressBar;
                                                                TryAgainProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                if (progressBar != null) {
                                                                    id = R.id.formSixthInput;
                                                                    TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
                                                                    if (sixthInput != null) {
                                                                        id = R.id.formSixthLayout;
                                                                        TextInputLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sixthLayout != null) {
                                                                            id = R.id.formButtonRow;
                                                                            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
                                                                            if (buttonRow != null) {
                                                                                // The button, overlay frame and loading bar are the
                                                                                // last three lookups, so a layout lacking all three
                                                                                // reports formSubmitButton.
                                                                                id = R.id.formSubmitButton;
                                                                                MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                                if (submitButton != null) {
                                                                                    id = R.id.formOverlayFrame;
                                                                                    FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (overlayFrame != null) {
                                                                                        id = R.id.formLoadingBar;
                                                                                        RepublicProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (loadingBar != null) {
                                                                                            // Reached only when all 21 views were found, so each
                                                                                            // @NonNull field holds a real view. The argument
                                                                                            // order here must stay identical to the
                                                                                            // constructor's parameter list.
                                                                                            return new FormLayoutBinding(rootView, firstInput, firstLayout, secondInput, secondLayout, thirdInput, thirdLayout, formRow, fourthInput, fourthLayout, fifthInput, fifthLayout, scrollView, dropdown, dropdownLayout, progressBar, sixthInput, sixthLayout, buttonRow, submitButton, overlayFrame, loadingBar);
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
        // getResourceName converts the failed int ID into its full package:type/entry name for the
        // message. This requires the root's Resources to know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException rather than a null return, so
        // callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
