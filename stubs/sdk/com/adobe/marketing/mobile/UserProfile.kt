// Stand-in for Adobe's mobile SDK UserProfile extension (not served here); b registers it with MobileCore.
package com.adobe.marketing.mobile

object UserProfile {

    @JvmStatic
    @Throws(InvalidInitException::class)
    fun b() = Unit
}
