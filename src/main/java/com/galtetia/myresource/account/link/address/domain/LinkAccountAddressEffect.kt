/*
 * Sealed root for one-off effects of the link-account address flow.
 */
package com.galtetia.myresource.account.link.address.domain

import com.galtetia.myresource.common.domain.Effect

sealed class LinkAccountAddressEffect : Effect
