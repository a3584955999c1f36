/*
 * Binds the bank_account layout, whose root is a BankAccountView and the only view the binding
 * exposes; getRoot and bankAccountView return the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountView;

import com.galtetia.myresource.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class BankAccountBinding implements ViewBinding {
    private final BankAccountView rootView;

    @NonNull
    public final BankAccountView bankAccountView;

    private BankAccountBinding(
            BankAccountView rootView,
            BankAccountView bankAccountView) {
        this.rootView = rootView;
        this.bankAccountView = bankAccountView;
    }

    @Override
    @NonNull
    public BankAccountView getRoot() {
        return rootView;
    }

    // No child lookup happens: rootView is checked for null and then cast, so a view of another
    // class throws ClassCastException rather than the missing-view error the multi-view bindings
    // raise.
    @NonNull
    public static BankAccountBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BankAccountView bankAccountView = (BankAccountView) rootView;

        return new BankAccountBinding(
            (BankAccountView) rootView,
             bankAccountView);
    }

    // parent, if given, only supplies layout parameters during inflation; attaching happens
    // afterwards through addView when attachToParent is true, so that flag needs a non-null
    // parent.
    @NonNull
    public static BankAccountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BankAccountBinding.bind(root);
    }
}
