/*
 * A single AccountNumberEffect value with no fields; every reference is one shared instance.
 */
package com.galtetia.myresource.account.link.number.domain

object LinkNumberFailure : AccountNumberEffect()
