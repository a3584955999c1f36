/*
 * Declares reactive operations to fetch notifications, mark them deleted or read, and clear them,
 * alongside a settable push source and an encrypted account id.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

interface NotificationsStore {
    /**
     * Either a Tmt source tied to account, site and container ids, or the single service-alert
     * object.
     */
    sealed class PushSource : Parcelable {
        @Parcelize
        data class Tmt(val accountId: OdsAccountId, val siteId: SiteId, val containerId: ContainerId) : PushSource()
        @Parcelize
        object ServiceAlert : PushSource()
    }

    fun get(refresh: Boolean = false): Single<Result<Notifications>>
    /**
     * One pair of deleted and read flags is given for the whole list.
     */
    fun update(notifications: List<Notification>, deleted: Boolean, read: Boolean): Single<Result<Unit>>
    fun clear(): Completable

    /**
     * Null when no push source is set.
     */
    var pushSource: PushSource?

    fun setEncryptedAccountId(encryptedAccountId: EncryptedAccountId): Completable
    fun clearEncryptedAccountId(): Completable
    val hasEncryptedAccountId: Boolean
}
