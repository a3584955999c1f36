/*
 * Drives PhoneNumberTextWatcher through an EditText under Robolectric. Ten digits become the
 * dashed 3-3-4 form with the cursor at the end, four digits get a single dash after the third, and
 * a deletion is left unformatted. Each change is also passed to the watcher's callback.
 */
package com.galtetia.myresource.common.ui.text

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberTextWatcherTest {

    private fun phoneInput(seen: MutableList<String>) =
        EditText(ApplicationProvider.getApplicationContext()).apply {
            // The watcher gets the EditText so that it can rewrite its text, plus a callback that
            // collects every value it reports.
            addTextChangedListener(PhoneNumberTextWatcher(this) { seen += it })
        }

    @Test
    fun typedDigitsAreGroupedAsTheContactFormsShowThem() {
        val seen = mutableListOf<String>()
        val input = phoneInput(seen)
        input.setText("5551234567")
        assertEquals("555-123-4567", input.text.toString())
        assertEquals("555-123-4567", seen.last())
        assertEquals(input.text.length, input.selectionEnd)
    }

    @Test
    fun shortInputGetsOneDashAndDeletingIsLeftAlone() {
        val seen = mutableListOf<String>()
        val input = phoneInput(seen)
        input.setText("5551")
        assertEquals("555-1", input.text.toString())
        // Deleting the 1 from 555-1 leaves the trailing dash, so the watcher neither strips it nor
        // reformats on deletion.
        input.text.delete(4, 5)
        assertEquals("555-", input.text.toString())
        assertEquals("555-", seen.last())
    }
}
