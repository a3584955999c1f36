/*
 * Closed set of inputs to the sign-up reducer, and reduce matches each subclass.
 */
package com.galtetia.myresource.signup.domain

import com.galtetia.myresource.common.domain.Event

sealed class SignUpEvent : Event
