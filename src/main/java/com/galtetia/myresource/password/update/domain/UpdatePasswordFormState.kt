/*
 * Base for update-password form states, typed as that loop's effects.
 */
package com.galtetia.myresource.password.update.domain

abstract class UpdatePasswordFormState protected constructor() : UpdatePasswordEffect()
