/*
 * Effect asking for the entered street, city, state and zip code to be checked.
 */
package com.galtetia.myresource.account.link.address.domain

data class CheckAddress(
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String
) : LinkAccountAddressEffect()
