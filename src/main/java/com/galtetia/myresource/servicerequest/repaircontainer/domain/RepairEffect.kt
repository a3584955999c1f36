/*
 * RepairEffect is the closed set of effects for the repair flow.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.Effect

sealed class RepairEffect : Effect
