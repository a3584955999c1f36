/*
 * Groups two data-free parcelable billing events under one sealed type, so a when can match both.
 */
package com.galtetia.myresource.account.billing.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BillingDismissal : BillingEvent() {
    /**
     * This nested object is a separate type from the package-level Dismissed event.
     */
    @Parcelize
    object Dismissed : BillingDismissal(), Parcelable
    @Parcelize
    object Cancelled : BillingDismissal(), Parcelable
}
