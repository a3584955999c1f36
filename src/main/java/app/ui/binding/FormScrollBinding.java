/*
 * Binds the form_scroll layout, a ScrollView root holding eight TextInputLayout and input field
 * pairs, a ConstraintLayout, two buttons and nine detail text views, into one object of typed
 * references. inflate creates the view tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first absent id ends the search and is reported by
 * its resource name in a NullPointerException. The root is also exposed as scrollView, so getRoot
 * and that field refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;

import com.galtetia.myresource.R;

public final class FormScrollBinding implements ViewBinding {
  /**
   * This is the same object as scrollView, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * button1 and button2 hold button_1 and button_2. button1 is the first lookup, and button2 is
   * looked up after the eighth input pair.
   */
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This field is declared as TextView, although bind finds and passes
   * TextInputAutoCompleteTextView instances, so callers who need that type's own methods must
   * cast.
   */
  @NonNull
  public final TextView inputField1;

  @NonNull
  public final TextView inputField2;

  @NonNull
  public final TextView inputField3;

  @NonNull
  public final TextView inputField4;

  @NonNull
  public final TextView inputField5;

  @NonNull
  public final TextView inputField6;

  @NonNull
  public final TextView inputField7;

  @NonNull
  public final TextView inputField8;

  /**
   * inputLayoutN holds input_layout_N and inputFieldN holds input_field_N for N from 1 to 8,
   * except that inputField6 uses its own id.
   */
  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final TextInputLayout inputLayout8;

  /**
   * This is not a child lookup. bind casts the root view itself, so this equals getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * textView1 through textView9 hold detail_text_1 through detail_text_9 in matching order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameters follow bind's lookup order, not the field declaration order, and bind passes them
   * by position. Any reorder here must be matched in that call. Many neighbours share a type, so
   * swapping two TextView arguments still compiles and silently puts a view into the wrong field.
   */
  private FormScrollBinding(@NonNull final ScrollView rootView, @NonNull final MaterialButton button1,
      @NonNull final TextInputLayout inputLayout1,
      @NonNull final TextInputAutoCompleteTextView inputField1,
      @NonNull final TextInputLayout inputLayout2,
      @NonNull final TextInputAutoCompleteTextView inputField2,
      @NonNull final TextInputLayout inputLayout3,
      @NonNull final TextInputAutoCompleteTextView inputField3,
      @NonNull final TextInputLayout inputLayout4,
      @NonNull final TextInputAutoCompleteTextView inputField4,
      @NonNull final TextInputLayout inputLayout5,
      @NonNull final TextInputAutoCompleteTextView inputField5,
      @NonNull final TextInputLayout inputLayout6,
      @NonNull final TextInputAutoCompleteTextView inputField6,
      @NonNull final TextInputLayout inputLayout7,
      @NonNull final TextInputAutoCompleteTextView inputField7,
      @NonNull final ConstraintLayout constraintLayout,
      @NonNull final TextInputLayout inputLayout8,
      @NonNull final TextInputAutoCompleteTextView inputField8, @NonNull final MaterialButton button2,
      @NonNull final TextView textView1, @NonNull final TextView textView2,
      @NonNull final TextView textView3, @NonNull final TextView textView4,
      @NonNull final TextView textView5, @NonNull final TextView textView6,
      @NonNull final TextView textView7, @NonNull final TextView textView8,
      @NonNull final ScrollView scrollView, @NonNull final TextView textView9) {
    this.rootView = rootView;
    this.button1 = button1;
    this.inputLayout1 = inputLayout1;
    this.inputField1 = inputField1;
    this.inputLayout2 = inputLayout2;
    this.inputField2 = inputField2;
    this.inputLayout3 = inputLayout3;
    this.inputField3 = inputField3;
    this.inputLayout4 = inputLayout4;
    this.inputField4 = inputField4;
    this.inputLayout5 = inputLayout5;
    this.inputField5 = inputField5;
    this.inputLayout6 = inputLayout6;
    this.inputField6 = inputField6;
    this.inputLayout7 = inputLayout7;
    this.inputField7 = inputField7;
    this.constraintLayout = constraintLayout;
    this.inputLayout8 = inputLayout8;
    this.inputField8 = inputField8;
    this.button2 = button2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.scrollView = scrollView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Accepts any View, but a successful bind needs it to be a ScrollView that contains every id
   * looked up below.
   */
  @NonNull
  public static FormScrollBinding bind(@NonNull final View rootView) {
    // Stops at the first required child that is missing and reports its id below.
    int id;
    // Each step stores the id in id before searching, so when break leaves the block, id names
    // exactly the child that was not found. For example, if button_1 is found but input_layout_1
    // is not, the second step breaks with id = R.id.input_layout_1.
    missingId: {
      id = R.id.button_1;
      // findChildViewById returns null when no view with this id is found. The result is typed by
      // the local it is assigned to, so a view of another class with this id fails with
      // ClassCastException rather than null.
      final MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.input_layout_1;
      final TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }
      id = R.id.input_field_1;
      final TextInputAutoCompleteTextView inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }
      id = R.id.input_layout_2;
      final TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }
      id = R.id.input_field_2;
      final TextInputAutoCompleteTextView inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }
      id = R.id.input_layout_3;
      final TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }
      id = R.id.input_field_3;
      final TextInputAutoCompleteTextView inputField3 = ViewBindings.findChildViewById(rootView, id);
      if (inputField3 == null) {
        break missingId;
      }
      id = R.id.input_layout_4;
      final TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }
      id = R.id.input_field_4;
      final TextInputAutoCompleteTextView inputField4 = ViewBindings.findChildViewById(rootView, id);
      if (inputField4 == null) {
        break missingId;
      }
      id = R.id.input_layout_5;
      final TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }
      id = R.id.input_field_5;
      final TextInputAutoCompleteTextView inputField5 = ViewBindings.findChildViewById(rootView, id);
      if (inputField5 == null) {
        break missingId;
      }
      id = R.id.input_layout_6;
      final TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }
      // This one field's id does not follow the input_field_N pattern, so renaming it in the
      // layout means renaming it here too.
      id = R.id.due_date_field6;
      final TextInputAutoCompleteTextView inputField6 = ViewBindings.findChildViewById(rootView, id);
      if (inputField6 == null) {
        break missingId;
      }
      id = R.id.input_layout_7;
      final TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }
      id = R.id.input_field_7;
      final TextInputAutoCompleteTextView inputField7 = ViewBindings.findChildViewById(rootView, id);
      if (inputField7 == null) {
        break missingId;
      }
      // The container is looked up between the seventh and eighth input pairs. That position only
      // changes which missing id is reported first, not the result.
      id = R.id.form_container;
      final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.input_layout_8;
      final TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }
      id = R.id.input_field_8;
      final TextInputAutoCompleteTextView inputField8 = ViewBindings.findChildViewById(rootView, id);
      if (inputField8 == null) {
        break missingId;
      }
      id = R.id.button_2;
      final MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.detail_text_1;
      final TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.detail_text_2;
      final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.detail_text_3;
      final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.detail_text_4;
      final TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.detail_text_5;
      final TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.detail_text_6;
      final TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.detail_text_7;
      final TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.detail_text_8;
      final TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      // The root is cast only after all earlier lookups have succeeded, so a missing child is
      // reported before a wrong root type. A root that is not a ScrollView throws
      // ClassCastException here.
      final ScrollView scrollView = (ScrollView) rootView;
      id = R.id.detail_text_9;
      final TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      // This is reached only when every lookup returned a view. The root is cast again for the
      // rootView parameter and is also passed as scrollView.
      return new FormScrollBinding((ScrollView) rootView, button1, inputLayout1, inputField1, inputLayout2, inputField2, inputLayout3, inputField3, inputLayout4, inputField4, inputLayout5, inputField5, inputLayout6, inputField6, inputLayout7, inputField7, constraintLayout, inputLayout8, inputField8, button2, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, scrollView, textView9);
    }
    // getResourceName turns the saved id into its full package:type/entry name. A missing
    // input_layout_3, for example, gives the message text followed by a name ending in
    // id/input_layout_3.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // ScrollView without adding it. With a null parent, the root's layout params from the layout
    // file are not applied.
    final View root = inflater.inflate(R.layout.form_scroll, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here, so
      // callers who ask to attach must pass a parent.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required child, so a successful return means
    // every field is set.
    return bind(root);
  }
}
