/*
 * Binds the four views of payment_methods: a FloatingActionButton, a TextView, a
 * PaymentMethodsRecyclerView and a TryAgainProgressBar. inflate adds the layout's views to a
 * non-null parent and binds against that parent, so getRoot returns the caller's container. bind
 * checks the views in field order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.PaymentMethodsRecyclerView;

public final class PaymentMethodsBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created by this layout.
   */
  private final View rootView;

  public final FloatingActionButton addButton;

  public final TextView emptyText;

  public final PaymentMethodsRecyclerView paymentMethodsList;

  public final TryAgainProgressBar loadingBar;

  private PaymentMethodsBinding(View rootView, FloatingActionButton addButton, TextView emptyText,
      PaymentMethodsRecyclerView paymentMethodsList, TryAgainProgressBar loadingBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.paymentMethodsList = paymentMethodsList;
    this.loadingBar = loadingBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent fails here, before any inflation, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_methods, parent);
    return bind(parent);
  }

  public static PaymentMethodsBinding bind(View rootView) {
    int id;
    missingId: {
      // The field names and IDs differ for addButton (addPaymentMethodButton) and loadingBar
      // (paymentMethodsLoadingBar), and the failure message uses the ID's resource name rather
      // than the field name.
      id = R.id.addPaymentMethodButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton != null) {
        id = R.id.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText != null) {
          id = R.id.paymentMethodsList;
          PaymentMethodsRecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
          if (paymentMethodsList != null) {
            id = R.id.paymentMethodsLoadingBar;
            TryAgainProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar != null) {
              return new PaymentMethodsBinding(rootView, addButton, emptyText, paymentMethodsList, loadingBar);
            }
          }
        }
      }
      // Reached from any failed check; id still holds the ID of the first view that was not found.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
