/*
 * Abstract base that implements Hilt's ViewWithFragmentComponent and the GeneratedComponent
 * marker, and adds no members of its own.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBuilder
    implements dagger.hilt.android.components.ViewWithFragmentComponent,
    GeneratedComponent {

  public FragmentComponentBuilder() {
  }
}
