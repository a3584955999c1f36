package com.galtetia.myresource.common.data.api.mr

import events.BankNameChanged

interface AuthClient {
    /**
     * The generated toString prints every token, so logging a Tokens value exposes them.
     */
    data class Tokens(
        val access_token: String,
        val id_token: String,
        val refresh_token: String
    )

    /**
     * The generated toString includes the password, so keep instances out of logs.
     */
    data class Credentials(
        val username: String,
        val password: String
    )

    /**
     * As with Credentials, the password appears in toString output.
     */
    data class NameAndCredentials(
        val firstName: String,
        val lastName: String,
        val username: String,
        val password: String
    )

    data class RefreshToken(val token: String)
    data class Username(val username: String)

    fun login(credentials: Credentials): BankNameChanged
    fun logout(refreshToken: RefreshToken): BankNameChanged
    fun resetPassword(username: Username): BankNameChanged
    fun signUp(nameAndCredentials: NameAndCredentials): BankNameChanged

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
