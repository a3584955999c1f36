/*
 * Text constants equal to the string forms of Boolean values.
 */
package com.galtetia.myresource.common.data.api.mr.model

const val TRUE = "true"
const val FALSE = "false"
