/*
 * Holds payment-method state as either a shared empty marker or a list of items with a selected
 * method and its name, and lets either be written to and rebuilt from a Parcel. Each subclass has
 * its own CREATOR, whose read order must match its writeToParcel exactly. EmptyState is rebuilt as
 * the single EMPTY instance rather than as a new object.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethod

sealed class PaymentMethodState : Parcelable {
    /**
     * The private constructor keeps EMPTY as the only instance, so a reference check against EMPTY
     * still holds after a Parcel round trip.
     */
    class EmptyState private constructor() : PaymentMethodState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class EmptyStateCreator : Parcelable.Creator<EmptyState> {
            override fun createFromParcel(parcel: Parcel): EmptyState {
                parcel.readInt() // Required since the class has no member data
                return EMPTY
            }
            override fun newArray(size: Int): Array<EmptyState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val EMPTY = EmptyState()
            @JvmField
            val CREATOR: Parcelable.Creator<EmptyState> = EmptyStateCreator()
        }
    }

    data class NotEmpty(
        val items: List<PaymentMethodItem>,
        val selectedPaymentMethod: PaymentMethod,
        val selectedPaymentMethodName: String
    ) : PaymentMethodState() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is the item count, then each item's fields inline with no class name, then the
         * selected method with its class name, then the name string; NotEmptyStateCreator reads in
         * this same order, and any mismatch shifts every later field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
            out.writeParcelable(selectedPaymentMethod, flags)
            out.writeString(selectedPaymentMethodName)
        }

        class NotEmptyStateCreator : Parcelable.Creator<NotEmpty> {
            override fun createFromParcel(parcel: Parcel): NotEmpty {
                val num = parcel.readInt()
                val items = mutableListOf<PaymentMethodItem>()
                for (i in 0 until num) {
                    items += PaymentMethodItem.CREATOR.createFromParcel(parcel)
                }
                return NotEmpty(
                    items = items,
                    selectedPaymentMethod = parcel.readParcelable<PaymentMethod>(NotEmpty::class.java.classLoader)!!,
                    selectedPaymentMethodName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NotEmpty?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotEmpty> = NotEmptyStateCreator()
        }
    }
}
