/*
 * A single AutoPayEffect value with no arguments; every request shares the one instance.
 */
package com.galtetia.myresource.payment.autopay.domain

object LoadAutoPayDetails : AutoPayEffect()
