// Start effect: load the user's accounts and the current account.
package com.galtetia.myresource.account.change.domain

/**
 * A payload-free singleton ChangeAccountEffect, so every use is one instance.
 */
object LoadAccounts : ChangeAccountEffect()
