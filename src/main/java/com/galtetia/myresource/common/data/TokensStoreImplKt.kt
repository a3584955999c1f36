/*
 * Holds the SharedPreferences key under which the encrypted tokens are stored.
 */
package com.galtetia.myresource.common.data

internal const val TOKENS_KEY = "tokens"
