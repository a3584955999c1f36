// The settings loop's effects.
package com.galtetia.myresource.settings.domain

import com.galtetia.myresource.common.domain.RememberMeStore

sealed class SettingsEffect

/**
 * Sent once by init to load the stored option and fingerprint availability.
 */
object LoadSettingsDetails : SettingsEffect()

data class SaveSettingsEffect(val option: RememberMeStore.Option) : SettingsEffect()
