// View binding for layout fragment_sign_up (sign-up screen, SignUpFragment).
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
 * Eight required child views plus a ScrollView root; a binding exists only when all eight were
 * found, so none of its fields is ever null.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * getRoot() returns this; bind() fills it by casting the passed view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final RepublicProgressBar progressBar;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * Private so the non-null guarantee holds: only bind() constructs, after every lookup succeeded.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView,
      @NonNull TextView subtitle,
      @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull MaterialButton signUpButton,
      @NonNull RepublicProgressBar progressBar,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.emailLayout = emailLayout;
    this.firstNameEditText = firstNameEditText;
    this.passwordLayout = passwordLayout;
    this.lastNameEditText = lastNameEditText;
    this.signUpButton = signUpButton;
    this.progressBar = progressBar;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the parent generate the root's layout params without adding
    // it; the add, if asked, follows by hand.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // With a null parent, passing true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after the add, so a layout missing a view throws with its root already inside
    // the parent.
    return bind(root);
  }

  /**
   * Each id is looked up below rootView in a fixed order; the first one missing stops the lookups
   * and raises the exception.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands after this block, skipping the return; id then holds the id of the view
    // that was not found.
    missingId: {
      // id is set before each lookup, which is what makes the error message name the right view.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // A view of a different class under this id throws ClassCastException at the typed
      // assignment, not the missing-view exception.
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup; when several ids are missing, only the first in this order appears in the
      // message.
      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_sign_up's root is not a ScrollView.
      return new FragmentSignUpBinding((ScrollView) rootView, subtitle, emailLayout, firstNameEditText, passwordLayout, lastNameEditText, signUpButton, progressBar, logoutButton);
    }
    // getResourceName renders the numeric id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
