/*
 * Wraps a billing_info layout whose root view is itself a BillingInfoViewImpl and exposes that one
 * view under two names. No child lookups are made: bind only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.account.billing.ui.BillingInfoViewImpl;

public final class BillingInfoBinding implements ViewBinding {
  private final BillingInfoViewImpl rootView;

  public final BillingInfoViewImpl billingInfoView;

  private BillingInfoBinding(BillingInfoViewImpl rootView,
      BillingInfoViewImpl billingInfoView) {
    this.rootView = rootView;
    this.billingInfoView = billingInfoView;
  }

  @Override
  public BillingInfoViewImpl getRoot() {
    return rootView;
  }

  public static BillingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for the root's layout params. When attachToParent is true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingInfoBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    BillingInfoViewImpl billingInfoView = (BillingInfoViewImpl) rootView;

    return new BillingInfoBinding((BillingInfoViewImpl) rootView, billingInfoView);
  }
}
