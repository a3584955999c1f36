/*
 * Maps profile code strings to WebProfile constants.
 */
package com.galtetia.myresource.common.domain

enum class WebProfile(val profile: String) {
    AS1("1"),
    AS2("2"),
    AS3("3"),
    AS4("4");

    companion object {
        /**
         * There is no AS3 branch: "3" and any unmatched string, such as "7", fall through to AS3.
         */
        fun fromString(profileString: String): WebProfile = when (profileString) {
            AS1.profile -> AS1
            AS2.profile -> AS2
            AS4.profile -> AS4
            else -> AS3
        }
    }
}
