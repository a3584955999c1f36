/*
 * Holds the screen state for adding a payment method: loading states for the user and the new
 * local payment method, the current account, per-field error flags for a bank-account form and a
 * credit-card form, and the previous screen. The model and both forms copy themselves to and from
 * an Android Parcel by hand. Each CREATOR must read fields in exactly the order writeToParcel
 * wrote them. A nullable value is stored as a presence int (0 or 1) followed by the value only
 * when present, and enums travel as their names and come back through valueOf.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.data.isNotSamsung
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Overrides writeToParcel and describeContents, so Model brings the Parcelable contract.
 * currentAccount and previousScreen have no defaults, so every construction must supply them.
 * hasDateInputType defaults to the imported isNotSamsung value when it is omitted.
 */
data class AddPaymentMethodModel(
    val userState: LoadingState<User> = LoadingState.Idle(),
    val paymentMethodState: LoadingState<PaymentMethod.Local> = LoadingState.Idle(),
    val currentAccount: Account,
    val bankAccount: BankAccount = BankAccount(),
    val creditCard: CreditCard = CreditCard(),
    val hasDateInputType: Boolean = isNotSamsung,
    val previousScreen: PreviousScreen,
) : Model {

    /**
     * State of the bank-account form. A null error field means that field currently has no error.
     * finished is a three-valued Boolean (null, false, true) and is therefore written as two ints
     * rather than one.
     */
    data class BankAccount(
        val inProgress: Boolean = false,
        val finished: Boolean? = null,
        val accountTypeError: Boolean = false,
        val firstNameError: NameError? = null,
        val lastNameError: NameError? = null,
        val accountHolderNameError: NameError? = null,
        val paymentNameError: Error? = null,
        val routingNumberError: Error? = null,
        val confirmRoutingNumberError: ConfirmError? = null,
        val accountNumberError: Error? = null,
        val confirmAccountNumberError: ConfirmError? = null,
        val bankNameError: Error? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Creator<BankAccount> = object : Creator<BankAccount> {
                // Mirrors writeToParcel field by field. For finished, the second readInt only runs
                // when the flag is non-zero: false is written as 1,0, and reading the flag 1 then
                // the 0 gives false. A flag of 0 consumes one int and yields null. The !! and
                // valueOf throw when the string is absent or not a constant's name, so a
                // misaligned read fails loudly rather than silently.
                override fun createFromParcel(parcel: Parcel) = BankAccount(
                    inProgress = parcel.readInt() != 0,
                    finished = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    accountTypeError = parcel.readInt() != 0,
                    firstNameError = if (parcel.readInt() == 0) null else NameError.valueOf(parcel.readString()!!),
                    lastNameError = if (parcel.readInt() == 0) null else NameError.valueOf(parcel.readString()!!),
                    accountHolderNameError = if (parcel.readInt() == 0) null else NameError.valueOf(parcel.readString()!!),
                    paymentNameError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    routingNumberError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    confirmRoutingNumberError = if (parcel.readInt() == 0) null else ConfirmError.valueOf(parcel.readString()!!),
                    accountNumberError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    confirmAccountNumberError = if (parcel.readInt() == 0) null else ConfirmError.valueOf(parcel.readString()!!),
                    bankNameError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                )

                // Required by Creator for building typed arrays; every slot starts null.
                override fun newArray(size: Int): Array<BankAccount?> = arrayOfNulls(size)
            }
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans take one int. Nullable fields take a flag int, plus the value when present. The
         * order here defines the wire layout that CREATOR depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (inProgress) 1 else 0)
            if (finished == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (finished) 1 else 0)
            }
            parcel.writeInt(if (accountTypeError) 1 else 0)
            // Enum errors are stored by constant name, so the reader resolves them with valueOf on
            // the matching enum type.
            if (firstNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(firstNameError.name)
            }
            if (lastNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(lastNameError.name)
            }
            if (accountHolderNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(accountHolderNameError.name)
            }
            if (paymentNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(paymentNameError.name)
            }
            if (routingNumberError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(routingNumberError.name)
            }
            if (confirmRoutingNumberError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(confirmRoutingNumberError.name)
            }
            if (accountNumberError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(accountNumberError.name)
            }
            if (confirmAccountNumberError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(confirmAccountNumberError.name)
            }
            if (bankNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(bankNameError.name)
            }
        }
    }

    /**
     * State of the credit-card form. The default earliestExpirationDate is computed when the
     * instance is built, as today plus one day, so a default instance built on the 10th holds the
     * 11th. address2Error and stateError are plain Booleans, unlike the other nullable error
     * enums.
     */
    data class CreditCard(
        val type: PaymentMethodsStore.CreditCardType? = null,
        val inProgress: Boolean = false,
        val finished: Boolean? = null,
        val earliestExpirationDate: LocalDate = LocalDate.now().plus(1, ChronoUnit.DAYS),
        val firstNameError: NameError? = null,
        val lastNameError: NameError? = null,
        val cardholderNameError: NameError? = null,
        val cardNumberError: Error? = null,
        val expirationDateError: FutureError? = null,
        val cvvError: Error? = null,
        val paymentNameError: Error? = null,
        val addressError: Error? = null,
        val address2Error: Boolean = false,
        val cityError: Error? = null,
        val stateError: Boolean = false,
        val zipCodeError: Error? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Creator<CreditCard> = object : Creator<CreditCard> {
                // Reads in the same order writeToParcel writes: type, inProgress, finished, the
                // date, then the errors. The date is read with readSerializable and cast. Because
                // the writer always writes a non-null LocalDate, the cast receives a real value.
                override fun createFromParcel(parcel: Parcel) = CreditCard(
                    type = if (parcel.readInt() == 0) null else PaymentMethodsStore.CreditCardType.valueOf(parcel.readString()!!),
                    inProgress = parcel.readInt() != 0,
                    finished = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    earliestExpirationDate = parcel.readSerializable() as LocalDate,
                    firstNameError = if (parcel.readInt() == 0) null else NameError.valueOf(parcel.readString()!!),
                    lastNameError = if (parcel.readInt() == 0) null else NameError.valueOf(parcel.readString()!!),
                    cardholderNameError = if (parcel.readInt() == 0) null else NameError.valueOf(parcel.readString()!!),
                    cardNumberError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    expirationDateError = if (parcel.readInt() == 0) null else FutureError.valueOf(parcel.readString()!!),
                    cvvError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    paymentNameError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    addressError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    address2Error = parcel.readInt() != 0,
                    cityError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                    stateError = parcel.readInt() != 0,
                    zipCodeError = if (parcel.readInt() == 0) null else Error.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // type is nullable, so it gets a presence flag before its name, just like the error
            // fields.
            if (type == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }
            parcel.writeInt(if (inProgress) 1 else 0)
            if (finished == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (finished) 1 else 0)
            }
            // LocalDate is not written as ints but through Java serialization. It sits between
            // finished and firstNameError on both the write and read sides.
            parcel.writeSerializable(earliestExpirationDate)
            if (firstNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(firstNameError.name)
            }
            if (lastNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(lastNameError.name)
            }
            if (cardholderNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(cardholderNameError.name)
            }
            if (cardNumberError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(cardNumberError.name)
            }
            if (expirationDateError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(expirationDateError.name)
            }
            if (cvvError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(cvvError.name)
            }
            if (paymentNameError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(paymentNameError.name)
            }
            if (addressError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(addressError.name)
            }
            // No presence flag here, because address2Error is non-null; it is a single 0/1 int, as
            // is stateError below.
            parcel.writeInt(if (address2Error) 1 else 0)
            if (cityError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(cityError.name)
            }
            parcel.writeInt(if (stateError) 1 else 0)
            if (zipCodeError == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(zipCodeError.name)
            }
        }
    }

    /**
     * Non-null and written by name at the end of the parcel, so it is always restored with
     * valueOf.
     */
    enum class PreviousScreen {
        AUTO_PAY,
        BILL_PAY,
        PAYMENT_METHODS,
        SCHEDULE_PICKUP
    }

    /**
     * These error enums are parcelled by name. Any name read back that is not among their
     * constants makes valueOf throw IllegalArgumentException.
     */
    enum class NameError {
        TOO_LONG,
        EMPTY,
        INVALID
    }

    enum class FutureError {
        FUTURE,
        EMPTY,
        INVALID
    }

    enum class Error {
        EMPTY,
        INVALID
    }

    enum class ConfirmError {
        CONFIRM,
        EMPTY,
        INVALID
    }

    companion object {
        /**
         * The outer CREATOR delegates to a named Creator class instead of an anonymous object.
         */
        @JvmField
        val CREATOR: Creator<AddPaymentMethodModel> = AddPaymentMethodModelCreator()
    }

    class AddPaymentMethodModelCreator : Creator<AddPaymentMethodModel> {
        /**
         * The two LoadingState values are read with readParcelable and this class's class loader,
         * because writeParcelable stored their concrete class names. The !! relies on the writer
         * never passing null. Account, BankAccount and CreditCard are read straight through their
         * CREATORs, with no class header, matching the direct writeToParcel calls.
         */
        override fun createFromParcel(parcel: Parcel) = AddPaymentMethodModel(
            userState = parcel.readParcelable<LoadingState<User>>(AddPaymentMethodModel::class.java.classLoader)!!,
            paymentMethodState = parcel.readParcelable<LoadingState<PaymentMethod.Local>>(AddPaymentMethodModel::class.java.classLoader)!!,
            currentAccount = Account.CREATOR.createFromParcel(parcel),
            bankAccount = BankAccount.CREATOR.createFromParcel(parcel),
            creditCard = CreditCard.CREATOR.createFromParcel(parcel),
            hasDateInputType = parcel.readInt() != 0,
            previousScreen = PreviousScreen.valueOf(parcel.readString()!!),
        )

        /**
         * Produces an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<AddPaymentMethodModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable prefixes each value with its class name, which lets the reader rebuild
        // the concrete LoadingState subclass.
        parcel.writeParcelable(userState, flags)
        parcel.writeParcelable(paymentMethodState, flags)
        // These nested objects write their fields inline without a class name, so the reader must
        // already know their types and read them in this same position.
        currentAccount.writeToParcel(parcel, flags)
        bankAccount.writeToParcel(parcel, flags)
        creditCard.writeToParcel(parcel, flags)
        // hasDateInputType takes one int and previousScreen its enum name; both are read last, in
        // this order.
        parcel.writeInt(if (hasDateInputType) 1 else 0)
        parcel.writeString(previousScreen.name)
    }
}
