/*
 * Parcelable singleton event; reduce answers it with save effects only.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object SaveTap : UpdateUserEvent(), Parcelable
