package com.galtetia.myresource.main.domain

abstract class MainUpdate {

    companion object {
        @JvmStatic
        fun update(model: MainModel): d9.f_2<MainModel, SealedEffect> {
            // Both branches return the model unchanged with exactly one effect.
            return if (model.isInitialized) {
                d9.f_2.c(model, setOf(ValidateSession))
            } else {
                d9.f_2.c(model, setOf(IntentAction.CreatedIntentAction(model.intent)))
            }
        }
    }

}
