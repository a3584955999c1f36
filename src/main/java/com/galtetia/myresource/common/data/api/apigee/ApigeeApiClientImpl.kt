package com.galtetia.myresource.common.data.api.apigee

/**
 * Header name paired with the API_KEY value below.
 */
private const val HEADER_API_KEY = "x-api-key"
private const val API_KEY = "YOUR_API_KEY"
