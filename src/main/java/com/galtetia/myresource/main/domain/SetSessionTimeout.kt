/*
 * Effect holding a nullable expiration Long, with value-based equality from being a data class.
 */
package com.galtetia.myresource.main.domain

data class SetSessionTimeout(val expiration: Long?) : SealedEffect()
