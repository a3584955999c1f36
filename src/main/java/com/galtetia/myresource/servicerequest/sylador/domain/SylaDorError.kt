/*
 * A data-free SylaDorEffect singleton, so it compares equal only to itself.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

object SylaDorError : SylaDorEffect()
