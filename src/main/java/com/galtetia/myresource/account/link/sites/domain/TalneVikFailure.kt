/*
 * A single LinkAccountEffect value with no data; all uses share one instance.
 */
package com.galtetia.myresource.account.link.sites.domain

object TalneVikFailure : LinkAccountEffect()
