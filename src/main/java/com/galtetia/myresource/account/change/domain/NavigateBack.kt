/*
 * Event for leaving the screen; where it goes depends on model.previousScreen.
 */
package com.galtetia.myresource.account.change.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object NavigateBack : ChangeAccountEvent(), Parcelable
