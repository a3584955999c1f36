/*
 * Empty abstract base type declaring no members of its own.
 */
package com.galtetia.myresource.deprecated.security;

public abstract class ProviderBase {
}
