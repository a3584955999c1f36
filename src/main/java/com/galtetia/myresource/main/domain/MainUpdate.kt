/*
 * Picks the first effect for a model, leaving the model unchanged: ValidateSession once it is
 * initialized, otherwise a CreatedIntentAction built from the model's intent.
 */
package com.galtetia.myresource.main.domain

abstract class MainUpdate {

    companion object {
        @JvmStatic
        fun update(model: MainModel): com.spotify.mobius.First<MainModel, SealedEffect> {
            return if (model.initialized) {
                com.spotify.mobius.First.first(model, setOf(ValidateSession))
            } else {
                com.spotify.mobius.First.first(model, setOf(IntentAction.CreatedIntentAction(model.intent)))
            }
        }
    }

}
