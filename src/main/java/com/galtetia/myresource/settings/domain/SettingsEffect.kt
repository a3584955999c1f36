// The settings loop's effects (SettingsModule names the load effect LoadSettingsDetails, its handler FingerprintEffect).
package com.galtetia.myresource.settings.domain

import com.galtetia.myresource.common.domain.RememberMeStore

sealed class SettingsEffect

object FingerprintEffect : SettingsEffect()
typealias LoadSettingsDetails = FingerprintEffect

data class SaveSettingsEffect(val option: RememberMeStore.Option) : SettingsEffect()
