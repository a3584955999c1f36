package com.galtetia.myresource.servicerequest.sylador.domain

import kotlinx.parcelize.Parcelize

/**
 * Cancel event of the missed pickup flow.
 */
@Parcelize
object Cancel : SylaDorEvent()
