package com.galtetia.myresource.common.domain

import io.reactivex.Completable as a_2
import io.reactivex.Single as r_2
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

interface NotificationsStore {
    /**
     * Origin of a push: Tmt names one account, site and container; ServiceAlert carries no data.
     */
    sealed class PushSource : Parcelable {
        @Parcelize
        data class Tmt(val accountId: OdsAccountId, val siteId: SiteId, val containerId: ContainerId) : PushSource()
        @Parcelize
        object ServiceAlert : PushSource()
    }

    fun get(refresh: Boolean = false): r_2<Result<Notifications>>
    fun update(notifications: List<Notification>, deleted: Boolean, read: Boolean): r_2<Result<Unit>>
    fun clear(): a_2

    var pushSource: PushSource?

    fun setEncryptedAccountId(encryptedAccountId: EncryptedAccountId): a_2
    fun clearEncryptedAccountId(): a_2
    /**
     * Tells whether an encrypted account id is currently stored.
     */
    val hasEncryptedAccountId: Boolean
}
