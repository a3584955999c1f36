/*
 * A SylaDorEffect singleton carrying no data; the same instance serves every use.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

object SylaDorLoading : SylaDorEffect()
