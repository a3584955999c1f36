/*
 * Abstract base for Hilt's ViewModelComponent that also serves as the entry point for Hilt's
 * ViewModel factories.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentFactory
    implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  public ViewComponentFactory() {
  }
}
