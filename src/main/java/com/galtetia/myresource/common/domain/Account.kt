/*
 * Defines a customer account record and how it is flattened into and rebuilt from an Android
 * Parcel, so it can travel in Intents or saved state. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, because a Parcel is a positional stream with
 * no field names. Nullable nested values are preceded by an int presence marker, and booleans are
 * stored as ints. Nested identifier types and the address hand off to their own Parcelable code in
 * the middle of this stream.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import org.threeten.bp.LocalDate


/**
 * Every field except the flags and webProfile is nullable, so an account can be built from partial
 * data; equals and copy come from the data class.
 */
data class Account(
    val id: AccountId?,
    val infoproAccountId: InfoproAccountId?,
    val odsAccountId: OdsAccountId?,
    val riskCode: RiskCode?,
    val name: String?,
    val careOf: String?,
    val category: Category?,
    val address: Address?,
    val phoneNumber: String?,
    val balanceDue: BigDecimal?,
    val nextInvoiceDate: LocalDate?,
    val paperless: Boolean,
    val inactive: Boolean,
    val suspended: Boolean,
    val summaryRouting: Boolean,
    val serviceInterrupted: Boolean,
    val cola: Boolean,
    val services: Boolean,
    val additionalResources: Boolean,
    val helpAndSupport: Boolean,
    val payment: Boolean,
    val linkAccount: Boolean,
    val customerServiceUrl: String?,
    val servicesUrl: String?,
    val webProfile: WebProfile
) : Parcelable {

    /**
     * categoryName is a display label only: parceling stores the constant's name, not
     * categoryName.
     */
    enum class Category(val categoryName: String) {
        COMMERCIAL("Commercial"),
        RESIDENTIAL("Residential"),
        INDUSTRIAL("Industrial")
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here needs the same change in createFromParcel, or
     * every later read is shifted.
     */
    override fun writeToParcel(out: Parcel, parcelFlags: Int) {
        with(out) {
            // A marker of 0 means null and 1 means a value follows; for example, a null id and a
            // present infoproAccountId write 0, 1, then the infopro id's own data.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                id.writeToParcel(this, parcelFlags)
            }
            if (infoproAccountId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                infoproAccountId.writeToParcel(this, parcelFlags)
            }
            if (odsAccountId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                odsAccountId.writeToParcel(this, parcelFlags)
            }
            if (riskCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                riskCode.writeToParcel(this, parcelFlags)
            }

            writeString(name)

            writeString(careOf)

            // Writes the constant name, such as "RESIDENTIAL", so that valueOf can restore it when
            // reading.
            if (category == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(category.name)
            }

            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(this, parcelFlags)
            }

            writeString(phoneNumber)
            // BigDecimal and LocalDate go through Java serialization, which can also carry null,
            // so they need no presence marker.
            writeSerializable(balanceDue)
            writeSerializable(nextInvoiceDate)

            // Each flag is written as 1 for true and 0 for false; reading treats any nonzero int
            // as true.
            writeInt(if (paperless) 1 else 0)
            writeInt(if (inactive) 1 else 0)
            writeInt(if (suspended) 1 else 0)
            writeInt(if (summaryRouting) 1 else 0)
            writeInt(if (serviceInterrupted) 1 else 0)
            writeInt(if (cola) 1 else 0)
            writeInt(if (services) 1 else 0)
            writeInt(if (additionalResources) 1 else 0)
            writeInt(if (helpAndSupport) 1 else 0)
            writeInt(if (payment) 1 else 0)
            writeInt(if (linkAccount) 1 else 0)
            writeString(customerServiceUrl)
            writeString(servicesUrl)
            // webProfile is non-null, so its name is written directly with no marker.
            writeString(webProfile.name)
        }
    }

    /**
     * Android finds this creator through the CREATOR name to rebuild accounts.
     */
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Kotlin evaluates these named arguments in the order written, which makes the reads
            // follow the same sequence as the writes.
            return Account(
                id = if (parcel.readInt() == 0) {
                    null
                } else {
                    AccountId.CREATOR.createFromParcel(parcel)
                },
                infoproAccountId = if (parcel.readInt() == 0) {
                    null
                } else {
                    InfoproAccountId.CREATOR.createFromParcel(parcel)
                },
                odsAccountId = if (parcel.readInt() == 0) {
                    null
                } else {
                    OdsAccountId.CREATOR.createFromParcel(parcel)
                },
                riskCode = if (parcel.readInt() == 0) {
                    null
                } else {
                    RiskCode.CREATOR.createFromParcel(parcel)
                },
                name = parcel.readString(),
                careOf = parcel.readString(),
                category = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The string read here is the constant name written by writeToParcel and must
                    // match one of the Category constants.
                    Category.valueOf(parcel.readString()!!)
                },
                address = if (parcel.readInt() == 0) {
                    null
                } else {
                    Address.CREATOR.createFromParcel(parcel)
                },
                phoneNumber = parcel.readString(),
                balanceDue = parcel.readSerializable() as BigDecimal?,
                nextInvoiceDate = parcel.readSerializable() as LocalDate?,
                paperless = parcel.readInt() != 0,
                inactive = parcel.readInt() != 0,
                suspended = parcel.readInt() != 0,
                summaryRouting = parcel.readInt() != 0,
                serviceInterrupted = parcel.readInt() != 0,
                cola = parcel.readInt() != 0,
                services = parcel.readInt() != 0,
                additionalResources = parcel.readInt() != 0,
                helpAndSupport = parcel.readInt() != 0,
                payment = parcel.readInt() != 0,
                linkAccount = parcel.readInt() != 0,
                customerServiceUrl = parcel.readString(),
                servicesUrl = parcel.readString(),
                webProfile = WebProfile.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Used by the framework to allocate typed arrays when unparceling lists.
         */
        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
