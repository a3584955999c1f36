/*
 * Wraps a layout whose root is a ManagePaymentMethodsView and exposes that single view both as the
 * root and as manageView. inflate creates the view unattached, adds it to parent only when asked,
 * and passes it to bind, which checks it for null and casts it without any id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsView;

import com.galtetia.myresource.R;

public final class ManagePaymentMethodsBinding implements ViewBinding {
    private final ManagePaymentMethodsView rootView;

    public final ManagePaymentMethodsView manageView;

    private ManagePaymentMethodsBinding(ManagePaymentMethodsView rootView,
            ManagePaymentMethodsView manageView) {
        this.rootView = rootView;
        this.manageView = manageView;
    }

    @Override
    public ManagePaymentMethodsView getRoot() {
        return rootView;
    }

    public static ManagePaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so it is added by hand below
        // only when attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.manage_payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ManagePaymentMethodsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with a ClassCastException. The same object is cast
        // again for the root field.
        ManagePaymentMethodsView manageView = (ManagePaymentMethodsView) rootView;

        return new ManagePaymentMethodsBinding((ManagePaymentMethodsView) rootView, manageView);
    }
}
