// Tells whether the device can sign in with a fingerprint (implemented by login/data/FingerprintServiceImpl).
package com.galtetia.myresource.login.domain

interface FingerprintService {
    /**
     * Synchronous; the implementation asks BiometricManager again on every call.
     */
    fun isAvailable(): Boolean
}
