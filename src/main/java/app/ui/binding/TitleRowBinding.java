/*
 * Binds a layout rooted at a LinearLayout that holds another LinearLayout and a TextView, both
 * found by id. The one-argument inflate forwards a null parent with no attachment. bind looks up
 * the two children and builds the binding, reusing the root for two of its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;

public final class TitleRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final TextView label;

    /**
     * Set to the root view itself in bind, not to a child found by id, so it is the same object
     * getRoot returns.
     */
    public final LinearLayout rowLayout;

    private TitleRowBinding(LinearLayout rootView, LinearLayout container, TextView label,
            LinearLayout rowLayout) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.rowLayout = rowLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleRowBinding inflate(LayoutInflater inflater) {
        // A null parent is accepted here because attachToParent is false, so addView is never
        // called on it.
        return inflate(inflater, null, false);
    }

    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleRowBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Found under rootView through a child search, so this container is a descendant and a
            // different object from rootView and rowLayout.
            id = R.id.titleRowContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.titleRowLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast twice, for the root field and for rowLayout. A root that is not a
            // LinearLayout throws a ClassCastException here, and only after both lookups have
            // succeeded.
            return new TitleRowBinding((LinearLayout) rootView, container, label, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
