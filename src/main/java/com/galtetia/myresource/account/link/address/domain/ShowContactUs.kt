// Effect: open the customer support page.
package com.galtetia.myresource.account.link.address.domain

/**
 * Stateless singleton: every reference is the same instance, and it carries no data.
 */
object ShowContactUs : LinkAccountAddressEffect()
