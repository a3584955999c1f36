/*
 * Sealed root of the effects that the start and update functions dispatch.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Effect

sealed class EmailChangeEffect : Effect
