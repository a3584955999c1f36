/*
 * Declares an empty marker interface for effect types, with no required members.
 */
package com.galtetia.myresource.common.domain

interface Effect
