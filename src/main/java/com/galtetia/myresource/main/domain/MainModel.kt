/*
 * Immutable state of the main screen, made Parcelable so it can be saved and restored.
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order.
 * Nullable section, back and account are each preceded by a 0/1 presence flag. Nullable strings
 * rely on writeString's own null handling.
 */
package com.galtetia.myresource.main.domain

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Model

data class MainModel(
  val initialized: Boolean = false,
  val title: String? = null,
  val section: Section? = null,
  val toolbar: Boolean = false,
  val back: Boolean? = false,
  val notifications: Boolean = false,
  val newNotifications: Boolean = false,
  val ableToPay: Boolean = false,
  val account: Account? = null,
  val userName: String? = null,
  val intent: Intent
) : Model {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(if (initialized) 1 else 0)
    out.writeString(title)
    // Section is stored by its enum name, and valueOf on restore throws if no constant has that
    // name.
    if (section == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeString(section.name)
    }
    out.writeInt(if (toolbar) 1 else 0)
    // back is a nullable Boolean and so takes two ints: null writes 0, and true writes 1 then 1.
    if (back == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(if (back) 1 else 0)
    }
    out.writeInt(if (notifications) 1 else 0)
    out.writeInt(if (newNotifications) 1 else 0)
    out.writeInt(if (ableToPay) 1 else 0)
    if (account == null) out.writeInt(0)
    else {
      out.writeInt(1)
      // Account writes its fields inline rather than through writeParcelable, so the reader calls
      // Account.CREATOR directly after the flag.
      account.writeToParcel(out, flags)
    }
    out.writeString(userName)
    out.writeParcelable(intent, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MainModel> = object : Parcelable.Creator<MainModel> {
      override fun createFromParcel(parcel: Parcel): MainModel {
        // Positional arguments follow constructor order, which matches the write order above.
        // Example: back=false arrives as 1 then 0 and reads back as non-null false.
        return MainModel(
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else Section.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readParcelable<Parcelable>(MainModel::class.java.classLoader) as Intent
        )
      }

      override fun newArray(size: Int): Array<MainModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
