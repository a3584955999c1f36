/*
 * Gives typed, final references to the twenty-five views of a radio-button form. They come either
 * from bind, run on an existing hierarchy, or from inflate, which expands radio_form into a
 * required parent and then binds against that parent. bind looks each id up in one fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Field names do not follow the numbered id names, so the constructor's parameter order is the
 * only thing tying each field to its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Holds no mutable state: every field is final and set once, and each view field is non-null
 * because only bind constructs instances.
 */
public final class RadioFormBinding implements ViewBinding {
    /**
     * The view bind searched. When the binding comes from inflate, it is the caller's parent
     * ViewGroup, which may hold views other than those from radio_form.
     */
    private final View rootView;

    /**
     * From radioFormEditText; its layout, editTextLayout, comes from radioFormTextInputLayout.
     */
    public final TextInputEditText editText;

    public final TextInputLayout editTextLayout;

    public final TextInputAutoCompleteTextView autoCompleteText;

    /**
     * From radioFormTextInputLayout2. The layout ids are numbered 2 to 6 in lookup order, while
     * the fields use other suffixes: secondEditTextLayout is id 3, thirdEditTextLayout is 4,
     * autoCompleteLayout2 is 5 and autoCompleteLayout3 is 6, so the numbers never line up.
     */
    public final TextInputLayout autoCompleteLayout;

    public final TextInputEditText secondEditText;

    public final TextInputLayout secondEditTextLayout;

    /**
     * Looked up by R.id.firstRadio, one of only two ids here without the radioForm prefix; the
     * other is secondRadio.
     */
    public final RadioButton firstRadio;

    /**
     * From radioFormTextView.
     */
    public final TextView radioLabel;

    public final TextInputEditText thirdEditText;

    public final TextInputLayout thirdEditTextLayout;

    public final RadioButton secondRadio;

    /**
     * bind only checks that this group exists below the root; it does not verify that firstRadio
     * and secondRadio are children of it.
     */
    public final RadioGroup radioGroup;

    /**
     * From radioFormTextView2.
     */
    public final TextView noSitesContainersOrDatesText;

    /**
     * A ConstraintLayout Barrier is itself a View subclass, which is why the same child lookup can
     * return it like any widget.
     */
    public final Barrier barrier;

    public final RepublicProgressBar progressBar;

    /**
     * From radioFormButton.
     */
    public final MaterialButton submitButton;

    /**
     * From radioFormTextView3.
     */
    public final TextView repairContainerFooterText;

    public final ConstraintLayout constraintLayout;

    /**
     * From radioFormProgressBar2; it has the same class as progressBar, so the two can be swapped
     * in the constructor call without a compile error.
     */
    public final RepublicProgressBar secondProgressBar;

    public final ScrollView scrollView;

    /**
     * From radioFormTryAgainProgressBar; its class differs from that of both RepublicProgressBar
     * fields.
     */
    public final TryAgainProgressBar retryProgressBar;

    public final TextInputAutoCompleteTextView autoCompleteText2;

    public final TextInputLayout autoCompleteLayout2;

    public final TextInputAutoCompleteTextView autoCompleteText3;

    /**
     * The last id bind checks, so its absence is reported only after the other twenty-four lookups
     * succeed.
     */
    public final TextInputLayout autoCompleteLayout3;

    /**
     * Private, so only bind creates instances, after null-checking every argument. Parameter types
     * repeat heavily: six TextInputLayouts, three TextInputAutoCompleteTextViews, three
     * TextInputEditTexts, three TextViews, two RadioButtons and two RepublicProgressBars. A
     * reordered argument therefore still compiles and silently binds the wrong widget.
     */
    private RadioFormBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout3, RadioButton appCompatRadioButton, TextView appCompatTextView, TextInputEditText textInputEditText3, TextInputLayout textInputLayout4, RadioButton appCompatRadioButton2, RadioGroup radioGroup, TextView appCompatTextView2, Barrier barrier, RepublicProgressBar republicProgressBar, MaterialButton materialButton, TextView appCompatTextView3, ConstraintLayout constraintLayout, RepublicProgressBar republicProgressBar2, ScrollView scrollView, TryAgainProgressBar tryAgainProgressBar, TextInputAutoCompleteTextView materialAutoCompleteTextView2, TextInputLayout textInputLayout5, TextInputAutoCompleteTextView materialAutoCompleteTextView3, TextInputLayout textInputLayout6) {
        // Read only by getRoot.
        this.rootView = view;
        this.editText = textInputEditText;
        this.editTextLayout = textInputLayout;
        // The parameter is named materialAutoCompleteTextView but typed as the app's
        // TextInputAutoCompleteTextView.
        this.autoCompleteText = materialAutoCompleteTextView;
        this.autoCompleteLayout = textInputLayout2;
        this.secondEditText = textInputEditText2;
        this.secondEditTextLayout = textInputLayout3;
        this.firstRadio = appCompatRadioButton;
        this.radioLabel = appCompatTextView;
        this.thirdEditText = textInputEditText3;
        this.thirdEditTextLayout = textInputLayout4;
        this.secondRadio = appCompatRadioButton2;
        this.radioGroup = radioGroup;
        // The second TextView parameter lands in noSitesContainersOrDatesText and the third in
        // repairContainerFooterText; the first went to radioLabel.
        this.noSitesContainersOrDatesText = appCompatTextView2;
        this.barrier = barrier;
        this.progressBar = republicProgressBar;
        this.submitButton = materialButton;
        this.repairContainerFooterText = appCompatTextView3;
        this.constraintLayout = constraintLayout;
        this.secondProgressBar = republicProgressBar2;
        this.scrollView = scrollView;
        this.retryProgressBar = tryAgainProgressBar;
        this.autoCompleteText2 = materialAutoCompleteTextView2;
        this.autoCompleteLayout2 = textInputLayout5;
        this.autoCompleteText3 = materialAutoCompleteTextView3;
        this.autoCompleteLayout3 = textInputLayout6;
    }

    /**
     * Returns the stored root on every call; after inflate, that is the parent passed in, not a
     * view created by the inflation.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up every required child view; throws naming the first one that is missing.
     */
    public static RadioFormBinding bind(View view) {
        // id is reassigned before every lookup, so it names the missing view once the nested ifs
        // are abandoned. Example: if the first six lookups succeed but firstRadio is absent, the
        // seventh if fails, all later assignments are skipped, and id holds R.id.firstRadio at the
        // throw.
        int id = R.id.radioFormEditText;
        // The search covers only descendants of the given view's children, so the root's own id
        // never counts, and a non-ViewGroup root fails here at once. With duplicate ids, the copy
        // under the earliest child wins.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (textInputEditText != null) {
            id = R.id.radioFormTextInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (textInputLayout != null) {
                id = R.id.radioFormAutoCompleteTextView;
                TextInputAutoCompleteTextView materialAutoCompleteTextView = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                if (materialAutoCompleteTextView != null) {
                    id = R.id.radioFormTextInputLayout2;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (textInputLayout2 != null) {
                        id = R.id.radioFormEditText2;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (textInputEditText2 != null) {
                            id = R.id.radioFormTextInputLayout3;
                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (textInputLayout3 != null) {
                                id = R.id.firstRadio;
                                // The cast is to android.widget.RadioButton, so any subclass with
                                // this id passes, while a view of another class throws
                                // ClassCastException instead of the missing-view message.
                                RadioButton appCompatRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                                if (appCompatRadioButton != null) {
                                    id = R.id.radioFormTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.radioFormEditText3;
                                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                        if (textInputEditText3 != null) {
                                            id = R.id.radioFormTextInputLayout4;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (textInputLayout4 != null) {
                                                id = R.id.secondRadio;
                                                RadioButton appCompatRadioButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                if (appCompatRadioButton2 != null) {
                                                    id = R.id.radioFormRadioGroup;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                    if (radioGroup != null) {
                                                        id = R.id.radioFormTextView2;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = R.id.radioFormBarrier;
                                                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                            if (barrier != null) {
                                                                id = R.id.radioFormProgressBar;
                                                                RepublicProgressBar republicProgressBar = (RepublicProgressBar) ViewBindings.findChildViewById(view, id);
                                                                if (republicProgressBar != null) {
                                                                    id = R.id.radioFormButton;
                                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                    if (materialButton != null) {
                                                                        id = R.id.radioFormTextView3;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView3 != null) {
                                                                            id = R.id.radioFormConstraintLayout;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (constraintLayout != null) {
                                                                                id = R.id.radioFormProgressBar2;
                                                                                RepublicProgressBar republicProgressBar2 = (RepublicProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                if (republicProgressBar2 != null) {
                                                                                    id = R.id.radioFormScrollView;
                                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.radioFormTryAgainProgressBar;
                                                                                        TryAgainProgressBar tryAgainProgressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                        if (tryAgainProgressBar != null) {
                                                                                            id = R.id.radioFormAutoCompleteTextView2;
                                                                                            TextInputAutoCompleteTextView materialAutoCompleteTextView2 = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (materialAutoCompleteTextView2 != null) {
                                                                                                id = R.id.radioFormTextInputLayout5;
                                                                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout5 != null) {
                                                                                                    id = R.id.radioFormAutoCompleteTextView3;
                                                                                                    TextInputAutoCompleteTextView materialAutoCompleteTextView3 = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (materialAutoCompleteTextView3 != null) {
                                                                                                        id = R.id.radioFormTextInputLayout6;
                                                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        // Reached only when every one of the twenty-five
                                                                                                        // lookups returned non-null.
                                                                                                        if (textInputLayout6 != null) {
                                                                                                            // Argument order must mirror the constructor: the
                                                                                                            // three TextViews go to radioLabel,
                                                                                                            // noSitesContainersOrDatesText and
                                                                                                            // repairContainerFooterText in that order, and the
                                                                                                            // two progress bars go to progressBar, then
                                                                                                            // secondProgressBar.
                                                                                                            return new RadioFormBinding(view, textInputEditText, textInputLayout, materialAutoCompleteTextView, textInputLayout2, textInputEditText2, textInputLayout3, appCompatRadioButton, textView, textInputEditText3, textInputLayout4, appCompatRadioButton2, radioGroup, textView2, barrier, republicProgressBar, materialButton, textView3, constraintLayout, republicProgressBar2, scrollView, tryAgainProgressBar, materialAutoCompleteTextView2, textInputLayout5, materialAutoCompleteTextView3, textInputLayout6);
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
        // Runs only after a failed lookup and turns the numeric id into its package:type/entry
        // name; for example, a missing radioFormButton yields the prefix followed by a name ending
        // in id/radioFormButton.
        String resourceName = view.getResources().getResourceName(id);
        // bind signals failure only by throwing, so callers never hold a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout straight into the parent and binds its children there.
     */
    public static RadioFormBinding inflate(LayoutInflater layoutInflater,
                                           ViewGroup viewGroup) {
        // A null parent is rejected up front, because the layout is always attached to the parent
        // and bound through it.
        if (viewGroup != null) {
            // With a non-null root, this two-argument inflate attaches the content to viewGroup;
            // the returned view is not needed because bind runs on the parent.
            layoutInflater.inflate(R.layout.radio_form, viewGroup);
            // Because the whole parent is searched, a view that viewGroup already held under an
            // earlier child, with a matching id, would be bound instead of the new one.
            return bind(viewGroup);
        }
        // The message is only the parameter name.
        throw new NullPointerException("parent");
    }
}
