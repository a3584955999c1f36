/*
 * Binds a repair_container layout whose root is itself a RepairContainerView. That one view is
 * exposed twice, as the result of getRoot and as the repairContainerView field, and both refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerView;

import com.galtetia.myresource.R;

public final class RepairContainerBinding implements ViewBinding {
    @NonNull
    private final RepairContainerView rootView;

    @NonNull
    public final RepairContainerView repairContainerView;

    private RepairContainerBinding(@NonNull RepairContainerView rootView,
            @NonNull RepairContainerView repairContainer) {
        this.rootView = rootView;
        this.repairContainerView = repairContainer;
    }

    @Override
    @NonNull
    public RepairContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RepairContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the new root view is returned. Passing attachToParent as
        // true with a null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.repair_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepairContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RepairContainerView; any other view makes this cast throw
        // ClassCastException.
        RepairContainerView repairContainer = (RepairContainerView) rootView;

        return new RepairContainerBinding((RepairContainerView) rootView, repairContainer);
    }
}
