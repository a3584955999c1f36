/*
 * Wraps the pickup_schedule layout, whose root is a PickupScheduleViewImpl, in a binding that
 * makes no child lookups: inflate produces that root and can add it to a parent, and bind only
 * casts it. getRoot and scheduleView return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtetia.myresource.pickupschedule.ui.PickupScheduleViewImpl;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;

public final class PickupScheduleBinding implements ViewBinding {
  @NonNull
  private final PickupScheduleViewImpl rootView;

  @NonNull
  public final PickupScheduleViewImpl scheduleView;

  private PickupScheduleBinding(@NonNull PickupScheduleViewImpl rootView,
      @NonNull PickupScheduleViewImpl scheduleView) {
    this.rootView = rootView;
    this.scheduleView = scheduleView;
  }

  @Override
  @NonNull
  public PickupScheduleViewImpl getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupScheduleBinding bind(@NonNull View rootView) {
    // Gives the message "rootView" for null; a non-null view that is not a PickupScheduleViewImpl
    // throws ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PickupScheduleViewImpl scheduleView = (PickupScheduleViewImpl) rootView;

    return new PickupScheduleBinding((PickupScheduleViewImpl) rootView, scheduleView);
  }
}
