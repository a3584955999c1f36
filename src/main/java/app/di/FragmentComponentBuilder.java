package app.di;

import x9.a_2;

/**
 * Has no members of its own. It only combines r9.f_2 and a_2.
 */
public abstract class FragmentComponentBuilder
    implements r9.f_2,
    a_2 {

  public FragmentComponentBuilder() {
  }
}
