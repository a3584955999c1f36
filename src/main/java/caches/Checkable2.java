/*
 * A Kotlin Function0 that can also report a boolean checked state.
 */
package caches;

import kotlin.jvm.functions.Function0;

public interface Checkable2 extends Function0 {
  boolean isChecked();
}
