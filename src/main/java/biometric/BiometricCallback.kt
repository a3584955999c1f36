// The login screen's biometric prompt callback: a recognised fingerprint signs in with the saved e-mail and password.
package biometric

import androidx.biometric.BiometricPrompt
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.login.domain.FingerprintAuthenticated
import com.galtetia.myresource.login.domain.LoginEvent
import io.reactivex.subjects.Subject

/**
 * Turns a successful biometric check into a FingerprintAuthenticated login event on the supplied
 * subject. Only the success callback is overridden, so errors and failed attempts keep the base
 * class's empty defaults and emit nothing.
 */
class BiometricCallback(
    private val emailStore: EmailStore,
    private val passwordStore: PasswordStore,
    private val rememberMeStore: RememberMeStore,
    private val eventSubject: Subject<LoginEvent>
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // orEmpty turns a missing saved e-mail into an empty string. Remember-me is the negation
        // of the stored disabled flag, so a store with disabled = false yields true.
        eventSubject.onNext(
            FingerprintAuthenticated(emailStore.get().orEmpty(), passwordStore.get(), !rememberMeStore.get().disabled)
        )
    }
}
