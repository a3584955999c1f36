// View binding for layout fragment_change_email_success (email-changed screen, ChangeEmailSuccessFragment).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;
import com.google.android.material.button.MaterialButton;

/**
 * Two required child views plus the LinearLayout root; a binding exists only once both children
 * are found.
 */
public final class FragmentChangeEmailSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton returnToDashboardButton;

  private FragmentChangeEmailSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull MaterialButton returnToDashboardButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.returnToDashboardButton = returnToDashboardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params; attachToParent true then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the id that failed, which the code after the block reports.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up only if title_text was found; with both missing, the message names title_text.
      id = R.id.return_to_dashboard_button;
      MaterialButton returnToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToDashboardButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_change_email_success has a root other than
      // a LinearLayout.
      return new FragmentChangeEmailSuccessBinding((LinearLayout) rootView, titleText, returnToDashboardButton);
    }
    // getResourceName gives the missing id in package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
