/*
 * Abstract base for Hilt's ActivityRetainedComponent that also exposes entry points for building
 * activity components and for reaching the activity-retained lifecycle. It adds no members.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ViewComponent
    implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint
    , dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

  public ViewComponent() {
  }
}
