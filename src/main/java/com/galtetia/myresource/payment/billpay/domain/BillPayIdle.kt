/*
 * One shared BillPayEffect value carrying no fields.
 */
package com.galtetia.myresource.payment.billpay.domain

object BillPayIdle : BillPayEffect()
