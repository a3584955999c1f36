/*
 * Holds an access token, an id token, an optional refresh token and an expiry value, with
 * hand-written equality, hashing and text.
 */
package com.galtetia.myresource.common.domain

data class Tokens(
    val accessToken: AccessToken,
    val idToken: IdToken,
    val refreshToken: RefreshToken?,
    val expiresIn: Long,
) {
    /**
     * All four fields must match, and a null refreshToken equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Tokens -> if (accessToken != other.accessToken) {
                false
            } else if (idToken != other.idToken) {
                false
            } else if (refreshToken != other.refreshToken) {
                false
            } else {
                expiresIn == other.expiresIn
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + idToken.hashCode()
        // A null refreshToken adds 0, so hashes stay consistent with equals.
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        return 31 * result + expiresIn.hashCode()
    }

    /**
     * A null refreshToken prints as the word null.
     */
    override fun toString(): String {
        return "Tokens(accessToken=" +
            "$accessToken, idToken=$idToken," +
            " refreshToken=${refreshToken ?: "null"}" +
            ", expiresIn=$expiresIn)"
    }
}
