/*
 * Pairs a display label with a string value for TextInputSpinnerView and stores both in a Parcel
 * as two strings, label first.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.ui.widget.TextInputSpinnerView

data class SpinnerItem(
    override val label: String,
    override val value: String
): TextInputSpinnerView.Item<String>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only the label, so anything that shows the item through toString displays the label
     * instead of the data-class text with both fields.
     */
    override fun toString(): String {
        return label
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    class SpinnerItemCreator : Parcelable.Creator<SpinnerItem> {
        override fun createFromParcel(parcel: Parcel): SpinnerItem {
            return SpinnerItem(
                label = parcel.readString()!!,
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpinnerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinnerItem> = SpinnerItemCreator()
    }
}
