/*
 * Open base type for effects, such as the idle-state effect dispatched by start.
 */
package com.galtetia.myresource.notifications.domain

import com.galtetia.myresource.common.domain.Effect

abstract class NotificationsEffect : Effect
