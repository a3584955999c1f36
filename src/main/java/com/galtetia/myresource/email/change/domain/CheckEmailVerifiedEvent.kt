/*
 * Payload-free screen event, which update answers by dispatching EmailChangeSubmitting without
 * changing the model.
 */
package com.galtetia.myresource.email.change.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object CheckEmailVerifiedEvent : EmailScreenEvent()
