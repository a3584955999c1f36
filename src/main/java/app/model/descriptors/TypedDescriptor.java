/*
 * Extends r0_2 with one accessor that returns a SourceElement.
 */
package app.model.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.r0_2;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface TypedDescriptor extends r0_2 {
  SourceElement getSource();
}
