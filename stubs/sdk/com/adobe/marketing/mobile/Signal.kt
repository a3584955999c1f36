// Stand-in for Adobe's mobile SDK Signal extension (not served here); b registers it with MobileCore.
package com.adobe.marketing.mobile

object Signal {

    @JvmStatic
    @Throws(InvalidInitException::class)
    fun b() = Unit
}
