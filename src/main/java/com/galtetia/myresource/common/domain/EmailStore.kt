/*
 * Stores a single string value that can be put, read back as nullable, and cleared.
 */
package com.galtetia.myresource.common.domain

interface EmailStore {
    fun put(value: String)
    fun get(): String?
    fun clear()
}
