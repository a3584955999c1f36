/*
 * Sealed effect with exactly one case, a stateless singleton instance.
 */
package com.galtetia.myresource.main.domain

sealed class ClosedEffect : SealedEffect() {
    object ClosedEffectInstance : ClosedEffect()
}
