/*
 * Declares authentication calls that each return an RxJava Single of a raw retrofit2 Response, so
 * callers see the HTTP status as well as the body. Nested data classes are the call arguments and
 * response payloads: login and sign-up wrap their payload in Wrapper.
 */
package com.galtetia.myresource.common.data.api.mr

import com.galtetia.myresource.common.data.api.mr.model.response.wrapper.Wrapper
import io.reactivex.Single
import retrofit2.Response

interface AuthClient {
    data class Tokens(
        val access_token: String,
        val id_token: String,
        val refresh_token: String
    )

    data class Credentials(
        val username: String,
        val password: String
    )

    data class NameAndCredentials(
        val firstName: String,
        val lastName: String,
        val username: String,
        val password: String
    )

    data class RefreshToken(val token: String)
    data class Username(val username: String)

    fun login(credentials: Credentials): Single<Response<Wrapper<Tokens>>>
    /**
     * The body is typed as Any, so callers get no parsed payload and can rely only on the Response
     * status.
     */
    fun logout(refreshToken: RefreshToken): Single<Response<Any>>
    fun resetPassword(username: Username): Single<Response<Any>>
    fun signUp(nameAndCredentials: NameAndCredentials): Single<Response<Wrapper<SignUpComplete>>>

    data class SignUpComplete(
        val _id: String,
        val email_verified: Boolean,
        val email: String,
        val user_metadata: UserMetadata
    )

    data class UserMetadata(
        val first_name: String,
        val last_name: String,
        val name: String
    )
}
