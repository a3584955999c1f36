/*
 * Gives a checkable text view a fixed background drawable and a text color state list from app
 * resources, applied in every constructor overload.
 */
package com.galtetia.myresource.dordenex.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.galtetia.myresource.common.ui.widget.CheckableTextView

import com.galtetia.myresource.R.drawable as DrawableIds
import com.galtetia.myresource.R.color as ColorIds

class ReminderDayCheckBox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CheckableTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so these values replace any background or text color
     * set through XML attributes.
     */
    init {
        background = ContextCompat.getDrawable(context, DrawableIds.reminderDayBackground)
        setTextColor(ContextCompat.getColorStateList(context, ColorIds.reminderDayText))
    }

}
