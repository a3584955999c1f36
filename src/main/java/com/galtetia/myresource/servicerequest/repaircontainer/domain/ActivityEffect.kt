/*
 * Carries the details of a repair request (service address, container, problem, contact method and
 * phone, comments) as a RepairEffect data value; its text form is labelled ShareConfirmation
 * rather than the class name.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.ServiceRequestStore

data class ActivityEffect(
    val serviceAddress: String,
    val container: String,
    val repairProblem: ServiceRequestStore.RepairProblem,
    val contactMethod: String,
    val contactPhone: String,
    val comments: String
) : RepairEffect() {
    override fun toString(): String {
        return "ShareConfirmation(serviceAddress=$serviceAddress, container=$container, repairProblem=$repairProblem, " +
            "contactMethod=$contactMethod, contactPhone=$contactPhone, comments=$comments)"
    }
}
