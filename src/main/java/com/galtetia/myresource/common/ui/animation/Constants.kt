/*
 * Shared animation values: alpha and scale are zero when hidden and one when shown.
 */
package com.galtetia.myresource.common.ui.animation

const val ZERO = 0f
const val ONE = 1f
const val TWO = 2f

const val HIDE_ALPHA = ZERO
const val SHOW_ALPHA = ONE
const val HIDE_SCALE = ZERO
const val SHOW_SCALE = ONE

const val ALPHA_DURATION = 100L
const val SCALE_DURATION = 250L
