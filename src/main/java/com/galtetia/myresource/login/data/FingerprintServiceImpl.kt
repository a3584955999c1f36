// FingerprintService through AndroidX Biometric: available when a biometric is enrolled and usable.
package com.galtetia.myresource.login.data

import android.content.Context
import androidx.biometric.BiometricManager
import com.galtetia.myresource.login.domain.FingerprintService

class FingerprintServiceImpl(private val context: Context) : FingerprintService {
    /**
     * BIOMETRIC_WEAK accepts any enrolled biometric of weak class or stronger; every status other
     * than BIOMETRIC_SUCCESS, such as no hardware or none enrolled, reads as unavailable.
     */
    override fun isAvailable(): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
}
