/*
 * Binds the payment_status layout, a ConstraintLayout root holding a status text, a title, a
 * progress bar and an action button. inflate creates it unattached, optionally adds it to parent
 * and calls bind. bind looks up the four children in order and casts the root, exposing it both as
 * getRoot and as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;

import com.galtetia.myresource.R;

public final class PaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  /**
   * Filled from the view with the paymentStatusActionButton ID; the constructor takes it as
   * actionButton and stores it under this name.
   */
  @NonNull
  public final MaterialButton tryAgainButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RepublicProgressBar progressBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  private PaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusText, @NonNull MaterialButton actionButton,
      @NonNull TextView titleText, @NonNull RepublicProgressBar progressBar,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.tryAgainButton = actionButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, so bind receives the
    // ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.paymentStatusActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.paymentStatusTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.paymentStatusProgressBar;
      RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast only after the four lookups; a root that is not a ConstraintLayout passes the lookups
      // and then fails here with ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new PaymentStatusBinding((ConstraintLayout) rootView, statusText, actionButton,
          titleText, progressBar, containerLayout);
    }
    // Only reached via break, with id naming the first of the four lookups that returned null;
    // later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
