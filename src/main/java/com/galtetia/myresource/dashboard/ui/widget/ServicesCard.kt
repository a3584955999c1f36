/*
 * A Material card that inflates a button-panel layout into itself and holds no other state;
 * callers reach its views through the public binding.
 */
package com.galtetia.myresource.dashboard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.ButtonPanelBinding
import com.google.android.material.card.MaterialCardView

class ServicesCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {

    val binding = ButtonPanelBinding.inflate(LayoutInflater.from(context), this)
}
