/*
 * Carries an edited state value, which is nullable here even though BillingInfo.state is non-null.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StateChanged(val state: String?) : BillingEvent(), Parcelable
