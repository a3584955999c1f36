// Stand-in for Adobe's mobile SDK Analytics extension (not served here); d registers it with MobileCore.
package com.adobe.marketing.mobile

object Analytics {

    @JvmStatic
    @Throws(InvalidInitException::class)
    fun d() = Unit
}
