/*
 * A labelled dropdown field built from an inflated layout, whose choices are Item objects showing
 * a label and carrying a typed value. updateItems installs a fresh adapter on the input field, and
 * setOnItemClick reads that adapter back at click time to hand the chosen item's value to the
 * caller. A click on the field opens the list, and setOnClick can add a caller action after that.
 * Hint, error and text pass straight through to the bound layout and field.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.DropdownFieldBinding
import com.galtetia.myresource.R

class TextInputSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  
  /**
   * Shows each item's label in the dropdown_item layout, whose root must be a TextView for the
   * cast below.
   */
  private class ItemsAdapter<T>(context: Context, items: List<Item<T>>) : ArrayAdapter<Item<T>>(context, R.layout.dropdown_item, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val item = getItem(position)!!
      // A recycled row is reused, so only its text changes.
      val view: View = convertView ?: LayoutInflater.from(parent.getContext())
          .inflate(R.layout.dropdown_item, parent, false)
      (view as TextView).text = item.label
      return view
    }
  }
  
  private val binding: DropdownFieldBinding = DropdownFieldBinding.inflate(LayoutInflater.from(context), this)

  init {
    binding.inputField.setOnClickListener { binding.inputField.showDropDown() }
  }

  /**
   * Replaces the listener set in init, so the dropdown is opened again here before the caller's
   * action runs.
   */
  fun setOnClick(onClick: () -> Unit) {
    binding.inputField.setOnClickListener {
      binding.inputField.showDropDown()
      onClick()
    }
  }

  fun <T> setOnItemClick(onItemClick: (T) -> Unit) {
    // The adapter is looked up on each click, so whichever list updateItems installed last is
    // used, and T must match that list's value type.
    binding.inputField.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, i, _ ->
      val adapter = adapterView.adapter as ItemsAdapter<T>
      val itemClicked = adapter.getItem(i)!!
      onItemClick(itemClicked.value)
    }
  }

  var hint: String?
    get() = binding.inputLayout.hint?.toString()
    set(value) {
      binding.inputLayout.hint = value
    }

  var error: String?
    get() = binding.inputLayout.error?.toString()
    set(value) {
      binding.inputLayout.error = value
    }

  var text: String?
    get() = binding.inputField.text?.toString()
    set(value) {
      // Passing false stops the new text from filtering the dropdown list.
      binding.inputField.setText(value, false)
    }

  fun <T> updateItems(items: List<Item<T>>) {
    binding.inputField.setAdapter(ItemsAdapter(context, items))
  }
  
  interface Item<T> {
    val label: String
    val value: T
  }
}
