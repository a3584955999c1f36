// Navigation effect: back to the dashboard.
package com.galtetia.myresource.account.change.domain

/**
 * Singleton ChangeAccountEffect without data; all emissions share this one instance.
 */
object ShowDashboard : ChangeAccountEffect()
