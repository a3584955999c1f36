/*
 * Names four sections as a plain enum with no behaviour.
 */
package com.galtetia.myresource.main.domain

enum class Section {
    DASHBOARD, BILL_PAY, PICKUP_SCHEDULE, NOTIFICATIONS
}
