/*
 * Enumerates nine external page kinds; each constant is a bare value with no extra data.
 */
package com.galtetia.myresource.common.domain

enum class ExternalPage {
    HOLIDAY_SCHEDULE,
    PAYMENT_ACTIVITY,
    SERVICES,
    CUSTOMER_SUPPORT,
    ADDITIONAL_RESOURCES,
    ORDER_OTHER_SERVICES,
    FAQ,
    TERMS_OF_SERVICE,
    PRIVACY_POLICY
}
