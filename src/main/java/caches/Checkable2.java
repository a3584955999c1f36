package caches;

import functions.Action;

public interface Checkable2 extends Action {
  /**
   * An Action that also reports a checked flag.
   */
  boolean isChecked();
}
