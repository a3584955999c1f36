/*
 * Turns each LoadSettingsDetails request into a SettingsDetailsLoaded event that carries the
 * stored remember-me option and whether fingerprint is available. Saving goes the other way: a
 * SaveSettingsEffect writes its option straight into the store.
 */
package com.galtetia.myresource.settings.domain

import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.login.domain.FingerprintService
import io.reactivex.Observable
import io.reactivex.ObservableSource

fun createLoadSettingsDetailsHandler(
    rememberMeStore: RememberMeStore,
    fingerprintService: FingerprintService
): (Observable<LoadSettingsDetails>) -> ObservableSource<SettingsEvent> = { upstream ->
    upstream
        .map { loadSettingsDetails(rememberMeStore, fingerprintService, it) }
}

/**
 * Both values are read synchronously inside the map, on whatever thread the upstream emits.
 */
private fun loadSettingsDetails(
    rememberMeStore: RememberMeStore,
    fingerprintService: FingerprintService,
    it: LoadSettingsDetails
) = SettingsDetailsLoaded(
    rememberMeStore.get(),
    fingerprintService.isAvailable()
)

fun createUpdateRememberMeOptionHandler(rememberMeStore: RememberMeStore): (SaveSettingsEffect) -> Unit =
    { effect -> rememberMeStore.put(effect.option) }
