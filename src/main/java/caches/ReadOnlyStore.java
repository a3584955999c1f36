/*
 * Marker interface: a Kotlin Function0 declaring no members of its own.
 */
package caches;

import kotlin.jvm.functions.Function0;

public interface ReadOnlyStore extends Function0 { }
