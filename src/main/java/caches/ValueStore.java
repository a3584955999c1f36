package caches;

import functions.InitFunction;

public interface ValueStore extends InitFunction {
  /**
   * Adds a membership test over arbitrary objects to InitFunction.
   */
  boolean contains(Object value);
}
