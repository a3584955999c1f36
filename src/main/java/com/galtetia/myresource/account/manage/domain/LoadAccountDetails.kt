/*
 * A data-free ManageAccountEffect singleton; a `when` can match it without a type check.
 */
package com.galtetia.myresource.account.manage.domain

/**
 * The effect carries no arguments, so the same object serves every request it stands for.
 */
object LoadAccountDetails : ManageAccountEffect()
