/*
 * Sealed base for SylaDor effects, so subclasses must be in this package and module.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.Effect

sealed class SylaDorEffect : Effect
