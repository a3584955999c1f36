/*
 * Carries an edited phone number, which is nullable here even though BillingInfo.phoneNumber is
 * non-null.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumberChanged(val phoneNumber: String?) : BillingEvent(), Parcelable
