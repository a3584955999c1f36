/*
 * Implements the AuthService contract, declaring login as a Single of Tokens and logout as a
 * Completable.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.AuthService
import com.galtetia.myresource.common.domain.Tokens
import io.reactivex.Completable
import io.reactivex.Single

class AuthServiceImpl : AuthService {
    override fun login(): Single<Tokens> {
        TODO("Not yet implemented")
    }

    override fun logout(): Completable {
        TODO("Not yet implemented")
    }
}
