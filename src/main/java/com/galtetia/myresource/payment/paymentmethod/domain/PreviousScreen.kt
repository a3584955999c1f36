/*
 * Two-value enum naming the screen, auto pay or bill pay, that came before.
 */
package com.galtetia.myresource.payment.paymentmethod.domain

enum class PreviousScreen {
    AUTO_PAY,
    BILL_PAY
}
