/*
 * Wraps a layout whose top view is a ReminderViewImpl and exposes that same object both as the
 * root and as reminderView. bind only checks for null and casts, so any other view class fails
 * with ClassCastException. inflate builds the view detached, using parent only for layout params,
 * and adds it only when attachToParent is true; in that case a null parent fails at addView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtetia.myresource.dordenex.ui.ReminderViewImpl;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;

public final class ReminderViewBinding implements ViewBinding {
    private final ReminderViewImpl rootView;

    public final ReminderViewImpl reminderView;

    private ReminderViewBinding(ReminderViewImpl rootView, ReminderViewImpl reminderView) {
        this.rootView = rootView;
        this.reminderView = reminderView;
    }

    @Override
    public ReminderViewImpl getRoot() {
        return rootView;
    }

    public static ReminderViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ReminderViewImpl reminderView = (ReminderViewImpl) rootView;

        return new ReminderViewBinding((ReminderViewImpl) rootView, reminderView);
    }

    public static ReminderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.reminder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
