package app.di;

import s9.a_2;

/**
 * Has no members of its own. It implements AppInjector, so injectApplication is reached through
 * this type.
 */
public abstract class ServiceComponent
    implements AppInjector, a_2.a_3
    , dagger.hilt.android.internal.managers.b_2.b_3,
    x9.a_2 {

  public ServiceComponent() {
  }
}
