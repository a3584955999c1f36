/*
 * A Material card that inflates a service-summary layout into itself and exposes three text
 * properties. Each setter stores the value and immediately copies it into one bound view, so the
 * card always shows what was last assigned.
 */
package com.galtetia.myresource.dashboard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.ServiceSummaryBinding
import com.google.android.material.card.MaterialCardView

class AccountCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {

    val binding = ServiceSummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shown in the layout's valueText view, not titleText; assigning null clears the displayed
     * text.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.valueText.text = value
        }

    /**
     * Shown in the layout's titleText view.
     */
    var description: String? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var button: String? = null
        set(value) {
            field = value
            binding.actionButton.text = value
        }
}
