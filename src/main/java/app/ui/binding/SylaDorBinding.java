/*
 * Binds a layout whose root is a SylaDorView. inflate creates the view without attaching it, adds
 * it to parent only when attachToParent is set, and hands it to bind, which checks for null and
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorView;

import com.galtetia.myresource.R;

/**
 * The layout root is itself the SylaDorView, so root and sylaDorView are the same
 * object.
 */
public final class SylaDorBinding implements ViewBinding {
    private final SylaDorView rootView;

    public final SylaDorView sylaDorView;

    private SylaDorBinding(SylaDorView rootView, SylaDorView sylaDorView) {
        this.rootView = rootView;
        this.sylaDorView = sylaDorView;
    }

    @Override
    public SylaDorView getRoot() {
        return rootView;
    }

    public static SylaDorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly.
        View root = inflater.inflate(R.layout.syla_dor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SylaDorBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws a ClassCastException. No child lookup is done, so this
        // cast is the only check.
        SylaDorView sylaDorView = (SylaDorView) rootView;

        return new SylaDorBinding((SylaDorView) rootView, sylaDorView);
    }
}
