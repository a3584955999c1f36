// Asks the server to e-mail a password reset (implemented by password/forgot/data/ForgotPasswordServiceImpl).
package com.galtetia.myresource.password.forgot.domain

import com.galtetia.myresource.common.domain.Result
import io.reactivex.Single

/**
 * Sends a password-reset request for an e-mail and reports success or failure as a Result.
 */
interface ForgotPasswordService {
    fun requestPasswordReset(email: String): Single<Result<Unit>>
}
