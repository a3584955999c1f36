/*
 * RepairContainer is a repair effect that holds every value needed to file one container repair
 * request.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ServiceRequestStore

/**
 * All fields are non-null, so the address, container, problem and contact details must be settled
 * before this is built.
 */
data class RepairContainer(
    val address: Address,
    val contactMethod: String,
    val container: Container,
    val repairProblem: ServiceRequestStore.RepairProblem,
    val firstName: String,
    val email: String,
    val phone: String,
    val comments: String
) : RepairEffect()
