/*
 * Subclasses the Material TextInputLayout without changes, so layouts can refer to it through this
 * package.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.util.AttributeSet

class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
  com.google.android.material.textfield.TextInputLayout(context, attrs, defStyleAttr)
