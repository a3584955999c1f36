// The settings loop's init and update.
package com.galtetia.myresource.settings.domain

import com.spotify.mobius.First
import com.spotify.mobius.Next

/**
 * Keeps the model as given and asks for the stored details once, when the loop starts.
 */
fun init(model: SettingsModel): First<SettingsModel, SettingsEffect> = First.first(model, setOf(LoadSettingsDetails))

/**
 * A picked option shows in the model at once, and the save runs as an effect. Loaded details
 * overwrite both fields without any effect.
 */
fun update(model: SettingsModel, event: SettingsEvent): Next<SettingsModel, SettingsEffect> =
    when (event) {
        is SettingsDetailsLoaded -> Next.next(model.copy(option = event.option, rememberMeVisible = event.fingerprintAvailable))
        is RememberMeOptionSelected -> Next.next(model.copy(option = event.option), setOf(SaveSettingsEffect(event.option)))
    }
