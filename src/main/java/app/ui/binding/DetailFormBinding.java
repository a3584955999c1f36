/*
 * Gives typed, non-null access to the views of the detail_form layout: a submit button, an overlay
 * frame with a progress bar, numbered text inputs each beside a TextInputLayout, a checkbox, two
 * dropdowns with their layouts, rows, a scroll view, text views and image views. inflate adds the
 * layout into a required parent and hands that parent to bind, and bind may also be called
 * directly on any root that already holds these views. bind either resolves every view and builds
 * the binding through the private constructor, or stops at the first missing ID and throws, so a
 * returned instance never has an unset field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;

import com.galtetia.myresource.R;

/**
 * Instances exist only through bind, since the constructor is private, and they hold no state
 * beyond the view references, which are final and never reassigned. A binding kept after its
 * hierarchy is discarded still points at the old views.
 */
public final class DetailFormBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Filled from the view with ID detailSubmitButton. The field name and the ID differ, so code
     * that searches the layout for this button must use the ID, not the field name.
     */
    @NonNull
    public final MaterialButton addCreditCardButton;

    /**
     * Resolved right after the submit button. bind does not check whether the loading bar sits
     * inside this frame, only that both exist under the root.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Typed as the app's RepublicProgressBar. The view with ID detailLoadingBar must be that class
     * or a subclass of it; otherwise the assignment in bind throws ClassCastException instead of
     * the missing-view error.
     */
    @NonNull
    public final RepublicProgressBar loadingBar;

    /**
     * Text inputs and TextInputLayouts are looked up separately, one per ID. bind never checks
     * that input1 actually sits inside layout1, so the pairing exists only in naming and order.
     */
    @NonNull
    public final TextInputEditText input1;

    /**
     * This TextInputLayout, like every other one in the class, is the app's own widget class
     * imported from its common UI package, not the Material Components class of the same simple
     * name. The layout XML must declare that class, or a subclass, for the assignment in bind to
     * succeed.
     */
    @NonNull
    public final TextInputLayout layout1;

    @NonNull
    public final TextInputEditText input2;

    @NonNull
    public final TextInputLayout layout2;

    @NonNull
    public final TextInputEditText input3;

    @NonNull
    public final TextInputLayout layout3;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextInputEditText input4;

    @NonNull
    public final TextInputLayout layout4;

    @NonNull
    public final TextInputEditText input5;

    @NonNull
    public final TextInputLayout layout5;

    @NonNull
    public final TextInputEditText input6;

    @NonNull
    public final TextInputLayout layout6;

    @NonNull
    public final LinearLayout row1;

    /**
     * Typed as the app's TextInputAutoCompleteTextView and paired by name with dropdownLayout. Any
     * adapter or item list must be attached by the caller, since binding only stores the
     * reference.
     */
    @NonNull
    public final TextInputAutoCompleteTextView dropdown;

    @NonNull
    public final TextInputLayout dropdownLayout;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    /**
     * Nesting does not matter to bind: findChildViewById searches all descendants of the root, so
     * this ScrollView and any view inside it are found the same way.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * textView1 to textView3 are plain TextViews. Binding sets no text on them; it only stores the
     * references.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final TextInputEditText input7;

    @NonNull
    public final TextInputLayout layout7;

    @NonNull
    public final TextInputEditText input8;

    @NonNull
    public final TextInputLayout layout8;

    @NonNull
    public final TextInputEditText input9;

    @NonNull
    public final TextInputLayout layout9;

    @NonNull
    public final TextInputEditText input10;

    @NonNull
    public final TextInputLayout layout10;

    @NonNull
    public final TextInputEditText input11;

    @NonNull
    public final TextInputLayout layout11;

    /**
     * Image views are exposed only as ImageView. Any subclass declared in the layout passes the
     * cast, but callers see just the ImageView API through these fields.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    /**
     * A second FrameLayout, separate from overlayFrame. The two are told apart only by their IDs,
     * detailOverlayFrame and detailFrame2.
     */
    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    /**
     * Second dropdown and its layout. The layout field is named dropdownLayout2, while its
     * constructor parameter and ID use the dropdown2Layout spelling, so the same view goes by both
     * names.
     */
    @NonNull
    public final TextInputAutoCompleteTextView dropdown2;

    @NonNull
    public final TextInputLayout dropdownLayout2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextInputEditText input12;

    /**
     * Paired by position with input12. The class has no layout12 or input13 field, so after
     * layout11 the numbers no longer match between inputs and layouts.
     */
    @NonNull
    public final TextInputLayout layout13;

    /**
     * Arguments are bound by position only, and most neighbours share a type; for example, input1
     * and input2 are both TextInputEditText. Swapping two of them in the call inside bind still
     * compiles but wires each field to the wrong view, so this parameter order must match that
     * call argument for argument.
     */
    private DetailFormBinding(@NonNull View rootView, @NonNull MaterialButton submitButton,
            @NonNull FrameLayout overlayFrame, @NonNull RepublicProgressBar loadingBar,
            @NonNull TextInputEditText input1, @NonNull TextInputLayout layout1,
            @NonNull TextInputEditText input2, @NonNull TextInputLayout layout2,
            @NonNull TextInputEditText input3, @NonNull TextInputLayout layout3,
            @NonNull CheckBox checkBox, @NonNull TextInputEditText input4,
            @NonNull TextInputLayout layout4, @NonNull TextInputEditText input5,
            @NonNull TextInputLayout layout5, @NonNull TextInputEditText input6,
            @NonNull TextInputLayout layout6, @NonNull LinearLayout row1,
            @NonNull TextInputAutoCompleteTextView dropdown,
            @NonNull TextInputLayout dropdownLayout, @NonNull LinearLayout row2,
            @NonNull LinearLayout row3, @NonNull ScrollView scrollView, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull LinearLayout row4,
            @NonNull TextInputEditText input7, @NonNull TextInputLayout layout7,
            @NonNull TextInputEditText input8, @NonNull TextInputLayout layout8,
            @NonNull TextInputEditText input9, @NonNull TextInputLayout layout9,
            @NonNull TextInputEditText input10, @NonNull TextInputLayout layout10,
            @NonNull TextInputEditText input11, @NonNull TextInputLayout layout11,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull FrameLayout frame2,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull TextInputAutoCompleteTextView dropdown2,
            @NonNull TextInputLayout dropdown2Layout, @NonNull TextView textView3,
            @NonNull TextInputEditText input12, @NonNull TextInputLayout layout13) {
        // rootView is kept private and reached only through getRoot, while every child view is a
        // public final field.
        this.rootView = rootView;
        // The button found under detailSubmitButton is stored as addCreditCardButton; this
        // assignment is what links the two names.
        this.addCreditCardButton = submitButton;
        this.overlayFrame = overlayFrame;
        this.loadingBar = loadingBar;
        this.input1 = input1;
        this.layout1 = layout1;
        this.input2 = input2;
        this.layout2 = layout2;
        this.input3 = input3;
        this.layout3 = layout3;
        this.checkBox = checkBox;
        this.input4 = input4;
        this.layout4 = layout4;
        this.input5 = input5;
        this.layout5 = layout5;
        this.input6 = input6;
        this.layout6 = layout6;
        this.row1 = row1;
        this.dropdown = dropdown;
        this.dropdownLayout = dropdownLayout;
        this.row2 = row2;
        this.row3 = row3;
        this.scrollView = scrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.row4 = row4;
        this.input7 = input7;
        this.layout7 = layout7;
        this.input8 = input8;
        this.layout8 = layout8;
        this.input9 = input9;
        this.layout9 = layout9;
        this.input10 = input10;
        this.layout10 = layout10;
        this.input11 = input11;
        this.layout11 = layout11;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.frame2 = frame2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.dropdown2 = dropdown2;
        // Parameter dropdown2Layout becomes field dropdownLayout2, so renaming either side must
        // keep this assignment in step.
        this.dropdownLayout2 = dropdown2Layout;
        this.textView3 = textView3;
        this.input12 = input12;
        this.layout13 = layout13;
    }

    /**
     * Returns whatever view bind received. After inflate, this is the caller's parent rather than
     * a view created from detail_form.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always attaches the inflated views to parent, because there is no variant here that inflates
     * without attaching. parent must therefore be the container meant to hold this form.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Checked before inflating, so nothing is added to any hierarchy when the parent is
        // missing. The @Nullable annotation only lets callers pass null, which then always fails.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated
        // views to parent and returns parent, which is why the return value is ignored here.
        inflater.inflate(R.layout.detail_form, parent);
        // Binding against parent works because the form's views are now its descendants. If parent
        // already held views with the same IDs, the lookups may find those instead.
        return bind(parent);
    }

    /**
     * Looks up 46 views in a fixed order, each nested inside the success of the previous one, and
     * builds the binding only when all are present. The first null ends the chain: control drops
     * out of every enclosing if to the error at the end, and no later view is searched for.
     */
    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so at the error it holds the ID whose lookup just
        // failed. It is the only state shared between the search chain and the error message.
        int id;
        // This lookup comes first, so a root that is not a ViewGroup, or that holds none of these
        // views, reports detailSubmitButton as missing even if other IDs are missing too.
        id = R.id.detailSubmitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            // Overlay frame and loading bar are resolved right after the button. A layout missing
            // both reports only detailOverlayFrame, because the check for the bar is never
            // reached.
            id = R.id.detailOverlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame != null) {
                id = R.id.detailLoadingBar;
                RepublicProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                if (loadingBar != null) {
                    // Each input is resolved before its layout. For example, if detailInput2 and
                    // detailLayout2 are both absent, the message names detailInput2.
                    id = R.id.detailInput1;
                    TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
                    if (input1 != null) {
                        id = R.id.detailLayout1;
                        TextInputLayout layout1 = ViewBindings.findChildViewById(rootView, id);
                        if (layout1 != null) {
                            id = R.id.detailInput2;
                            TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
                            if (input2 != null) {
                                id = R.id.detailLayout2;
                                TextInputLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                                if (layout2 != null) {
                                    id = R.id.detailInput3;
                                    TextInputEditText input3 = ViewBindings.findChildViewById(rootView, id);
                                    if (input3 != null) {
                                        id = R.id.detailLayout3;
                                        TextInputLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                                        if (layout3 != null) {
                                            // The checkbox sits between the third and fourth input
                                            // pairs in the chain, so its absence is reported only
                                            // when inputs 1 to 3 and their layouts were all found.
                                            id = R.id.detailCheckBox;
                                            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                                            if (checkBox != null) {
                                                id = R.id.detailInput4;
                                                TextInputEditText input4 = ViewBindings.findChildViewById(rootView, id);
                                                if (input4 != null) {
                                                    id = R.id.detailLayout4;
                                                    TextInputLayout layout4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (layout4 != null) {
                                                        id = R.id.detailInput5;
                                                        TextInputEditText input5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (input5 != null) {
                                                            id = R.id.detailLayout5;
                                                            TextInputLayout layout5 = ViewBindings.findChildViewById(rootView, id);
                                                            if (layout5 != null) {
                                                                id = R.id.detailInput6;
                                                                TextInputEditText input6 = ViewBindings.findChildViewById(rootView, id);
                                                                if (input6 != null) {
                                                                    id = R.id.detailLayout6;
                                                                    TextInputLayout layout6 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layout6 != null) {
                                                                        // row1 is the first LinearLayout bound here. Rows 2
                                                                        // to 4 follow later in the chain, interleaved with
                                                                        // the dropdown, the scroll view and the text views.
                                                                        id = R.id.detailRow1;
                                                                        LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (row1 != null) {
                                                                            // The cast to TextInputAutoCompleteTextView happens
                                                                            // on assignment, so a view of another class under
                                                                            // this ID throws ClassCastException here rather than
                                                                            // the missing-view error.
                                                                            id = R.id.detailDropdown;
                                                                            TextInputAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
                                                                            if (dropdown != null) {
                                                                                // A missing dropdownLayout is reported only after
                                                                                // the dropdown itself was found, since the layout is
                                                                                // checked second.
                                                                                id = R.id.detailDropdownLayout;
                                                                                TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (dropdownLayout != null) {
                                                                                    id = R.id.detailRow2;
                                                                                    LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (row2 != null) {
                                                                                        id = R.id.detailRow3;
                                                                                        LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (row3 != null) {
                                                                                            // The scroll view is resolved after rows 2 and 3.
                                                                                            // This order is only the search order and says
                                                                                            // nothing about where each view sits in the layout.
                                                                                            id = R.id.detailScrollView;
                                                                                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (scrollView != null) {
                                                                                                // Text views 1 and 2 are checked back to back, so
                                                                                                // while detailTextView1 is absent, the error cannot
                                                                                                // reveal whether detailTextView2 is present.
                                                                                                id = R.id.detailTextView1;
                                                                                                TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView1 != null) {
                                                                                                    id = R.id.detailTextView2;
                                                                                                    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView2 != null) {
                                                                                                        id = R.id.detailRow4;
                                                                                                        LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (row4 != null) {
                                                                                                            // From here, inputs 7 to 11 repeat the same
                                                                                                            // input-then-layout pattern, ten lookups in all,
                                                                                                            // before the image views.
                                                                                                            id = R.id.detailInput7;
                                                                                                            TextInputEditText input7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (input7 != null) {
                                                                                                                id = R.id.detailLayout7;
                                                                                                                TextInputLayout layout7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (layout7 != null) {
                                                                                                                    id = R.id.detailInput8;
                                                                                                                    TextInputEditText input8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (input8 != null) {
                                                                                                                        id = R.id.detailLayout8;
                                                                                                                        TextInputLayout layout8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (layout8 != null) {
                                                                                                                            id = R.id.detailInput9;
                                                                                                                            TextInputEditText input9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (input9 != null) {
                                                                                                                                id = R.id.detailLayout9;
                                                                                                                                TextInputLayout layout9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (layout9 != null) {
                                                                                                                                    id = R.id.detailInput10;
                                                                                                                                    TextInputEditText input10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (input10 != null) {
                                                                                                                                        id = R.id.detailLayout10;
                                                                                                                                        TextInputLayout layout10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (layout10 != null) {
                                                                                                                                            id = R.id.detailInput11;
                                                                                                                                            TextInputEditText input11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (input11 != null) {
                                                                                                                                                id = R.id.detailLayout11;
                                                                                                                                                TextInputLayout layout11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (layout11 != null) {
                                                                                                                                                    // Five image views and a second frame follow. frame2
                                                                                                                                                    // is looked up between imageView3 and imageView4, so
                                                                                                                                                    // its place in the chain decides which ID is named
                                                                                                                                                    // when several of these are missing.
                                                                                                                                                    id = R.id.detailImageView1;
                                                                                                                                                    ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (imageView1 != null) {
                                                                                                                                                        id = R.id.detailImageView2;
                                                                                                                                                        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (imageView2 != null) {
                                                                                                                                                            id = R.id.detailImageView3;
                                                                                                                                                            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (imageView3 != null) {
                                                                                                                                                                id = R.id.detailFrame2;
                                                                                                                                                                FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (frame2 != null) {
                                                                                                                                                                    id = R.id.detailImageView4;
                                                                                                                                                                    ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (imageView4 != null) {
                                                                                                                                                                        id = R.id.detailImageView5;
                                                                                                                                                                        ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (imageView5 != null) {
                                                                                                                                                                            // The second dropdown and its layout are found
                                                                                                                                                                            // independently, like the first pair. Nothing ties
                                                                                                                                                                            // dropdown2 to dropdown2Layout except their adjacent
                                                                                                                                                                            // lookups.
                                                                                                                                                                            id = R.id.detailDropdown2;
                                                                                                                                                                            TextInputAutoCompleteTextView dropdown2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (dropdown2 != null) {
                                                                                                                                                                                id = R.id.detailDropdown2Layout;
                                                                                                                                                                                TextInputLayout dropdown2Layout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (dropdown2Layout != null) {
                                                                                                                                                                                    // textView3 comes after the second dropdown pair,
                                                                                                                                                                                    // apart from the other two text views, so its
                                                                                                                                                                                    // absence is reported late in the chain.
                                                                                                                                                                                    id = R.id.detailTextView3;
                                                                                                                                                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                        // input12 and layout13 are the last two lookups, so
                                                                                                                                                                                        // the error names them only when every earlier view
                                                                                                                                                                                        // was found.
                                                                                                                                                                                        id = R.id.detailInput12;
                                                                                                                                                                                        TextInputEditText input12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (input12 != null) {
                                                                                                                                                                                            id = R.id.detailLayout13;
                                                                                                                                                                                            TextInputLayout layout13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (layout13 != null) {
                                                                                                                                                                                                // Reached only when all 46 lookups succeeded, so
                                                                                                                                                                                                // every argument is non-null and the @NonNull field
                                                                                                                                                                                                // annotations hold. rootView is passed first and
                                                                                                                                                                                                // becomes the result of getRoot.
                                                                                                                                                                                                return new DetailFormBinding(rootView, submitButton, overlayFrame, loadingBar, input1, layout1, input2, layout2, input3, layout3, checkBox, input4, layout4, input5, layout5, input6, layout6, row1, dropdown, dropdownLayout, row2, row3, scrollView, textView1, textView2, row4, input7, layout7, input8, layout8, input9, layout9, input10, layout10, input11, layout11, imageView1, imageView2, imageView3, frame2, imageView4, imageView5, dropdown2, dropdown2Layout, textView3, input12, layout13);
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
        // Reached whenever any lookup returned null. getResourceName turns the stored int into the
        // resource's package, type and entry name, so the message is readable. An ID unknown to
        // the root's resources would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException, and no null binding is ever
        // returned. Callers that want to recover must catch the exception around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
