/*
 * Abstract Hilt component base that implements AppInjector, and so carries injectApplication, plus
 * the FragmentGetContextFix entry point and the activity-retained component builder entry point.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ServiceComponent
    implements AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint
    , dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

  public ServiceComponent() {
  }
}
