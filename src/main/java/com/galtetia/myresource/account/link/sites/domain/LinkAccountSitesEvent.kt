/*
 * Sealed root of every event the link-account-sites reducer accepts.
 */
package com.galtetia.myresource.account.link.sites.domain

import com.galtetia.myresource.common.domain.Event

sealed class LinkAccountSitesEvent : Event
