// Navigation effect: back to the dashboard.
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.Account

/**
 * Returns to the dashboard; showDashboardHandler clears the back stack first.
 */
data class ShowDashboard(val account: Account) : AutoPayEffect()
