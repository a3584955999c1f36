package caches;

import functions.InitFunction;

/**
 * Adds no members to InitFunction; only the type differs.
 */
public interface ScopedStore extends InitFunction { }
