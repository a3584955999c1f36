/*
 * Shared base for the schedule effects, declared as an Effect.
 */
package com.galtetia.myresource.pickupschedule.domain

import com.galtetia.myresource.common.domain.Effect

abstract class ScheduleEffect : Effect
