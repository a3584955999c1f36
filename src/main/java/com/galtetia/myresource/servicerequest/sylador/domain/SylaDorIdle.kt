/*
 * A stateless SylaDorEffect singleton shared by all its uses.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

object SylaDorIdle : SylaDorEffect()
