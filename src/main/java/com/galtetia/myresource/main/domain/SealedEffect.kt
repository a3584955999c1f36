/*
 * Abstract base that the effect types here extend to implement Effect.
 */
package com.galtetia.myresource.main.domain

import com.galtetia.myresource.common.domain.Effect

abstract class SealedEffect : Effect
