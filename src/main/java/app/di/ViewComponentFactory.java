package app.di;

import x9.a_2;

/**
 * Has no members of its own. It only combines the three listed interfaces.
 */
public abstract class ViewComponentFactory
    implements r9.e_2, v9.c_2.b_2, a_2 {

  public ViewComponentFactory() {
  }
}
