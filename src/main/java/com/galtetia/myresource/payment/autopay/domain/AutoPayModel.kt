/*
 * Keeps the auto-pay screen's state as an immutable Model whose default values form the starting
 * state, and lets it go through Android parcels. The details load through a LoadingState, and
 * UpdateAutoPayState records the result of the last update request. The other fields hold the
 * user's input: the chosen method, the start dates, an optional maximum amount with its error
 * flag, and a three-way balance choice. writeToParcel and CREATOR.createFromParcel read and write
 * the fields in one fixed order. Each UpdateAutoPayState subtype is a singleton whose own CREATOR
 * returns that same instance.
 */
package com.galtetia.myresource.payment.autopay.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.TOMORROW
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Both dates default to TOMORROW, so a new model starts with startDate equal to earliestStartDate;
 * no method is selected and no maximum amount is set.
 */
data class AutoPayModel(
    val autoPayDetailsState: LoadingState<AutoPayDetails> = LoadingState.Idle(),
    val updateAutoPayState: UpdateAutoPayState = UpdateAutoPayState.UnchangedState,
    val selectedPaymentMethod: PaymentMethod? = null,
    val earliestStartDate: LocalDate = TOMORROW,
    val startDate: LocalDate = TOMORROW,
    val maxPaymentAmount: BigDecimal? = null,
    val maxPaymentAmountError: Boolean = false,
    val payBalanceDue: PayBalanceDue? = null
) : Model {

    /**
     * Goes into the parcel by name and is read back with valueOf, so renaming a constant makes
     * restoring a parcel that holds the old name throw.
     */
    enum class PayBalanceDue {
        YES,
        NO,
        NO_CONFIRMED
    }

    /**
     * Every subtype is an object. writeParcelable records its class name, and readParcelable uses
     * that name to find the matching static CREATOR.
     */
    sealed class UpdateAutoPayState : Parcelable {
        /**
         * Groups the failure outcomes so code can match any failure with one FailedState check.
         */
        sealed class FailedState : UpdateAutoPayState() {
            object UnknownFailureState : FailedState() {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    // The 1 has no meaning as a value. It is the only payload, and
                    // createFromParcel must read exactly one int back to keep later fields
                    // aligned.
                    out.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<UnknownFailureState> = object : Parcelable.Creator<UnknownFailureState> {
                    override fun createFromParcel(parcel: Parcel): UnknownFailureState {
                        // Reads and drops the placeholder, then returns the singleton, so an
                        // equality or identity check still matches after a round trip.
                        parcel.readInt()
                        return UnknownFailureState
                    }

                    override fun newArray(size: Int): Array<UnknownFailureState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object NetworkFailureState : FailedState() {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    // Uses the same one-int layout as UnknownFailureState; the class name alone
                    // tells the failure kinds apart.
                    out.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<NetworkFailureState> = object : Parcelable.Creator<NetworkFailureState> {
                    override fun createFromParcel(parcel: Parcel): NetworkFailureState {
                        // Consumes the placeholder int so the next field starts at the correct
                        // position.
                        parcel.readInt()
                        return NetworkFailureState
                    }

                    override fun newArray(size: Int): Array<NetworkFailureState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object ValidationFailureState : FailedState() {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<ValidationFailureState> = object : Parcelable.Creator<ValidationFailureState> {
                    override fun createFromParcel(parcel: Parcel): ValidationFailureState {
                        parcel.readInt()
                        return ValidationFailureState
                    }

                    override fun newArray(size: Int): Array<ValidationFailureState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object ServerFailureState : FailedState() {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<ServerFailureState> = object : Parcelable.Creator<ServerFailureState> {
                    override fun createFromParcel(parcel: Parcel): ServerFailureState {
                        parcel.readInt()
                        return ServerFailureState
                    }

                    override fun newArray(size: Int): Array<ServerFailureState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object TimedOutState : FailedState() {

                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<TimedOutState> = object : Parcelable.Creator<TimedOutState> {
                    override fun createFromParcel(parcel: Parcel): TimedOutState {
                        parcel.readInt()
                        return TimedOutState
                    }

                    override fun newArray(size: Int): Array<TimedOutState?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        object UpdatedState : UpdateAutoPayState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Same placeholder layout; the singleton returned on reading keeps `is`/`==`
                // checks on UpdatedState working.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<UpdatedState> = object : Parcelable.Creator<UpdatedState> {
                override fun createFromParcel(parcel: Parcel): UpdatedState {
                    parcel.readInt()
                    return UpdatedState
                }

                override fun newArray(size: Int): Array<UpdatedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object CancelledState : UpdateAutoPayState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CancelledState> = object : Parcelable.Creator<CancelledState> {
                override fun createFromParcel(parcel: Parcel): CancelledState {
                    parcel.readInt()
                    return CancelledState
                }

                override fun newArray(size: Int): Array<CancelledState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object UnchangedState : UpdateAutoPayState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // UnchangedState is the default update state, so a fresh model writes this one-int
                // payload.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<UnchangedState> = object : Parcelable.Creator<UnchangedState> {
                override fun createFromParcel(parcel: Parcel): UnchangedState {
                    parcel.readInt()
                    return UnchangedState
                }

                override fun newArray(size: Int): Array<UnchangedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping any two reads would
     * decode the wrong field.
     */
    companion object CREATOR : Parcelable.Creator<AutoPayModel> {
        override fun createFromParcel(parcel: Parcel) =
            AutoPayModel(
                parcel.readParcelable<LoadingState<AutoPayDetails>>(AutoPayModel::class.java.classLoader) as LoadingState<AutoPayDetails>,
                parcel.readParcelable<UpdateAutoPayState>(AutoPayModel::class.java.classLoader) as UpdateAutoPayState,
                parcel.readParcelable(AutoPayModel::class.java.classLoader),
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PayBalanceDue.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<AutoPayModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(autoPayDetailsState, flags)
        out.writeParcelable(updateAutoPayState, flags)
        out.writeParcelable(selectedPaymentMethod, flags)
        out.writeSerializable(earliestStartDate)
        out.writeSerializable(startDate)
        // This may be null; writeSerializable accepts null, and the nullable cast on the reading
        // side handles it.
        out.writeSerializable(maxPaymentAmount)
        out.writeInt(if (maxPaymentAmountError) 1 else 0)
        // Writes a presence flag before the name, because valueOf cannot decode a missing value.
        if (payBalanceDue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(payBalanceDue.name)
        }
    }
}
