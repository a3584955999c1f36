/*
 * Creates a new Compose MutableState set to false on each call, so each caller gets its own
 * separate state.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PayRemainingBalanceRequestEnabled : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
