/*
 * Pairs a display label with a PaymentMethod so it can serve as an item of TextInputSpinnerView.
 * It travels through a Parcel as the label string followed by the method.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.ui.widget.TextInputSpinnerView

data class PaymentMethodItem(
    override val label: String,
    override val value: PaymentMethod
) : TextInputSpinnerView.Item<PaymentMethod>, Parcelable {

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PaymentMethodItem> = PaymentMethodItemCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Returning only the label means anything that renders the item through toString shows that
     * text instead of the data class form.
     */
    override fun toString(): String {
        return label
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeParcelable(value, flags)
    }

    class PaymentMethodItemCreator : Parcelable.Creator<PaymentMethodItem> {
        override fun createFromParcel(source: Parcel): PaymentMethodItem {
            return PaymentMethodItem(
                source.readString()!!,
                source.readParcelable<PaymentMethod>(PaymentMethodItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodItem?> = arrayOfNulls(size)
    }
}
