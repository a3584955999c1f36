package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.widget.ArrayAdapter
import com.galtetia.myresource.R

/**
 * The choices of a dropdown field, one plain row each.
 */
class SpinnerAdapter(context: Context, items: Array<String>) :
    ArrayAdapter<String>(context, R.layout.dropdown_item, items)
