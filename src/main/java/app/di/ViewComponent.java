package app.di;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Has no members of its own. It only combines the listed interfaces into one abstract type.
 */
public abstract class ViewComponent
    implements r9.b_2, a_2.a_3
    , dagger.hilt.android.internal.managers.b_2.d_2,
    x9.a_2 {

  public ViewComponent() {
  }
}
