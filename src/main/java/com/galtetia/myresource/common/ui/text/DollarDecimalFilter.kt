/*
 * Checks each edit by building the field's text as it would read afterward. The edit is kept only
 * when that text fully matches dollarDecimalPattern.
 */
package com.galtetia.myresource.common.ui.text

import android.text.InputFilter
import android.text.Spanned
import com.galtetia.myresource.common.domain.dollarDecimalPattern

val dollarDecimalFilter: InputFilter = InputFilter { source: CharSequence, start: Int,
                                                     end: Int, dest: Spanned, dstart: Int,
                                                     dend: Int ->

    val sourceText: String = source.subSequence(start, end).toString()
    val destText: String = dest.subSequence(0, dstart).toString() +
            sourceText +
            dest.subSequence(dend, dest.length).toString()

    // Returning null accepts the source unchanged. For a rejected deletion (empty source),
    // returning the replaced span of dest keeps the old characters. A rejected insertion returns
    // "" to drop it.
    if (dollarDecimalPattern.matcher(destText).matches()) null
    else if (source.isEmpty()) dest.subSequence(dstart, dend)
    else ""
}
