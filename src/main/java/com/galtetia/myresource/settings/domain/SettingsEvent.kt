// The settings loop's events.
package com.galtetia.myresource.settings.domain

import com.galtetia.myresource.common.domain.Event
import com.galtetia.myresource.common.domain.RememberMeStore
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so update's when covers every event without an else branch.
 */
sealed class SettingsEvent : Event

/**
 * fingerprintAvailable becomes the model's rememberMeVisible.
 */
@Parcelize
data class SettingsDetailsLoaded(val option: RememberMeStore.Option, val fingerprintAvailable: Boolean) : SettingsEvent()

/**
 * Emitted when the user picks an option; update saves it right away.
 */
@Parcelize
data class RememberMeOptionSelected(val option: RememberMeStore.Option) : SettingsEvent()
