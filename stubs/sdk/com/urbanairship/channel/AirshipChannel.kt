// Stand-in for the Airship push SDK's channel (not served here): the device's channel id.
package com.urbanairship.channel

class AirshipChannel(val id: String?)
