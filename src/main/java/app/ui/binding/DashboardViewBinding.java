/*
 * Wraps a dashboard_view layout whose root is itself a DashboardViewImpl, and exposes that one
 * view both as getRoot and as the dashboardView field. inflate builds the layout and passes it to
 * bind, which only null-checks and casts the root, so no child ids are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.dashboard.ui.DashboardViewImpl;

import com.galtetia.myresource.R;

public final class DashboardViewBinding implements ViewBinding {
  @NonNull
  private final DashboardViewImpl rootView;

  @NonNull
  public final DashboardViewImpl dashboardView;

  private DashboardViewBinding(@NonNull final DashboardViewImpl rootView,
      @NonNull final DashboardViewImpl dashboardView) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
  }

  @Override
  @NonNull
  public DashboardViewImpl getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardViewBinding bind(@NonNull final View rootView) {
    // Casting null would succeed without error, so this check keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, and both fields hold this one object.
    final DashboardViewImpl dashboardView = (DashboardViewImpl)rootView;
    return new DashboardViewBinding((DashboardViewImpl) rootView, dashboardView);
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.dashboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
