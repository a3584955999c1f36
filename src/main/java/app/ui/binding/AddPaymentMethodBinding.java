/*
 * Wraps an inflated add_payment_method layout whose root view is itself an
 * AddPaymentMethodViewImpl, so getRoot and the public view field return the same object. inflate
 * builds the view, optionally adds it to the parent, and then hands it to bind, which only checks
 * for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodViewImpl;

import com.galtetia.myresource.R;

public final class AddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final AddPaymentMethodViewImpl rootView;

  @NonNull
  public final AddPaymentMethodViewImpl view;

  private AddPaymentMethodBinding(@NonNull AddPaymentMethodViewImpl rootView,
      @NonNull AddPaymentMethodViewImpl view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public AddPaymentMethodViewImpl getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent; parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here; if rootView is not an AddPaymentMethodViewImpl, the cast
    // throws ClassCastException.
    AddPaymentMethodViewImpl view = (AddPaymentMethodViewImpl) rootView;

    return new AddPaymentMethodBinding((AddPaymentMethodViewImpl) rootView, view);
  }
}
