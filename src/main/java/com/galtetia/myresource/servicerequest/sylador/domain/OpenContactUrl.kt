// Effect that opens the contact-us page at url.
package com.galtetia.myresource.servicerequest.sylador.domain

/**
 * This is a data class, so effects with equal urls compare equal.
 */
data class OpenContactUrl(val url: String) : SylaDorEffect()
