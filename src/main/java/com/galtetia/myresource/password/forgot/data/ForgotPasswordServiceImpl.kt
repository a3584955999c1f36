// ForgotPasswordService against the MR API's reset-password call (AuthClient).
package com.galtetia.myresource.password.forgot.data

import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordService
import io.reactivex.Single

/**
 * Requests a reset e-mail and folds every outcome into a Result, so the returned Single never
 * errors.
 */
class ForgotPasswordServiceImpl(private val authClient: AuthClient) : ForgotPasswordService {
    /**
     * A non-successful response gives Result.Error with no cause, while a thrown error gives
     * Result.Error carrying that throwable.
     */
    override fun requestPasswordReset(email: String): Single<Result<Unit>> =
        authClient.resetPassword(AuthClient.Username(email))
            .map<Result<Unit>> { if (it.isSuccessful) Result.Success(Unit) else Result.Error() }
            .onErrorReturn { Result.Error(it) }
}
