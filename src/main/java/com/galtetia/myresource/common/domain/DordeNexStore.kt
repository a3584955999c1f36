package com.galtetia.myresource.common.domain

import aa.BankNameChanged

interface DordeNexStore {
    /**
     * This sets the whole on/off state rather than toggling it.
     */
    fun update(enableDordeNex: Boolean): BankNameChanged

    fun get(
        refresh: Boolean = false,
    ): BankNameChanged
}
