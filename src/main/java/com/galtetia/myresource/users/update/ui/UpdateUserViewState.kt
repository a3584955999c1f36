/*
 * Holds the whole update user screen state and writes it to a Parcel by hand so it can be saved
 * and restored. The outer writeToParcel and the CREATOR's createFromParcel must handle the same
 * fields in the same order. Nested LoadingState and UpdateUserState values go through their own
 * Parcelable code via writeParcelable and readParcelable. Enums travel as their names, nullable
 * enums behind a presence flag, and booleans as ints.
 */
package com.galtetia.myresource.users.update.ui

import android.os.Parcel
import android.os.Parcelable

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.users.update.domain.UpdateUserModel

data class UpdateUserViewState(
    val mode: UpdateUserModel.Mode,
    val loadingUserState: LoadingState<ContactInformation>,
    val updateUserState: UpdateUserState,
    val newEmail: String?,
    val firstNameError: UpdateUserModel.FormError?,
    val lastNameError: UpdateUserModel.FormError?,
    val emailError: Boolean,
    val primaryPhoneError: Boolean,
    val mobilePhoneError: Boolean,
    val updateButtonText: String,
    val emailHintText: String,
) : Parcelable {
    /**
     * The outcome of a submit attempt; each case has its own CREATOR so the class name stored by
     * writeParcelable leads readParcelable back to the right case.
     */
    sealed class UpdateUserState : Parcelable {
        object IdleState : UpdateUserState() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Singletons carry no data; the placeholder int only has to be consumed again in
                // createFromParcel so the reads stay aligned.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<IdleState> = object : Parcelable.Creator<IdleState> {
                override fun createFromParcel(parcel: Parcel): IdleState {
                    parcel.readInt()
                    // Returns the existing instance rather than a new one, so identity checks
                    // against IdleState still hold after restore.
                    return IdleState
                }

                override fun newArray(size: Int): Array<IdleState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object SubmittingState : UpdateUserState() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SubmittingState> = object : Parcelable.Creator<SubmittingState> {
                override fun createFromParcel(parcel: Parcel): SubmittingState {
                    parcel.readInt()
                    return SubmittingState
                }

                override fun newArray(size: Int): Array<SubmittingState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object SuccessState : UpdateUserState() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SuccessState> = object : Parcelable.Creator<SuccessState> {
                override fun createFromParcel(parcel: Parcel): SuccessState {
                    parcel.readInt()
                    return SuccessState
                }

                override fun newArray(size: Int): Array<SuccessState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Error(val title: String?, val message: String) : UpdateUserState() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(message)
            }

            /**
             * Naming the companion CREATOR gives Error the static CREATOR field that Parcel lookup
             * needs.
             */
            companion object CREATOR : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    // Reads title then message in the order writeToParcel wrote them; a null
                    // message fails on !!.
                    return Error(parcel.readString(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The mode is stored as its enum name and rebuilt with valueOf, so renaming a constant
        // breaks restoring state saved under the old name.
        dest.writeString(mode.name)
        dest.writeParcelable(loadingUserState, flags)
        dest.writeParcelable(updateUserState, flags)
        dest.writeString(newEmail)
        // Each nullable form error is a flag followed by its name only when present: a null
        // firstNameError writes just 0, and the reader then skips the string and yields null.
        dest.writeInt(if (firstNameError != null) 1 else 0)
        firstNameError?.let { dest.writeString(it.name) }
        dest.writeInt(if (lastNameError != null) 1 else 0)
        lastNameError?.let { dest.writeString(it.name) }
        // Booleans are stored as 1 or 0 and read back as != 0.
        dest.writeInt(if (emailError) 1 else 0)
        dest.writeInt(if (primaryPhoneError) 1 else 0)
        dest.writeInt(if (mobilePhoneError) 1 else 0)
        dest.writeString(updateButtonText)
        dest.writeString(emailHintText)
    }

    companion object CREATOR : Parcelable.Creator<UpdateUserViewState> {
        override fun createFromParcel(parcel: Parcel): UpdateUserViewState {
            // Arguments are read by position in exactly the order writeToParcel wrote them;
            // reordering either side shifts every later field.
            return UpdateUserViewState(
                UpdateUserModel.Mode.valueOf(parcel.readString()!!),
                parcel.readParcelable<LoadingState<ContactInformation>>(UpdateUserViewState::class.java.classLoader)!!,
                parcel.readParcelable<UpdateUserState>(UpdateUserViewState::class.java.classLoader)!!,
                parcel.readString(),
                if (parcel.readInt() != 0) UpdateUserModel.FormError.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) UpdateUserModel.FormError.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UpdateUserViewState?> {
            return arrayOfNulls(size)
        }
    }
}
