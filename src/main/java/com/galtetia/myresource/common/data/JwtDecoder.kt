/*
 * Turns a JWT id token into IdToken.Decoded by Base64url-decoding its payload segment and
 * streaming the JSON with Moshi's JsonReader. Top-level claims, and fields inside any object whose
 * key ends in app_metadata or user_metadata, are copied into locals, and every other value is
 * skipped. Once the object is closed, any missing required claim raises JsonDataException;
 * otherwise the locals fill the decoded token.
 */
package com.galtetia.myresource.common.data

import android.util.Base64
import com.galtetia.myresource.common.domain.IdToken
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okio.Buffer

class JwtDecoder : (String) -> IdToken.Decoded {
    override fun invoke(idToken: String): IdToken.Decoded {
        // Index 1 is the payload between the first and second dots, so the header and signature
        // are ignored and the signature is not checked. A token with no dot throws
        // IndexOutOfBoundsException.
        val body = idToken.split('.')[1]
        val stringBody = String(Base64.decode(body, Base64.URL_SAFE), Charsets.UTF_8)
        return JsonReader.of(Buffer().writeUtf8(stringBody)).toDecodedIdToken()
    }

    private fun JsonReader.toDecodedIdToken(): IdToken.Decoded {
        var email = ""
        var emailVerified: Boolean? = null
        var fisUsername: String? = null
        var userType: String? = null
        var cdhId: String? = null
        var cdhContactProfileId: String? = null
        var firstName = ""
        var lastName = ""
        var userId = ""
        // -1 marks exp as absent. Like an empty email, an empty sub and a null email_verified, it
        // is checked after the whole object is read.
        var expirationSeconds = -1L
        var defaultAccount: String? = null
        var defaultPaymentMethodId: String? = null

        beginObject()

        while (hasNext()) {
            val nextName = nextName()
            // A key that appears twice keeps its last value, since each case simply reassigns the
            // local.
            when (nextName) {
                "exp" -> expirationSeconds = nextLong()
                "sub" -> userId = nextString()
                "email" -> email = nextString()
                "email_verified" -> emailVerified = nextBoolean()
                // Metadata claims may carry a namespace in front of their name.
                else -> when {
                    nextName.endsWith("app_metadata") -> {
                        // The nested object is read to its end with unknown keys skipped, which
                        // leaves the reader on the next top-level name.
                        beginObject()
                        while (hasNext()) {
                            when (nextName()) {
                                "fis_username" -> fisUsername = nextString()
                                "user_type" -> userType = nextString()
                                "cdh_id" -> cdhId = nextString()
                                "cdh_contact_profile_id" -> cdhContactProfileId = nextString()
                                else -> skipValue()
                            }
                        }

                        endObject()
                    }

                    nextName.endsWith("user_metadata") -> {
                        beginObject()

                        while (hasNext()) {
                            when (nextName()) {
                                "first_name" -> firstName = nextString()
                                "last_name" -> lastName = nextString()
                                "default_account" -> defaultAccount = nextString()
                                "defaultPaymentMethodId" -> defaultPaymentMethodId = nextString()
                                else -> skipValue()
                            }
                        }

                        endObject()
                    }

                    else -> skipValue()
                }
            }
        }

        endObject()

        // Metadata fields are optional: those strings may stay null, and first and last name
        // default to empty. For example, a payload with email, sub and exp but no email_verified
        // fails here.
        if (email.isEmpty() ||
            emailVerified == null ||
            userId.isEmpty() ||
            expirationSeconds == -1L
        ) {
            throw JsonDataException("missing required field")
        } else {
            return IdToken.Decoded(
                email = email,
                email_verified = emailVerified,
                app_metadata = IdToken.Decoded.AppMetadata(
                    fis_username = fisUsername,
                    user_type = userType,
                    cdh_id = cdhId,
                    cdh_contact_profile_id = cdhContactProfileId
                ),
                user_metadata = IdToken.Decoded.UserMetadata(
                    first_name = firstName,
                    last_name = lastName,
                    default_account = defaultAccount,
                    defaultPaymentMethodId = defaultPaymentMethodId
                ),
                user_id = userId,
                exp = expirationSeconds
            )
        }
    }
}
