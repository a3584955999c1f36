/*
 * Effect asking for an account to be linked to an address. The reducer strips dashes from both
 * numbers before building it. The invoice number is null when none was entered.
 */
package com.galtetia.myresource.account.link.number.domain

data class LinkAccountEffect(
    val accountNumber: String,
    val addressId: String,
    val invoiceNumber: String?
) : AccountNumberEffect() {

    /**
     * Prints the effect under the name LinkAccount rather than the class name.
     */
    override fun toString(): String =
        "LinkAccount(accountNumber=$accountNumber, addressId=$addressId, invoiceNumber=$invoiceNumber)"
}
