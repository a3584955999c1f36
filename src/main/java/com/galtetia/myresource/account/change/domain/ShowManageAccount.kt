// Navigation effect: back to Manage Account.
package com.galtetia.myresource.account.change.domain

/**
 * Data-free object, so it is one shared ChangeAccountEffect instance.
 */
object ShowManageAccount : ChangeAccountEffect()
