package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import com.galtetia.myresource.common.domain.Event

/**
 * Sealed root for every event the bank account loop's update function receives.
 */
sealed class BankAccountEvent : Event
