/*
 * Wraps a credit_card_view layout whose root is itself a CreditCardView, and exposes that one view
 * both as getRoot and as the creditCardView field. inflate builds the layout and hands it to bind,
 * which only null-checks and casts the root, so no child ids are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardView;

import com.galtetia.myresource.R;

public final class CreditCardViewBinding implements ViewBinding {
  @NonNull
  private final CreditCardView rootView;

  @NonNull
  public final CreditCardView creditCardView;

  private CreditCardViewBinding(@NonNull final CreditCardView rootView,
      @NonNull final CreditCardView creditCardView) {
    this.rootView = rootView;
    this.creditCardView = creditCardView;
  }

  @Override
  @NonNull
  public CreditCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardViewBinding bind(@NonNull final View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and both fields end up holding this
    // same object.
    final CreditCardView creditCardView = (CreditCardView)rootView;
    return new CreditCardViewBinding((CreditCardView) rootView, creditCardView);
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attach set to false only so the inflater can build layout params
    // for the root. The attach happens below and needs a non-null parent whenever attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.credit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
