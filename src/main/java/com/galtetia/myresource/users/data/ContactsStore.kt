// Store of the account's users (contacts), implemented by ContactsStoreImpl.
package com.galtetia.myresource.users.data

import com.galtetia.myresource.common.domain.Contact
import com.galtetia.myresource.common.domain.ContactId
import com.galtetia.myresource.common.domain.Result
import io.reactivex.Single

interface ContactsStore {
    /**
     * Emits one AddResult. EmailTaken and Unknown are the two kinds of failure.
     */
    fun add(firstName: String, lastName: String, email: String, phoneNumber: String): Single<AddResult>

    /**
     * The refresh flag goes to the implementation unchanged. The list inside the Result may be
     * null.
     */
    fun get(refresh: Boolean): Single<Result<List<Contact>?>>

    fun remove(contactId: ContactId): Single<Result<List<Contact>?>>

    fun resendInvite(contactId: ContactId, name: String): Single<Result<*>>

    sealed class AddResult {
        object Success : AddResult()

        sealed class Failure : AddResult() {
            object EmailTaken : Failure()
            /**
             * The cause is optional and defaults to null, so Unknown() also compiles.
             */
            data class Unknown(val throwable: Throwable? = null) : Failure()
        }
    }
}
