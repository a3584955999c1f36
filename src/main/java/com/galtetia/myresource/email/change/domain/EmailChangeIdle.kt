package com.galtetia.myresource.email.change.domain

/**
 * A data-free EmailChangeEffect singleton, so a `when` can match it by identity.
 */
object EmailChangeIdle : EmailChangeEffect()
