/*
 * Sealed root of every effect the link-account-sites reducer can emit.
 */
package com.galtetia.myresource.account.link.sites.domain

import com.galtetia.myresource.common.domain.Effect

sealed class LinkAccountEffect : Effect
