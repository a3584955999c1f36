/*
 * A stateless BillPayEffect singleton, so it compares equal only to itself.
 */
package com.galtetia.myresource.payment.billpay.domain

object BillPayError : BillPayEffect()
