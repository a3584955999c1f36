/*
 * Abstract base that reminder effects extend so they count as an Effect.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.common.domain.Effect

abstract class ReminderEffect : Effect
