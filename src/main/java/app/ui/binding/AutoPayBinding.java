/*
 * Wraps a layout whose root is itself an AutoPayView, so getRoot and the single public field
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.payment.autopay.ui.AutoPayView;

import com.galtetia.myresource.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class AutoPayBinding implements ViewBinding {
    private final AutoPayView rootView;

    @NonNull
    public final AutoPayView autoPayView;

    private AutoPayBinding(
            AutoPayView rootView,
            AutoPayView autoPayView) {
        this.rootView = rootView;
        this.autoPayView = autoPayView;
    }

    @Override
    @NonNull
    public AutoPayView getRoot() {
        return rootView;
    }

    // Casts rootView instead of searching children, because the layout's only bound view is its
    // root; a root of another class throws ClassCastException.
    @NonNull
    public static AutoPayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AutoPayView autoPayView = (AutoPayView) rootView;

        return new AutoPayBinding(
            (AutoPayView) rootView,
             autoPayView);
    }

    // Inflates auto_pay using parent only for layout parameters, then adds the root itself when
    // attachToParent is true, which then needs a non-null parent.
    @NonNull
    public static AutoPayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AutoPayBinding.bind(root);
    }
}
