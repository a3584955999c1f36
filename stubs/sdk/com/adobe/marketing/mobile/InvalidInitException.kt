// Stand-in for Adobe's mobile SDK (not served here): thrown when an extension cannot register.
package com.adobe.marketing.mobile

class InvalidInitException : Exception()
