/*
 * Holds the state of a credit card form: the account, an optional existing card, the upsert
 * loading state, the card type, the earliest allowed expiry date, one error slot per input and the
 * screen to return to. writeToParcel writes every field in declaration order, and
 * CreditCardModelCreator must read them back in that exact order. Each nullable field gets a 0/1
 * int flag first, and enums travel as names that are turned back with valueOf.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.data.isNotSamsung
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Empty
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.payment.paymentmethod.domain.FormError
import com.galtetia.myresource.payment.paymentmethod.domain.PreviousScreen
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Only currentAccount and previousScreen lack defaults, so every construction must supply them;
 * all error slots start empty.
 */
data class CreditCardModel(
    val initialized: Boolean = false,
    val currentAccount: Account,
    val creditCard: PaymentMethod.Remote.CreditCard? = null,
    val upsertState: LoadingState<Empty> = LoadingState.Idle(),
    val type: Type = Type.UNKNOWN,
    val earliestExpirationDate: LocalDate = LocalDate.now().plus(1, ChronoUnit.DAYS),
    val hasDateInputType: Boolean = isNotSamsung,
    val firstNameError: FormError.Name? = null,
    val lastNameError: FormError.Name? = null,
    val cardholderNameError: FormError.Name? = null,
    val cardNumberError: FormError.Empty? = null,
    val expirationDateError: FormError.Future? = null,
    val cvvError: FormError.Empty? = null,
    val paymentNameError: FormError.Empty? = null,
    val addressError: FormError.Empty? = null,
    val address2Error: Boolean = false,
    val cityError: FormError.Empty? = null,
    val stateError: Boolean = false,
    val zipCodeError: FormError.Empty? = null,
    val previousScreen: PreviousScreen,
) : Model {
    /**
     * Parcelled by constant name, so renaming or removing a constant makes valueOf throw when
     * reading a parcel that holds the old name.
     */
    enum class Type {
        AMEX,
        DISCOVER,
        MASTERCARD,
        VISA,
        UNKNOWN
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (initialized) 1 else 0)
        // The account writes itself inline with no flag or class name, so the reader calls
        // Account.CREATOR at this same position.
        currentAccount.writeToParcel(out, flags)
        if (creditCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeParcelable(creditCard, flags)
        }
        // Non-null, so no flag; writeParcelable stores the concrete class, letting the reader
        // rebuild whichever LoadingState subtype was saved.
        out.writeParcelable(upsertState, flags)
        out.writeString(type.name)
        // LocalDate goes through Java serialization, so the reader casts readSerializable back to
        // LocalDate.
        out.writeSerializable(earliestExpirationDate)
        out.writeInt(if (hasDateInputType) 1 else 0)
        // Every nullable error uses this pattern: null writes just 0; a set error writes 1 and
        // then its enum name.
        if (firstNameError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(firstNameError.name)
        }
        if (lastNameError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(lastNameError.name)
        }
        if (cardholderNameError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cardholderNameError.name)
        }
        if (cardNumberError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cardNumberError.name)
        }
        if (expirationDateError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(expirationDateError.name)
        }
        if (cvvError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cvvError.name)
        }
        if (paymentNameError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(paymentNameError.name)
        }
        if (addressError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(addressError.name)
        }
        // Written as a bare 0/1 int with no name after it, unlike the nullable errors around it.
        out.writeInt(if (address2Error) 1 else 0)
        if (cityError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cityError.name)
        }
        out.writeInt(if (stateError) 1 else 0)
        if (zipCodeError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(zipCodeError.name)
        }
        out.writeString(previousScreen.name)
    }

    class CreditCardModelCreator : Parcelable.Creator<CreditCardModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates these arguments in source order, which mirrors writeToParcel;
            // moving one line shifts every later read onto another field's bytes.
            CreditCardModel(
                initialized = readInt() != 0,
                currentAccount = Account.CREATOR.createFromParcel(this),
                creditCard = if (readInt() == 0) null else readParcelable<PaymentMethod.Remote.CreditCard>(CreditCardModel::class.java.classLoader)!!,
                upsertState = readParcelable(CreditCardModel::class.java.classLoader)!!,
                type = Type.valueOf(readString()!!),
                earliestExpirationDate = readSerializable() as LocalDate,
                hasDateInputType = readInt() != 0,
                firstNameError = if (readInt() == 0) null else FormError.Name.valueOf(readString()!!),
                lastNameError = if (readInt() == 0) null else FormError.Name.valueOf(readString()!!),
                cardholderNameError = if (readInt() == 0) null else FormError.Name.valueOf(readString()!!),
                cardNumberError = if (readInt() == 0) null else FormError.Empty.valueOf(readString()!!),
                expirationDateError = if (readInt() == 0) null else FormError.Future.valueOf(readString()!!),
                cvvError = if (readInt() == 0) null else FormError.Empty.valueOf(readString()!!),
                paymentNameError = if (readInt() == 0) null else FormError.Empty.valueOf(readString()!!),
                addressError = if (readInt() == 0) null else FormError.Empty.valueOf(readString()!!),
                address2Error = readInt() != 0,
                cityError = if (readInt() == 0) null else FormError.Empty.valueOf(readString()!!),
                stateError = readInt() != 0,
                zipCodeError = if (readInt() == 0) null else FormError.Empty.valueOf(readString()!!),
                previousScreen = PreviousScreen.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CreditCardModel?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardModel> = CreditCardModelCreator()
    }
}
