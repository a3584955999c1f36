/*
 * Holds a user's profile and their accounts, keyed by account id, and flattens it into an Android
 * Parcel field by field. The nested account type and the user each write their fields in a fixed
 * order. Before every nullable value they write an int flag, 0 for absent and 1 for present, and
 * their CREATOR objects read the same sequence back. On construction the accounts are sorted once:
 * the one matching the default id comes first, then the rest by name, and the first one becomes
 * the default account.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class User(
    val id: UserId,
    val firstName: String,
    val lastName: String,
    val partialAccounts: Map<AccountId, PartialAccount>,
    val emailAddress: EmailAddress,
    val primaryPhone: PhoneNumber?,
    val mobilePhone: PhoneNumber?,
    val role: Role,
    val linked: Boolean,
    val defaultCdhAccountId: CdhAccountId? = null,
) : Parcelable {
    data class PartialAccount(
        val id: AccountId,
        val cdhAccountId: CdhAccountId?,
        val infoproAccountId: InfoproAccountId?,
        val name: String,
        val category: String?,
        val balanceDue: BigDecimal?,
        val nextInvoiceDate: String?,
        val webProfile: String
    ) : Parcelable {
        /**
         * Field order here must match createFromParcel exactly; reordering either side shifts
         * every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                id.writeToParcel(this, flags)
                if (cdhAccountId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    cdhAccountId.writeToParcel(this, flags)
                }
                if (infoproAccountId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    infoproAccountId.writeToParcel(this, flags)
                }
                writeString(name)
                writeString(category)
                // The balance is written with Java serialization, so a null balance round-trips as
                // null.
                writeSerializable(balanceDue)
                writeString(nextInvoiceDate)
                writeString(webProfile)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PartialAccount> {
            override fun createFromParcel(parcel: Parcel): PartialAccount {
                // Reads the fields in the order writeToParcel wrote them; name and webProfile are
                // asserted non-null, so a null string there throws.
                return with(parcel) {
                    PartialAccount(
                        id = AccountId.CREATOR.createFromParcel(this),
                        cdhAccountId = if (readInt() == 0) null else CdhAccountId.CREATOR.createFromParcel(this),
                        infoproAccountId = if (readInt() == 0) null else InfoproAccountId.CREATOR.createFromParcel(this),
                        name = readString()!!,
                        category = readString(),
                        balanceDue = readSerializable() as BigDecimal?,
                        nextInvoiceDate = readString(),
                        webProfile = readString()!!,
                    )
                }
            }

            override fun newArray(size: Int): Array<PartialAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Computed once at construction, so copy() with a different defaultCdhAccountId re-sorts.
     * Example: default C2 with accounts B(C2) and A(C1) gives B then A.
     */
    val sortedPartialAccounts: List<PartialAccount> =
        sortedPartialAccounts(defaultCdhAccountId)
    /**
     * Null when the user has no accounts.
     */
    val defaultPartialAccount = sortedPartialAccounts.getOrNull(0)
    val nonOwner = role == Role.NONOWNER

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            id.writeToParcel(this, flags)
            writeString(firstName)
            writeString(lastName)
            // The count goes first so the reader knows how many key/value pairs follow.
            writeInt(partialAccounts.size)
            for (entry in partialAccounts) {
                entry.key.writeToParcel(out, flags)
                entry.value.writeToParcel(out, flags)
            }
            emailAddress.writeToParcel(this, flags)
            if (primaryPhone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                primaryPhone.writeToParcel(this, flags)
            }
            if (mobilePhone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                mobilePhone.writeToParcel(this, flags)
            }
            // Role travels as its enum name and is read back with valueOf, which throws if no
            // constant has that name.
            writeString(role.name)
            writeInt(if (linked) 1 else 0)
            if (defaultCdhAccountId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                defaultCdhAccountId.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return with(parcel) {
                User(
                    id = UserId.CREATOR.createFromParcel(this),
                    firstName = readString()!!,
                    lastName = readString()!!,
                    partialAccounts = mutableMapOf<AccountId, PartialAccount>().apply {
                        // Reads the count, then that many key/value pairs; a repeated key
                        // overwrites the earlier entry.
                        repeat(readInt()) {
                            put(
                                AccountId.CREATOR.createFromParcel(parcel),
                                PartialAccount.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    emailAddress = EmailAddress.CREATOR.createFromParcel(this),
                    primaryPhone = if (readInt() == 0) null else PhoneNumber.CREATOR.createFromParcel(this),
                    mobilePhone = if (readInt() == 0) null else PhoneNumber.CREATOR.createFromParcel(this),
                    role = Role.valueOf(readString()!!),
                    linked = readInt() != 0,
                    defaultCdhAccountId = if (readInt() == 0) null else CdhAccountId.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Sorts descending on a match flag, so matches come first; ties fall back to ascending name. When
 * defaultId is null, accounts without a cdh id count as matches: with X (no id) and A (C1), the
 * order is X, A.
 */
private fun User.sortedPartialAccounts(defaultId: CdhAccountId?) = partialAccounts.values
        .sortedWith(
                compareByDescending<User.PartialAccount> {
                    val cdhAccountId = it.cdhAccountId
                    if (cdhAccountId == null) defaultId == null
                    else defaultId != null && cdhAccountId.equals(defaultId)
                }
                        .thenBy(User.PartialAccount::name)
        )
