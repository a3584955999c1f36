// Navigation effect: back to Manage Account.
package com.galtetia.myresource.account.link.address.domain

/**
 * Stateless object; one shared instance, compared by identity, with no arguments.
 */
object ShowManageAccount : LinkAccountAddressEffect()
