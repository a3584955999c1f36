/*
 * Parcelable singleton event; the reducer answers it with logout effects only.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object LogoutTap : UpdateUserEvent(), Parcelable
