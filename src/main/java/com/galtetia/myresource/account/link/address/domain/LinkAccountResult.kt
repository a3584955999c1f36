/*
 * Outcome of linking an account, kept in the model and parcelled by constant name.
 */
package com.galtetia.myresource.account.link.address.domain

enum class LinkAccountResult {
    ERROR,
    SUCCESS
}
