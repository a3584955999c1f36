/*
 * Case-insensitive patterns, matched anywhere in productDescription, that pick the container type.
 */
package com.galtetia.myresource.common.data.api.mr.model

internal val RECYCLING_REGEX = "(?i)recycl".toRegex()
internal val BULK_REGEX = "(?i)bulk".toRegex()
internal val YARD_REGEX = "(?i)yard".toRegex()
