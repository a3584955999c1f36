/*
 * Base fragment that inflates a ViewBinding in onCreateView and drops it in onDestroyView, so
 * subclasses may read binding only while the view exists.
 */
package com.galtetia.myresource.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {

  private var _binding: ViewBinding? = null
  @Suppress("UNCHECKED_CAST")
  protected val binding get() = _binding as B

  /**
   * Subclasses supply the generated inflate function; attachToParent is false because the fragment
   * manager adds the returned root itself.
   */
  abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = bindingInflater.invoke(inflater, container, false)
    return requireNotNull(_binding).root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
