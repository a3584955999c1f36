/*
 * A card holding a checklist of password rules inflated from CheckGroupBinding, with a show and
 * hide method for each row. The first through fourth checks map to length, lower case, special
 * characters and upper case, and labelView is the no-previous-passwords note.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.CheckGroupBinding

class PasswordValidationView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs,
    defStyleAttr) {

  /**
   * Passing this as the parent attaches the inflated rows directly to the card.
   */
  private val binding = CheckGroupBinding.inflate(LayoutInflater.from(context), this)

  fun hideLength() {
    // isInvisible keeps the row's space, so the other checks do not shift when it is hidden.
    binding.firstCheck.isInvisible = true
  }

  fun hideLowerCase() {
    binding.secondCheck.isInvisible = true
  }

  fun hideSpecialCharacters() {
    binding.thirdCheck.isInvisible = true
  }

  fun hideUpperCase() {
    binding.fourthCheck.isInvisible = true
  }

  fun showLength() {
    binding.firstCheck.isInvisible = false
  }

  fun showLowerCase() {
    binding.secondCheck.isInvisible = false
  }

  fun showNoPreviousPasswords() {
    // labelView uses isVisible and is only ever shown by this class.
    binding.labelView.isVisible = true
  }

  fun showSpecialCharacters() {
    binding.thirdCheck.isInvisible = false
  }

  fun showUpperCase() {
    binding.fourthCheck.isInvisible = false
  }
}
