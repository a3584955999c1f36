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

import app.di.Id;
import app.di.LayoutIds2;

/**
 * Holds typed references to the 25 named children of the radio_form layout, resolved once in bind.
 * None of them is null after construction. The root is whatever view bind received, which after
 * inflate is the caller's container.
 */
public final class RadioFormBinding implements ViewBinding {
    private final View rootView;

    public final TextInputEditText editText;

    public final TextInputLayout textInputLayout;

    public final TextInputAutoCompleteTextView autoCompleteTextView;

    public final TextInputLayout textInputLayout2;

    public final TextInputEditText editText2;

    public final TextInputLayout textInputLayout3;

    public final RadioButton radioButton;

    public final TextView textView;

    public final TextInputEditText editText3;

    public final TextInputLayout textInputLayout4;

    public final RadioButton radioButton2;

    public final RadioGroup radioGroup;

    public final TextView textView2;

    /**
     * This is a ConstraintLayout helper rather than a visible widget. It still has to be found, or
     * bind fails.
     */
    public final Barrier barrier;

    public final RepublicProgressBar progressBar;

    public final MaterialButton button;

    public final TextView textView3;

    public final ConstraintLayout constraintLayout;

    public final RepublicProgressBar progressBar2;

    public final ScrollView scrollView;

    public final TryAgainProgressBar tryAgainProgressBar;

    public final TextInputAutoCompleteTextView autoCompleteTextView2;

    public final TextInputLayout textInputLayout5;

    public final TextInputAutoCompleteTextView autoCompleteTextView3;

    public final TextInputLayout textInputLayout6;

    /**
     * The constructor is private and reached only from bind, after every lookup succeeded. Six
     * TextInputLayouts, three TextInputEditTexts, three auto-complete fields, three TextViews and
     * two each of RadioButton and the progress bar share types. A swapped argument here or in the
     * call in bind still compiles and binds the wrong widget.
     */
    private RadioFormBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout3, RadioButton appCompatRadioButton, TextView appCompatTextView, TextInputEditText textInputEditText3, TextInputLayout textInputLayout4, RadioButton appCompatRadioButton2, RadioGroup radioGroup, TextView appCompatTextView2, Barrier barrier, RepublicProgressBar republicProgressBar, MaterialButton materialButton, TextView appCompatTextView3, ConstraintLayout constraintLayout, RepublicProgressBar republicProgressBar2, ScrollView scrollView, TryAgainProgressBar tryAgainProgressBar, TextInputAutoCompleteTextView materialAutoCompleteTextView2, TextInputLayout textInputLayout5, TextInputAutoCompleteTextView materialAutoCompleteTextView3, TextInputLayout textInputLayout6) {
        this.rootView = view;
        this.editText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.autoCompleteTextView = materialAutoCompleteTextView;
        this.textInputLayout2 = textInputLayout2;
        this.editText2 = textInputEditText2;
        this.textInputLayout3 = textInputLayout3;
        this.radioButton = appCompatRadioButton;
        this.textView = appCompatTextView;
        this.editText3 = textInputEditText3;
        this.textInputLayout4 = textInputLayout4;
        this.radioButton2 = appCompatRadioButton2;
        this.radioGroup = radioGroup;
        this.textView2 = appCompatTextView2;
        this.barrier = barrier;
        this.progressBar = republicProgressBar;
        this.button = materialButton;
        this.textView3 = appCompatTextView3;
        this.constraintLayout = constraintLayout;
        this.progressBar2 = republicProgressBar2;
        this.scrollView = scrollView;
        this.tryAgainProgressBar = tryAgainProgressBar;
        this.autoCompleteTextView2 = materialAutoCompleteTextView2;
        this.textInputLayout5 = textInputLayout5;
        this.autoCompleteTextView3 = materialAutoCompleteTextView3;
        this.textInputLayout6 = textInputLayout6;
    }

    /**
     * Returns the same object given to bind. After inflate, that is the caller's container rather
     * than a view owned by this form.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up every required child view; throws naming the first one that is missing.
     */
    public static RadioFormBinding bind(View view) {
        // id is reassigned before each lookup, so after the first null result it still names the
        // absent view. The error message at the end depends on this. The lookup order decides
        // which view is reported when several are missing.
        int id = Id.radioFormEditText;
        // A view found under this id but of another class fails the cast with ClassCastException
        // instead of producing the missing-view message.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (textInputEditText != null) {
            id = Id.radioFormTextInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (textInputLayout != null) {
                id = Id.radioFormAutoCompleteTextView;
                TextInputAutoCompleteTextView materialAutoCompleteTextView = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                if (materialAutoCompleteTextView != null) {
                    id = Id.radioFormTextInputLayout2;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (textInputLayout2 != null) {
                        id = Id.radioFormEditText2;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (textInputEditText2 != null) {
                            id = Id.radioFormTextInputLayout3;
                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (textInputLayout3 != null) {
                                id = Id.radioFormRadioButton;
                                // Declared as RadioButton, so any subclass used in the layout is
                                // accepted.
                                RadioButton appCompatRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                                if (appCompatRadioButton != null) {
                                    id = Id.radioFormTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = Id.radioFormEditText3;
                                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                        if (textInputEditText3 != null) {
                                            id = Id.radioFormTextInputLayout4;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (textInputLayout4 != null) {
                                                id = Id.radioFormRadioButton2;
                                                RadioButton appCompatRadioButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                if (appCompatRadioButton2 != null) {
                                                    id = Id.radioFormRadioGroup;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                    if (radioGroup != null) {
                                                        id = Id.radioFormTextView2;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = Id.radioFormBarrier;
                                                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                            if (barrier != null) {
                                                                id = Id.radioFormProgressBar;
                                                                RepublicProgressBar republicProgressBar = (RepublicProgressBar) ViewBindings.findChildViewById(view, id);
                                                                if (republicProgressBar != null) {
                                                                    id = Id.radioFormButton;
                                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                    if (materialButton != null) {
                                                                        id = Id.radioFormTextView3;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView3 != null) {
                                                                            id = Id.radioFormConstraintLayout;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (constraintLayout != null) {
                                                                                id = Id.radioFormProgressBar2;
                                                                                RepublicProgressBar republicProgressBar2 = (RepublicProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                if (republicProgressBar2 != null) {
                                                                                    id = Id.radioFormScrollView;
                                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollView != null) {
                                                                                        id = Id.radioFormTryAgainProgressBar;
                                                                                        TryAgainProgressBar tryAgainProgressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                        if (tryAgainProgressBar != null) {
                                                                                            id = Id.radioFormAutoCompleteTextView2;
                                                                                            TextInputAutoCompleteTextView materialAutoCompleteTextView2 = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (materialAutoCompleteTextView2 != null) {
                                                                                                id = Id.radioFormTextInputLayout5;
                                                                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout5 != null) {
                                                                                                    id = Id.radioFormAutoCompleteTextView3;
                                                                                                    TextInputAutoCompleteTextView materialAutoCompleteTextView3 = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (materialAutoCompleteTextView3 != null) {
                                                                                                        id = Id.radioFormTextInputLayout6;
                                                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textInputLayout6 != null) {
                                                                                                            // This line is reached only when all 25 lookups
                                                                                                            // returned non-null.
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
        // This is reached only after a failed lookup. getResourceName throws
        // Resources.NotFoundException for an id without an entry name, and that exception would
        // replace the intended message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout straight into the parent and binds its children there.
     */
    public static RadioFormBinding inflate(LayoutInflater layoutInflater,
                                           ViewGroup viewGroup) {
        // Null is refused up front, before any inflation, so nothing is added to any view on
        // failure.
        if (viewGroup != null) {
            // With a non-null root and no attach flag, inflate adds the layout's children to
            // viewGroup and returns viewGroup itself, so the result is not kept. Each call adds
            // another copy.
            layoutInflater.inflate(LayoutIds2.radio_form, viewGroup);
            // Binding the parent makes the lookups search everything already inside viewGroup.
            // Views from an earlier copy or a sibling with the same ids may therefore be bound
            // instead.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
