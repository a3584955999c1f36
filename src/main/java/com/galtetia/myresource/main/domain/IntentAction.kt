/*
 * Wraps an Intent as a SealedEffect in two flavours, created and new, whose toString prints a
 * short prefix in place of the class name.
 */
package com.galtetia.myresource.main.domain

import android.content.Intent

sealed class IntentAction(private val initialIntent: Intent) : SealedEffect() {
    abstract val intent: Intent

    data class CreatedIntentAction(override val intent: Intent) : IntentAction(intent) {
        override fun toString(): String {
            return "Created(intent=$intent)"
        }
    }

    data class NewIntentAction(override val intent: Intent) : IntentAction(intent) {
        override fun toString(): String {
            return "New(intent=$intent)"
        }
    }
}
