/*
 * One shared RepairEffect value that carries no data.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

object RepairContainerLoading : RepairEffect()
