/*
 * Wraps a NotificationsView that is itself the whole layout root, exposing that single object
 * through both getRoot and notificationsView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.notifications.ui.NotificationsView;

import com.galtetia.myresource.R;

public final class NotificationsBinding implements ViewBinding {
    private final NotificationsView rootView;

    public final NotificationsView notificationsView;

    private NotificationsBinding(NotificationsView view, NotificationsView animations) {
        this.rootView = view;
        this.notificationsView = animations;
    }

    @Override
    public NotificationsView getRoot() {
        return this.rootView;
    }

    public static NotificationsBinding bind(View view) {
        if (view != null) {
            // The cast throws ClassCastException for any other view class; no child lookup is
            // done.
            NotificationsView animations = (NotificationsView) view;
            return new NotificationsBinding(animations, animations);
        }
        throw new NullPointerException("rootView");
    }

    public static NotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached, with the parent used only for layout params; when z is true, it is
        // added afterward, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.notifications, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
