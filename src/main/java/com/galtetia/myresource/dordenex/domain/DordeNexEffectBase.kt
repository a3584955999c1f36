/*
 * Common supertype for this feature's effects; LoadReminder extends it, and the reminder
 * initializer uses it as its effect type.
 */
package com.galtetia.myresource.dordenex.domain

import com.galtetia.myresource.common.domain.Effect

abstract class DordeNexEffectBase : Effect
