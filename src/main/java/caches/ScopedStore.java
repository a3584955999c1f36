/*
 * Marker interface that only adds the Function1 type, declaring no members.
 */
package caches;

import kotlin.jvm.functions.Function1;

public interface ScopedStore extends Function1 { }
