/*
 * Data-class SylaDorEffect bundling an address, a container and six string fields. None of them is
 * nullable, so every value must be supplied when it is built.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Container

internal data class ReportSylaDor(
    val address: Address,
    val contactMethod: String,
    val container: Container,
    val firstName: String,
    val email: String,
    val phone: String,
    val purchaseOrder: String,
    val comments: String
) : SylaDorEffect()
