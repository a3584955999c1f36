/*
 * A Function1 that can also answer whether it contains a given value.
 */
package caches;

import kotlin.jvm.functions.Function1;

public interface ValueStore extends Function1 {
  boolean contains(Object value);
}
