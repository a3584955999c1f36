/*
 * Outcome of loading or saving the option: Success holds the value, while Error holds nothing.
 */
package com.galtetia.myresource.dordenex.domain

import kotlinx.parcelize.Parcelize

sealed class DordeNexOptionResult : DordeNexEvent(){
    @Parcelize
    data class Success(val dordeNex: Boolean): DordeNexOptionResult()

    @Parcelize
    object Error : DordeNexOptionResult()
}
