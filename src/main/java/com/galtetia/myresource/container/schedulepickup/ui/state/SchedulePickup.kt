/*
 * Holds the schedule-pickup screen state as one of three variants, residential, commercial or
 * industrial, each carrying site and container details plus its own status. Residential carries no
 * dates or payment data. Commercial and Industrial add dates, a charge agreement and a nested
 * sealed status type for their payment flow. Every variant and status type is marked @Parcelize,
 * so the whole state can be written to and restored from a Parcel.
 */
package com.galtetia.myresource.container.schedulepickup.ui.state

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.PaymentId
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.SiteId
import kotlinx.parcelize.Parcelize
import app.payment.ContactInfo
import app.payment.CreditCheck
import app.payment.Dates
import app.payment.PaymentMethodState
import app.payment.PickupRate2
import app.payment.PurchaseOrder

/**
 * Sealed, so a `when` over SchedulePickup covers Residential, Commercial and Industrial without an
 * else branch.
 */
sealed class SchedulePickup : PickupChoice() {

    @Parcelize
    data class Residential(
        val accountCategory: Account.Category?,
        val siteId: SiteId,
        val siteName: String,
        val siteAddress: com.galtetia.myresource.common.domain.Address,
        val containerId: ContainerId,
        val containerName: String,
        val containerType: Container.Type,
        val containerImageId: Int,
        val contactInfo: ContactInfo?,
        val purchaseOrder: PurchaseOrder,
        val comments: String,
        // Residential-specific state
        val state: State,
    ) : SchedulePickup() {
        /**
         * Residential status is a plain enum because this variant has no payment step.
         */
        enum class State {
            Idle, InProgress, Error
        }
    }

    /**
     * Unlike Industrial, contactInfo may be null here, and payment is described by a rate, method
     * items and a PaymentType rather than a CreditCheck.
     */
    @Parcelize
    data class Commercial(
        val accountCategory: Account.Category?,
        val siteId: SiteId,
        val siteName: String,
        val siteAddress: com.galtetia.myresource.common.domain.Address,
        val containerId: ContainerId,
        val containerName: String,
        val containerType: Container.Type,
        val containerImageId: Int,
        val contactInfo: ContactInfo?,
        val dates: Dates,
        val purchaseOrder: PurchaseOrder,
        val comments: String,
        val agreeToCharges: Boolean,
        val pickupRate: PickupRate2,
        val paymentMethodItems: PaymentMethodState,
        val paymentType: PaymentType,
        val isNotAS2: Boolean,
        // Commercial-specific state
        val state: CommercialState,
    ) : SchedulePickup() {

        /**
         * Chooses whether payment is taken now or later.
         */
        enum class PaymentType {
            PAY_NOW, PAY_LATER,
        }

        /**
         * Must be Parcelable because Commercial stores it as a field. Statuses without data are
         * singleton objects, so they can be matched with `is` or by identity.
         */
        sealed class CommercialState : Parcelable {
            @Parcelize
            object CommercialPaymentIdle : CommercialState()
            @Parcelize
            object CommercialPaymentInProgress : CommercialState()
            @Parcelize
            object CommercialPaymentSucceeded : CommercialState()
            @Parcelize
            object CommercialPaymentFailed : CommercialState()
            @Parcelize
            object CommercialPaymentCancelled : CommercialState()
            /**
             * The only commercial status that carries data: the payment it concerns and a support
             * phone for the user.
             */
            @Parcelize
            data class CancelPaymentError(
                val paymentId: PaymentId,
                val supportPhone: Phone,
            ) : CommercialState()
        }
    }

    /**
     * Here contactInfo and email are required, and returnContainer may be null, giving it a third
     * value besides true and false.
     */
    @Parcelize
    data class Industrial(
        val accountCategory: Account.Category?,
        val siteId: SiteId,
        val siteName: String,
        val siteAddress: com.galtetia.myresource.common.domain.Address,
        val containerId: ContainerId,
        val containerName: String,
        val containerType: Container.Type,
        val containerImageId: Int,
        val onCall: Boolean,
        val contactInfo: ContactInfo,
        val email: Email,
        val dates: Dates,
        val purchaseOrder: PurchaseOrder,
        val comments: String,
        val agreeToCharges: Boolean,
        val returnContainer: Boolean?,
        val paymentInfo: CreditCheck,
        val state: IndustrialState,
    ) : SchedulePickup() {

        /**
         * Mirrors CommercialState but adds a Refunded status.
         */
        sealed class IndustrialState : Parcelable {
            @Parcelize
            object IndustrialPaymentIdle : IndustrialState()
            @Parcelize
            object IndustrialPaymentInProgress : IndustrialState()
            @Parcelize
            object IndustrialPaymentSucceeded : IndustrialState()
            @Parcelize
            object IndustrialPaymentFailed : IndustrialState()
            @Parcelize
            object IndustrialPaymentCancelled : IndustrialState()
            @Parcelize
            object IndustrialPaymentRefunded : IndustrialState()
            /**
             * Unlike the commercial version, this carries only the paymentId, with no support
             * phone.
             */
            @Parcelize
            data class CancelPaymentError(
                val paymentId: PaymentId,
            ) : IndustrialState()
        }
    }
}
