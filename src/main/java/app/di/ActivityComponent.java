package app.di;

import com.galtetia.myresource.main.ui.MainActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import r9.a_2;

/**
 * Has no members of its own. It joins the main activity injector with these interfaces into one
 * abstract type.
 */
public abstract class ActivityComponent
    implements MainActivityInjector
    , a_2, v9.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2
    , ViewComponentManager.a_2
    , x9.a_2 {

  public ActivityComponent() {
  }
}
