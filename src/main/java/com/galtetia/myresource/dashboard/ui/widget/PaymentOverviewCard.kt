/*
 * A Material card that inflates a service-detail layout into itself and mirrors four properties
 * onto its views. Each setter stores the value and then updates the matching view, so the views
 * change only when a property is assigned.
 */
package com.galtetia.myresource.dashboard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.ServiceDetailBinding
import com.google.android.material.card.MaterialCardView

class PaymentOverviewCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  val binding = ServiceDetailBinding.inflate(LayoutInflater.from(context), this)

  /**
   * The initializer does not run the setter, so secondaryButton keeps the layout's enabled state
   * until ableToPay is first assigned.
   */
  var ableToPay = false
    set(value) {
      field = value
      binding.secondaryButton.isEnabled = value
    }

  var accountName: String? = null
    set(value) {
      field = value
      binding.titleText.text = value
    }

  var accountNumber: String? = null
    set(value) {
      field = value
      binding.subtitleText.text = value
    }

  /**
   * Rendered in the layout's phoneText view.
   */
  var balanceDue: String? = null
    set(value) {
      field = value
      binding.phoneText.text = value
    }
}
