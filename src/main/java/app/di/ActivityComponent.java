/*
 * Abstract Hilt activity component base: it joins Hilt's ActivityComponent with
 * MainActivityInjector and entry points for default ViewModel factories and for building fragment
 * and view components, and declares no members itself.
 */
package app.di;

import com.galtetia.myresource.main.ui.MainActivityInjector;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class ActivityComponent
    implements MainActivityInjector
    , dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
    , ViewComponentManager.ViewComponentBuilderEntryPoint
    , dagger.hilt.internal.GeneratedComponent {

  public ActivityComponent() {
  }
}
