/*
 * Sealed base of the account-number events, so the reducer's when needs no else branch.
 */
package com.galtetia.myresource.account.link.number.domain

import com.galtetia.myresource.common.domain.Event

sealed class AccountNumberEvent : Event
