package com.galtetia.myresource.servicerequest.sylador.domain

import kotlinx.parcelize.Parcelize

/**
 * Confirm event of the missed pickup flow.
 */
@Parcelize
object Confirm : SylaDorEvent()
