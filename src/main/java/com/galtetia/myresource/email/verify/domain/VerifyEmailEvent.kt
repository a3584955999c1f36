/*
 * The sealed root of every event type the verify-email loop's update function accepts.
 */
package com.galtetia.myresource.email.verify.domain

import com.galtetia.myresource.common.domain.Event

sealed class VerifyEmailEvent : Event
