/*
 * Outcome of a finished link attempt. The model stores it by name and uses null for no outcome
 * shown.
 */
package com.galtetia.myresource.account.link.number.domain

enum class LinkAccountResult {
    ERROR,
    SUCCESS
}
