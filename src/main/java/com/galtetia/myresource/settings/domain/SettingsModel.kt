// The settings screen's model: the remember-me option and whether fingerprint sign-in can be offered.
package com.galtetia.myresource.settings.domain

import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.RememberMeStore
import kotlinx.parcelize.Parcelize

/**
 * The defaults show an EMPTY option and hide remember-me until SettingsDetailsLoaded arrives.
 * Parcelize lets BaseFragment save the model in the Bundle across recreation.
 */
@Parcelize
data class SettingsModel(
    val option: RememberMeStore.Option = RememberMeStore.Option.EMPTY,
    val rememberMeVisible: Boolean = false
) : Model
