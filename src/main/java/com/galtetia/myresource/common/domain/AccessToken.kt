/*
 * Gives access-token strings a distinct type, usually stored as a plain String at runtime.
 */
package com.galtetia.myresource.common.domain

@JvmInline
value class AccessToken(val value: String)
