/*
 * Binds the text_input_form layout by inflating it into a required parent and then treating that
 * parent as the binding root, since the layout's views are attached to it directly. bind looks up
 * fourteen views in a fixed order: four input fields with their layouts, a row, a button,
 * containers and two progress bars. It throws naming the first missing ID. Every lookup must
 * succeed before the constructor runs, so a built binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

public final class TextInputFormBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate it is the caller's parent, so getRoot
   * returns a view that may also contain unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final RepublicProgressBar progressBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TryAgainProgressBar retryProgressBar;

  private TextInputFormBinding(@NonNull View rootView, @NonNull MaterialButton submitButton,
      @NonNull FrameLayout frameContainer, @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout thirdInputLayout, @NonNull LinearLayout rowLayout,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull RepublicProgressBar progressBar, @NonNull ScrollView scrollContainer,
      @NonNull TryAgainProgressBar retryProgressBar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.frameContainer = frameContainer;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.rowLayout = rowLayout;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.retryProgressBar = retryProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null from Java callers, so this check fails fast before
    // inflation, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent and returns parent, so its result is not
    // needed.
    inflater.inflate(R.layout.text_input_form, parent);
    // The layout's views now sit directly under parent, so bind searches parent. If parent already
    // held a child with one of these IDs before inflation, findChildViewById returns that earlier
    // view, since it scans children in order.
    return bind(parent);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which ID returned null.
    int id;
    missingId: {
      id = R.id.textInputFormSubmitButton;
      // findChildViewById only searches beneath rootView; a view found under this ID that is not a
      // MaterialButton makes the assignment throw ClassCastException rather than reaching the
      // break.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textInputFormFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.textInputFormFirstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.textInputFormFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputFormSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.textInputFormSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputFormThirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.textInputFormThirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputFormRowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // Example: if only the fourth input is missing, the nine lookups before it succeed, this one
      // returns null, and the remaining four IDs are never checked.
      id = R.id.textInputFormFourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.textInputFormFourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputFormProgressBar;
      RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputFormScrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.textInputFormRetryProgressBar;
      TryAgainProgressBar retryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (retryProgressBar == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View with all fourteen IDs beneath it is
      // accepted.
      return new TextInputFormBinding(rootView, submitButton, frameContainer, firstInput, firstInputLayout, secondInput, secondInputLayout, thirdInput, thirdInputLayout, rowLayout, fourthInput, fourthInputLayout, progressBar, scrollContainer, retryProgressBar);
    }
    // getResourceName yields the full package:type/entry name of the missing ID; an ID absent from
    // these resources would raise Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
