// Navigation effect: back to the dashboard.
package com.galtetia.myresource.account.link.address.domain

/**
 * Stateless singleton with no data; all references share one instance.
 */
object ShowDashboard : LinkAccountAddressEffect()
