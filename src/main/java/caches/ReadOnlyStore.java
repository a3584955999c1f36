package caches;

import functions.Action;

/**
 * Adds no members to Action; only the type differs.
 */
public interface ReadOnlyStore extends Action { }
