/*
 * Pairs one whole number string with its category and a primary flag.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class PhoneNumber(val number: String, val category: String, val primary: Boolean)
