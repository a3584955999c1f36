/*
 * Holds five display strings for a request, emitted as a SylaDor effect.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

data class ShareConfirmation(
    val serviceAddress: String,
    val container: String,
    val contactMethod: String,
    val contactPhone: String,
    val comments: String,
): SylaDorEffect()
