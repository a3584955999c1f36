package com.galtetia.myresource.signup.domain

/**
 * A data-free SignUpEffect singleton, compared by identity wherever it is handled.
 */
object ShowDashboard : SignUpEffect()
