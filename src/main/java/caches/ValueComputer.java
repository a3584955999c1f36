package caches;

import functions.Action;

public interface ValueComputer {

  /**
   * Both input and result are untyped Object, so callers must cast.
   */
  Object compute(Object value, Action action);

}
