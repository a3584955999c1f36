// View binding for layout fragment_change_email (change-email screen, ChangeEmailFragment).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds ten required child views plus the ScrollView root; a binding only exists once every one
 * was found, so no field is ever null.
 */
public final class FragmentChangeEmailBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind(), so the layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final MaterialButton changeEmailButton;

  @NonNull
  public final RepublicProgressBar progressBar;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * Private, so only bind() constructs, after all lookups succeeded.
   */
  private FragmentChangeEmailBinding(@NonNull ScrollView rootView,
      @NonNull TextView errorText,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout confirmLayout,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull MaterialButton changeEmailButton,
      @NonNull RepublicProgressBar progressBar,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.passwordLayout = passwordLayout;
    this.firstNameEditText = firstNameEditText;
    this.confirmLayout = confirmLayout;
    this.lastNameEditText = lastNameEditText;
    this.emailLayout = emailLayout;
    this.emailEditText = emailEditText;
    this.changeEmailButton = changeEmailButton;
    this.progressBar = progressBar;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply the root's layout
    // params without adding it; the add follows by hand.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any add, so a layout missing a view throws with its root already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each id below rootView in a fixed order; the first one missing stops the lookups and
   * is named in the exception.
   */
  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path; reaching the return means all ten views
    // were found.
    missingId: {
      // id is set before each lookup, which is what lets the error message name the view that
      // failed.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // A view of another class under this id throws ClassCastException at the typed assignment,
      // not the missing-view exception.
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.change_email_button;
      MaterialButton changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup; when several ids are missing, only the first in this order is reported.
      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if fragment_change_email's root is not a
      // ScrollView.
      return new FragmentChangeEmailBinding((ScrollView) rootView, errorText, passwordLayout, firstNameEditText, confirmLayout, lastNameEditText, emailLayout, emailEditText, changeEmailButton, progressBar, logoutButton);
    }
    // getResourceName turns the stored numeric id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
