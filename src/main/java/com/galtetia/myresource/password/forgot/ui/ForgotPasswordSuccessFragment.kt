/*
 * Shows the confirmation screen after a reset request. Its only action is the back-to-login
 * button, which records the tap and then clears the whole back stack.
 */
package com.galtetia.myresource.password.forgot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.trackButtonTap
import com.galtetia.myresource.common.ui.ViewBindingFragment
import app.ui.binding.FragmentForgotPasswordSuccessBinding

class ForgotPasswordSuccessFragment : ViewBindingFragment<FragmentForgotPasswordSuccessBinding>() {
  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordSuccessBinding =
    FragmentForgotPasswordSuccessBinding::inflate


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.backToLoginButton.setOnClickListener {
      trackButtonTap(getString(R.string.back_to_login))
      // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack. If the
      // fragment is detached, fragmentManager is null and nothing is popped.
      fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }
}
