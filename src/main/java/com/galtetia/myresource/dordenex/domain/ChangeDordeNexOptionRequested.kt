/*
 * Parcelable event carrying the Boolean option value the user requested.
 */
package com.galtetia.myresource.dordenex.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeDordeNexOptionRequested(
    val dordeNex: Boolean
) : DordeNexEvent()
