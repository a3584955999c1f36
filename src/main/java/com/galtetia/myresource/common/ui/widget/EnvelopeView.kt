/*
 * A text view that shows a single icon glyph. Every constructor applies the fontAwesome typeface
 * and sets the text to the envelopeIcon string resource, so the icon appears whether the view is
 * built in code or inflated from XML.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galtetia.myresource.common.ui.fontAwesome
import com.galtetia.myresource.R.string as Strings

class EnvelopeView : AppCompatTextView {

  constructor(context: Context) : super(context) {
    typeface = fontAwesome(getContext())
    text = getContext().getString(Strings.envelopeIcon)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    typeface = fontAwesome(getContext())
    text = getContext().getString(Strings.envelopeIcon)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    typeface = fontAwesome(getContext())
    text = getContext().getString(Strings.envelopeIcon)
  }
}
