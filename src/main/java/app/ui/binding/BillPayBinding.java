/*
 * Exposes the bill_pay layout's root, a BillPayViewImpl, as both getRoot and billPayView, so
 * callers reach the custom view without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.payment.billpay.ui.BillPayViewImpl;

import com.galtetia.myresource.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class BillPayBinding implements ViewBinding {
    private final BillPayViewImpl rootView;

    @NonNull
    public final BillPayViewImpl billPayView;

    private BillPayBinding(
            BillPayViewImpl rootView,
            BillPayViewImpl billPayView) {
        this.rootView = rootView;
        this.billPayView = billPayView;
    }

    @Override
    @NonNull
    public BillPayViewImpl getRoot() {
        return rootView;
    }

    // Because the whole layout is the one custom view, binding is only a null check plus a cast; a
    // root of any other class makes the cast throw.
    @NonNull
    public static BillPayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BillPayViewImpl billPayView = (BillPayViewImpl) rootView;

        return new BillPayBinding(
            (BillPayViewImpl) rootView,
             billPayView);
    }

    // Inflates without attaching, then calls addView only when attachToParent is true; with false,
    // parent may be null and the returned root stays detached.
    @NonNull
    public static BillPayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bill_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BillPayBinding.bind(root);
    }
}
