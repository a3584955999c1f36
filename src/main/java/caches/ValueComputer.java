/*
 * Contract whose compute method takes a value and a Function0 and returns an Object.
 */
package caches;

import kotlin.jvm.functions.Function0;

public interface ValueComputer {

  Object compute(Object value, Function0 action);

}
