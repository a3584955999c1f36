/*
 * A data-less singleton event for the verify-email loop's update function.
 */
package com.galtetia.myresource.email.verify.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object Dismiss : VerifyEmailEvent()
