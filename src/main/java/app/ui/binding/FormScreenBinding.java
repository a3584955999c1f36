/*
 * Gives typed, final references to the thirty views of a form screen. They come either from bind,
 * run on an already inflated hierarchy, or from inflate, which expands the auto_pay_form layout
 * into a caller-supplied parent and then calls bind on that parent. bind resolves each view by
 * resource id in one fixed order and stops at the first id it cannot find. A caller therefore gets
 * either a fully populated binding or an exception naming that id, never a partial object, and
 * getRoot returns whatever view the lookups ran against.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

/**
 * Implements ViewBinding so code that only needs the root can accept any binding. Instances hold
 * no mutable state: every field is final and assigned once in the private constructor, and each
 * view field is non-null because bind null-checks everything before constructing.
 */
public final class FormScreenBinding implements ViewBinding {
    /**
     * The view handed to bind. When the binding comes from inflate, this is the parent ViewGroup
     * itself rather than a view created by inflation, so it may also contain views the parent held
     * beforehand.
     */
    private final View rootView;

    /**
     * Many fields share the TextView type and differ only by the id bind used. The numeric suffix
     * of each field matches the suffix of its id; for example, textView7 comes from
     * R.id.formTextView7, and editText, view, frameLayout and textInputLayout follow the same
     * rule.
     */
    public final TextView textView;

    public final TextView textView2;

    public final LinearLayout linearLayout;

    public final TextView textView3;

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final ConstraintLayout constraintLayout;

    public final TextView textView4;

    /**
     * Typed only as View because bind applies no cast to the formView lookup, so any widget class
     * carrying that id is accepted; view2 follows the same rule for formView2.
     */
    public final View view;

    public final FrameLayout frameLayout;

    /**
     * Typed as the app's TextInputAutoCompleteTextView, so the widget with id
     * formAutoCompleteTextView must be that class or a subclass, or the cast in bind fails.
     */
    public final TextInputAutoCompleteTextView autoCompleteTextView;

    /**
     * This field and the other two TextInputLayout fields use the app's own widget class from the
     * common ui package, not the Material class of the same simple name.
     */
    public final TextInputLayout textInputLayout;

    public final ScrollView scrollView;

    public final TextView textView5;

    public final View view2;

    public final TextView textView6;

    public final TextInputEditText editText;

    public final TextInputLayout textInputLayout2;

    /**
     * A separate view and type from progressBar; the two are looked up by different ids,
     * formTryAgainProgressBar and formProgressBar.
     */
    public final TryAgainProgressBar tryAgainProgressBar;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextInputEditText editText2;

    public final TextInputLayout textInputLayout3;

    public final TextView textView10;

    public final CheckBox checkBox;

    public final FrameLayout frameLayout2;

    public final TextView textView11;

    public final RepublicProgressBar progressBar;

    /**
     * Found last by bind, so a missing formButton is reported only after all twenty-nine earlier
     * lookups have succeeded.
     */
    public final MaterialButton button;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Many parameters share a type: eleven TextViews, three TextInputLayouts, three Views counting
     * the root, two FrameLayouts and two TextInputEditTexts. Swapping two arguments therefore
     * still compiles but wires a field to the wrong widget, so the argument list in bind must keep
     * exactly this order.
     */
    private FormScreenBinding(View rootView, TextView appCompatTextView,
            TextView appCompatTextView2, LinearLayout linearLayout,
            TextView appCompatTextView3, ImageView appCompatImageView,
            MaterialCardView materialCardView, ConstraintLayout constraintLayout,
            TextView appCompatTextView4, View view, FrameLayout frameLayout,
            TextInputAutoCompleteTextView materialAutoCompleteTextView,
            TextInputLayout textInputLayout, ScrollView scrollView, TextView appCompatTextView5,
            View view2, TextView appCompatTextView6, TextInputEditText textInputEditText,
            TextInputLayout textInputLayout2, TryAgainProgressBar tryAgainProgressBar,
            TextView appCompatTextView7, TextView appCompatTextView8,
            TextView appCompatTextView9, TextInputEditText textInputEditText2,
            TextInputLayout textInputLayout3, TextView appCompatTextView10, CheckBox checkBox,
            FrameLayout frameLayout2, TextView appCompatTextView11,
            RepublicProgressBar republicProgressBar, MaterialButton materialButton) {
        // Read only by getRoot; the view fields are exposed directly instead.
        this.rootView = rootView;
        // Parameter names do not match field names (appCompatTextView feeds textView,
        // appCompatImageView feeds imageView), so only position links each argument to its field.
        this.textView = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.linearLayout = linearLayout;
        this.textView3 = appCompatTextView3;
        this.imageView = appCompatImageView;
        this.cardView = materialCardView;
        this.constraintLayout = constraintLayout;
        this.textView4 = appCompatTextView4;
        this.view = view;
        this.frameLayout = frameLayout;
        // The parameter is named materialAutoCompleteTextView yet typed as the app's
        // TextInputAutoCompleteTextView; it fills autoCompleteTextView.
        this.autoCompleteTextView = materialAutoCompleteTextView;
        this.textInputLayout = textInputLayout;
        this.scrollView = scrollView;
        this.textView5 = appCompatTextView5;
        this.view2 = view2;
        this.textView6 = appCompatTextView6;
        this.editText = textInputEditText;
        this.textInputLayout2 = textInputLayout2;
        this.tryAgainProgressBar = tryAgainProgressBar;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.editText2 = textInputEditText2;
        this.textInputLayout3 = textInputLayout3;
        this.textView10 = appCompatTextView10;
        this.checkBox = checkBox;
        this.frameLayout2 = frameLayout2;
        this.textView11 = appCompatTextView11;
        // The RepublicProgressBar argument is stored under the shorter name progressBar.
        this.progressBar = republicProgressBar;
        this.button = materialButton;
    }

    /**
     * Returns the stored root unchanged on every call; for a binding made by inflate, this is the
     * parent that was passed in, not a view the inflation created.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up every required child view; throws naming the first one that is missing.
     */
    public static FormScreenBinding bind(View view) {
        // id is reassigned just before each lookup, so when a check fails and control drops out of
        // the nested ifs, id still names the missing view. Example: if formTextView and
        // formTextView2 are found but formLinearLayout is not, the third if fails, every later
        // assignment is skipped, and id equals R.id.formLinearLayout when the throw is reached.
        int id = R.id.formTextView;
        // findChildViewById searches only beneath the children of the given view. The root's own
        // id therefore never matches, and a root that is not a ViewGroup makes this first lookup
        // return null. A view with the right id but another class throws ClassCastException at the
        // cast instead of reaching the missing-view message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.formTextView2;
            // When several descendants share an id, the one under the earliest child of the root
            // is returned, so a duplicated id binds to whichever copy comes first in child order.
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.formLinearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.formTextView3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.formImageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.formCardView;
                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                            if (materialCardView != null) {
                                id = R.id.formConstraintLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout != null) {
                                    id = R.id.formTextView4;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.formView;
                                        // No cast here, so this lookup fails only when no
                                        // descendant carries formView.
                                        View childView = ViewBindings.findChildViewById(view, id);
                                        if (childView != null) {
                                            id = R.id.formFrameLayout;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (frameLayout != null) {
                                                id = R.id.formAutoCompleteTextView;
                                                TextInputAutoCompleteTextView textInputAutoCompleteTextView = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                                                if (textInputAutoCompleteTextView != null) {
                                                    id = R.id.formTextInputLayout;
                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                    if (textInputLayout != null) {
                                                        id = R.id.formScrollView;
                                                        // bind checks only that each id exists somewhere
                                                        // below the root; it does not verify that the other
                                                        // views sit inside this ScrollView or inside any
                                                        // particular container.
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                        if (scrollView != null) {
                                                            id = R.id.formTextView5;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                id = R.id.formView2;
                                                                View childView2 = ViewBindings.findChildViewById(view, id);
                                                                if (childView2 != null) {
                                                                    id = R.id.formTextView6;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView6 != null) {
                                                                        id = R.id.formEditText;
                                                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                        if (textInputEditText != null) {
                                                                            id = R.id.formTextInputLayout2;
                                                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (textInputLayout2 != null) {
                                                                                id = R.id.formTryAgainProgressBar;
                                                                                TryAgainProgressBar tryAgainProgressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                if (tryAgainProgressBar != null) {
                                                                                    id = R.id.formTextView7;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView7 != null) {
                                                                                        id = R.id.formTextView8;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView8 != null) {
                                                                                            id = R.id.formTextView9;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView9 != null) {
                                                                                                id = R.id.formEditText2;
                                                                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputEditText2 != null) {
                                                                                                    id = R.id.formTextInputLayout3;
                                                                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout3 != null) {
                                                                                                        id = R.id.formTextView10;
                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView10 != null) {
                                                                                                            id = R.id.formCheckBox;
                                                                                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                                                                            if (checkBox != null) {
                                                                                                                id = R.id.formFrameLayout2;
                                                                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (frameLayout2 != null) {
                                                                                                                    id = R.id.formTextView11;
                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView11 != null) {
                                                                                                                        id = R.id.formProgressBar;
                                                                                                                        RepublicProgressBar republicProgressBar = (RepublicProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (republicProgressBar != null) {
                                                                                                                            id = R.id.formButton;
                                                                                                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                                                            // Reached only when all thirty lookups returned
                                                                                                                            // non-null; the view passed in, not one of its
                                                                                                                            // children, becomes the root of the binding.
                                                                                                                            if (materialButton != null) {
                                                                                                                                // Arguments follow the constructor's order exactly;
                                                                                                                                // the untyped childView and childView2 become the
                                                                                                                                // fields view and view2, and republicProgressBar
                                                                                                                                // becomes progressBar.
                                                                                                                                return new FormScreenBinding(view, textView, textView2, linearLayout, textView3, imageView, materialCardView, constraintLayout, textView4, childView, frameLayout, textInputAutoCompleteTextView, textInputLayout, scrollView, textView5, childView2, textView6, textInputEditText, textInputLayout2, tryAgainProgressBar, textView7, textView8, textView9, textInputEditText2, textInputLayout3, textView10, checkBox, frameLayout2, textView11, republicProgressBar, materialButton);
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
        // Runs only after a failed lookup. getResourceName gives the id in package:type/entry
        // form; for example, a missing formButton produces the prefix followed by a name ending in
        // id/formButton.
        String resourceName = view.getResources().getResourceName(id);
        // Failure is signalled by this exception rather than by returning null, so callers never
        // receive an instance with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout straight into the parent and binds its children there.
     */
    public static FormScreenBinding inflate(LayoutInflater layoutInflater,
                                            ViewGroup viewGroup) {
        // A null parent is rejected before inflating because this method attaches the layout to
        // the parent and binds through it; the class offers no detached variant.
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated content to viewGroup because the root
            // is non-null; its return value is ignored since the lookups then run on the parent.
            layoutInflater.inflate(R.layout.auto_pay_form, viewGroup);
            // Binding against the whole parent means that a view already inside viewGroup, under
            // an earlier child and carrying a matching id, would be picked instead of the freshly
            // inflated one; getRoot will return viewGroup.
            return bind(viewGroup);
        }
        // The message is only the parameter name, with no id attached.
        throw new NullPointerException("parent");
    }
}
