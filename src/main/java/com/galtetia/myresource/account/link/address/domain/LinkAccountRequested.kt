/*
 * Effect carrying the account number and address id to link together.
 */
package com.galtetia.myresource.account.link.address.domain

data class LinkAccountRequested(
    val accountNumber: String,
    val addressId: String
) : LinkAccountAddressEffect() {
    /**
     * Labels the output "LinkAccount" rather than the class name.
     */
    override fun toString(): String = "LinkAccount(accountNumber=$accountNumber, addressId=$addressId)"
}
