/*
 * Binds the auto_complete_form layout by inflating it straight into a caller-supplied parent and
 * then looking up seventeen form views under that parent. Because the layout is attached during
 * inflation, the parent itself becomes the binding's root, so the layout's views sit among the
 * parent's other children. bind checks each ID in a fixed order and stops at the first one it
 * cannot find, throwing with that resource's name. Only when all of them are present does it build
 * the binding.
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
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

public final class AutoCompleteFormBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextInputAutoCompleteTextView autoCompleteInput;

  @NonNull
  public final TextInputLayout autoCompleteLayout;

  @NonNull
  public final TryAgainProgressBar retryProgressBar;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RepublicProgressBar progressBar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so every field is set
   * once and never null.
   */
  private AutoCompleteFormBinding(@NonNull View rootView, @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull LinearLayout formLayout,
      @NonNull ScrollView scrollContainer,
      @NonNull TextInputAutoCompleteTextView autoCompleteInput,
      @NonNull TextInputLayout autoCompleteLayout,
      @NonNull TryAgainProgressBar retryProgressBar, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout thirdInputLayout, @NonNull LinearLayout rowLayout,
      @NonNull MaterialButton submitButton, @NonNull FrameLayout frameContainer,
      @NonNull RepublicProgressBar progressBar) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.formLayout = formLayout;
    this.scrollContainer = scrollContainer;
    this.autoCompleteInput = autoCompleteInput;
    this.autoCompleteLayout = autoCompleteLayout;
    this.retryProgressBar = retryProgressBar;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.rowLayout = rowLayout;
    this.submitButton = submitButton;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a Java caller passing null gets this explicit
    // exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is
    // discarded because bind searches parent instead.
    inflater.inflate(R.layout.auto_complete_form, parent);
    // Binding parent means lookups also see parent's earlier children; if this layout is inflated
    // twice into the same parent, the views from the first inflation are found first.
    return bind(parent);
  }

  @NonNull
  public static AutoCompleteFormBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the error at
    // the end; the only normal exit is the return.
    missingId: {
      id = R.id.autoCompleteFormFirstInput;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns the first match in child order. A view of the wrong class
      // under a matching ID fails the inferred cast with ClassCastException rather than taking the
      // break.
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // Example: if the second label ID is absent, the five lookups above succeed, this one
      // returns null, id still holds this ID, and the break skips the remaining eleven lookups.
      id = R.id.autoCompleteFormSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormFormLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormScrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormAutoCompleteInput;
      TextInputAutoCompleteTextView autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormAutoCompleteLayout;
      TextInputLayout autoCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormRetryProgressBar;
      TryAgainProgressBar retryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (retryProgressBar == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormThirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormThirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormRowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.autoCompleteFormProgressBar;
      RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView is stored as given, without a
      // cast, so any View type is accepted as root.
      return new AutoCompleteFormBinding(rootView, firstInput, firstInputLayout, secondInput, secondInputLayout, firstLabel, secondLabel, formLayout, scrollContainer, autoCompleteInput, autoCompleteLayout, retryProgressBar, thirdInput, thirdInputLayout, rowLayout, submitButton, frameContainer, progressBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // an ID unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
