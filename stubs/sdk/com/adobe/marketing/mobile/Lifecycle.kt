// Stand-in for Adobe's mobile SDK Lifecycle extension (not served here); b registers it with MobileCore.
package com.adobe.marketing.mobile

object Lifecycle {

    @JvmStatic
    @Throws(InvalidInitException::class)
    fun b() = Unit
}
