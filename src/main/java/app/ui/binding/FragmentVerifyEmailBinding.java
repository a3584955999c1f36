// View binding for layout fragment_verify_email (verify-email screen, VerifyEmailFragment).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.google.android.material.button.MaterialButton;

/**
 * Eight required children under a FrameLayout root; every field is non-null once a binding exists.
 */
public final class FragmentVerifyEmailBinding implements ViewBinding {
  /**
   * bind() casts the passed view to FrameLayout to fill this, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton checkAgainButton;

  /**
   * Two fields share the RepublicProgressBar type, so mixing up their ids in bind() would still
   * compile.
   */
  @NonNull
  public final RepublicProgressBar verifyEmailProgressBar;

  @NonNull
  public final MaterialButton resendEmailButton;

  @NonNull
  public final RepublicProgressBar resendEmailProgressBar;

  @NonNull
  public final MaterialButton changeEmailButton;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * Private: only bind() creates a binding, and only after all eight lookups succeeded.
   */
  private FragmentVerifyEmailBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView scrollContainer,
      @NonNull TextView infoText,
      @NonNull MaterialButton checkAgainButton,
      @NonNull RepublicProgressBar verifyEmailProgressBar,
      @NonNull MaterialButton resendEmailButton,
      @NonNull RepublicProgressBar resendEmailProgressBar,
      @NonNull MaterialButton changeEmailButton,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.infoText = infoText;
    this.checkAgainButton = checkAgainButton;
    this.verifyEmailProgressBar = verifyEmailProgressBar;
    this.resendEmailButton = resendEmailButton;
    this.resendEmailProgressBar = resendEmailProgressBar;
    this.changeEmailButton = changeEmailButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is not attached yet.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    // true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the add means a missing view throws with the root already attached.
    return bind(root);
  }

  /**
   * Looks each id up below rootView in a fixed order; the first one missing ends the lookups and
   * is named in the exception.
   */
  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return below, leaving id at the lookup that failed.
    missingId: {
      // scroll_container is searched for among the root's descendants, so it must sit under the
      // FrameLayout root rather than be the root.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.check_again_button;
      MaterialButton checkAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (checkAgainButton == null) {
        break missingId;
      }

      id = R.id.verify_email_progress_bar;
      RepublicProgressBar verifyEmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailProgressBar == null) {
        break missingId;
      }

      id = R.id.resend_email_button;
      // A view of a different class under any of these ids throws ClassCastException at the typed
      // assignment instead of the missing-view exception.
      MaterialButton resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.resend_email_progress_bar;
      RepublicProgressBar resendEmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailProgressBar == null) {
        break missingId;
      }

      id = R.id.change_email_button;
      MaterialButton changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Argument order must follow the constructor's; the root cast throws ClassCastException if
      // fragment_verify_email's root is not a FrameLayout.
      return new FragmentVerifyEmailBinding((FrameLayout) rootView, scrollContainer, infoText, checkAgainButton, verifyEmailProgressBar, resendEmailButton, resendEmailProgressBar, changeEmailButton, logoutButton);
    }
    // getResourceName turns the failed numeric id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
