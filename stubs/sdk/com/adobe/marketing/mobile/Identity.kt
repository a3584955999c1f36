// Stand-in for Adobe's mobile SDK Identity extension (not served here); b registers it with MobileCore.
package com.adobe.marketing.mobile

object Identity {

    @JvmStatic
    @Throws(InvalidInitException::class)
    fun b() = Unit
}
