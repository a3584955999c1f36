/*
 * Binds a layout rooted at a FrameLayout that holds a SwitchCompat and a progress bar. inflate
 * builds the layout unattached, adds it to parent when asked, and calls bind. bind finds the
 * switch, casts the root for the content field, then finds the progress bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;

import com.galtetia.myresource.R;

public final class ToggleRowBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    public final FrameLayout content;

    public final SwitchCompat toggle;

    public final RepublicProgressBar progressBar;

    /**
     * The switch comes before content here, opposite to the field order, so callers must pass
     * arguments by these positions.
     */
    private ToggleRowBinding(FrameLayout rootView, SwitchCompat toggle, FrameLayout content,
            RepublicProgressBar progressBar) {
        this.rootView = rootView;
        this.content = content;
        this.toggle = toggle;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because the inflater is told not to
        // attach and addView is called on parent directly.
        View root = inflater.inflate(R.layout.toggle_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToggleRowBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.toggleRowSwitch;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The cast comes after the switch lookup. If the switch is missing, the missing-view
            // exception is thrown first. If the switch is present but the root is not a
            // FrameLayout, a ClassCastException is thrown before the progress bar is checked.
            FrameLayout content = (FrameLayout) rootView;

            id = R.id.toggleRowProgressBar;
            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ToggleRowBinding((FrameLayout) rootView, toggle, content, progressBar);
        }
        // Reached only through a break. id is toggleRowSwitch or toggleRowProgressBar, whichever
        // lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
