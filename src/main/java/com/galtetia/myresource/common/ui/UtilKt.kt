/*
 * Collects small Android helpers used across screens: address formatting, fragment navigation with
 * shared animations and back-stack names, opening a browser, the dialer and a date picker, text
 * and password field tweaks, and a bridge from SavedStateHandle to StateFlow. navigateTo names
 * each back-stack entry after its reified fragment type, and popTo pops by that same name, so both
 * calls must use the same type.
 */
package com.galtetia.myresource.common.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Browser
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.isNotNumeric
import com.galtetia.myresource.main.ui.MainActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import com.galtetia.myresource.R

private const val FONT_AWESOME = "fonts/fontawesome-webfont.ttf"

/**
 * Builds a multi-line label: line1, then line2 on its own line when non-empty, then city, state
 * and zip; e.g. "1 Main", "", "Austin", "TX", "78701" gives "1 Main\nAustin, TX 78701".
 */
fun Address.display(): String =
  buildString {
    val addressWithTwoLines = line2?.let { line2 ->
      if (line2.isNotEmpty()) {
        "${line1}\n$line2"
      } else {
        line1
      }
    } ?: line1
    append(addressWithTwoLines)
    append("\n$city, $state ")
    append(zipCode)
  }

/**
 * Unwraps the ContextWrapper chain until it reaches MainActivity; any other activity or a plain
 * context ends the walk with null.
 */
fun Context.findActivity(): FragmentActivity? {
  if (this is MainActivity) {
    return this
  }
  if (this is ContextWrapper) {
    return baseContext.findActivity()
  }
  return null
}

/**
 * Loads the icon font from the app assets; each call creates a new Typeface.
 */
fun fontAwesome(context: Context): Typeface =
  Typeface.createFromAsset(context.assets, FONT_AWESOME)

/**
 * Joins the address on one line and leaves out empty optional parts; e.g. "1 Main", "Apt 2",
 * "Austin", "TX", "78701", "1234" gives "1 Main Apt 2, Austin, TX 78701-1234", and with no line2
 * it starts "1 Main, Austin".
 */
fun Address.formatSingleLine(): String =
  buildString {
  append(line1)
  //line2
  line2?.takeIf { it.isNotEmpty() }?.let {
    append(" $it, ")
  } ?: append(", ")

  //city
  append(city)

  //state and zip
  state?.takeIf { it.isNotEmpty() }
    ?.let { append(", ${it}") }
  zipCode?.takeIf { it.isNotEmpty() }
    ?.let { append(" $it") }
  zipSuffix?.takeIf { it.isNotEmpty() }
    ?.let { append("-$it") }
}

// Mirrors the saved-state LiveData into a StateFlow and writes flow values back into it.
fun <T> SavedStateHandle.getStateFlow (
  scope: CoroutineScope,
  key: String,
  initialValue: T,
  dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
): MutableStateFlow<T> {
  // The LiveData holds the saved value, and the observer receives it as soon as it is registered,
  // so the flow takes the stored value rather than staying at initialValue.
  val liveData = getLiveData(key, initialValue)
  val retFlow = MutableStateFlow(initialValue)
  val observer = Observer<T> { newValue ->
    retFlow.value = newValue
  }
  // observeForever has no lifecycle owner, so the observer stays registered until the catch branch
  // removes it; LiveData requires this call to run on the main thread.
  liveData.observeForever(observer)

  retFlow.catch {
    withContext(dispatcher) { liveData.removeObserver(observer) }
  }.onEach { value ->
    withContext(dispatcher) {
      // Skipping equal values breaks the loop: writing the LiveData fires the observer, which sets
      // the flow back to the same value.
      if (liveData.value != value) {
        liveData.value = value
      }
    }
  }.launchIn(scope)

  return retFlow
}
/**
 * Turns each given substring of the current text into a clickable span that runs its listener;
 * only the first occurrence of each substring is linked.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
  val spannableString = SpannableString(this.text)
  for (link in links) {
    val clickableSpan = object : ClickableSpan() {
      override fun onClick(view: View) {
        // Resets the selection to the start so the tapped link does not stay highlighted.
        Selection.setSelection((view as TextView).text as Spannable, 0)
        view.invalidate()
        link.second.onClick(view)
      }
    }
    val startIndexOfLink = this.text.toString().indexOf(link.first)
    spannableString.setSpan(
      clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
  // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but never
  // respond.
  this.movementMethod = LinkMovementMethod.getInstance()
  this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Replaces the container's contents with a new fragment; the reified T only supplies the
 * back-stack name, which popTo<T> later looks up, and any other AnimationType adds no custom
 * animation.
 */
inline fun <reified T: Fragment> FragmentManager.navigateTo(
  animationType: AnimationType = AnimationType.FADE,
  addToBackStack: Boolean = true,
  createFragment: () -> Fragment
) {
  commit {
    when(animationType) {
      AnimationType.FADE -> setFadeAnimations()
      AnimationType.SLIDE -> setSlideAnimations()
      else -> {}
    }
    replace(R.id.container, createFragment())
    if (addToBackStack) {
      addToBackStack(T::class.simpleName)
    }
    setReorderingAllowed(true)
  }
}

private fun String.nullIfEmpty(): String? = takeIf { it.isNotEmpty() }

fun openExternalUrl(context: Context?, url: String) {
  if (context != null) {
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      // Passes the app id so a browser can reuse one window for links opened from this app.
      intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
      context.startActivity(intent)
    } catch (notFound: ActivityNotFoundException) {
      Toast.makeText(
        context, context.getString(R.string.activity_not_found),
        Toast.LENGTH_SHORT
      ).show()
    }
  }
}

/**
 * Pops back to the entry that navigateTo<T> recorded under T's simple name.
 */
inline fun <reified T: Fragment> FragmentManager.popTo() =
  popBackStack(T::class.simpleName, 1)

fun FragmentManager.popToRoot() =
  popBackStack(null, 1)

/**
 * Appends the tokens and account id as fragment parameters: a URL without '#' gets
 * "#access_token=...", one that already has '#' gets "&access_token=...", and a null account
 * leaves account_number empty.
 */
fun prepareAppUrl(url: String, tokens: Tokens, account: Account?): String {
  val firstPrefix = if(url.contains("#")) "&" else "#"
  return "${url}${firstPrefix}access_token=${tokens.accessToken.value}&" +
    "id_token=${tokens.idToken.jwt}&" +
    "expires_in=${tokens.expiresIn}&" +
    "account_number=${account?.id?.value ?: ""}"
}

/**
 * Uses the same fade pair for both enter/exit and the pop animations.
 */
fun FragmentTransaction.setFadeAnimations(): FragmentTransaction {
  val (fadeIn, fadeOut) = Pair(R.animator.fade_in, R.animator.fade_out)
  return setCustomAnimations(fadeIn, fadeOut, fadeIn, fadeOut)
}

fun FragmentTransaction.setSlideAnimations(): FragmentTransaction =
  setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
    R.anim.slide_in_left, R.anim.slide_out_right)

fun FragmentActivity.showDatePicker(
  availableDates: List<LocalDate>,
  selectedDate: LocalDate = LocalDate.now(),
  onDateClicked: (LocalDate) -> Unit
) {
  // LocalDate months run from 1 to 12, while the dialog and Calendar use 0 to 11, so March goes in
  // as 2 and a picked 2 comes back as March.
  DatePickerDialog.newInstance(
    { _, year, monthOfYear, dayOfMonth ->
      onDateClicked(LocalDate.of(year, monthOfYear + 1, dayOfMonth))
    },
    selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth
  ).apply {
    // Only the given dates can be picked.
    setSelectableDays(availableDates.map {
      Calendar.getInstance().apply { set(it.year, it.monthValue - 1, it.dayOfMonth) }
    }.toTypedArray())
    version = DatePickerDialog.Version.VERSION_2
    vibrate(false)
  }.show(supportFragmentManager, "Schedule Pickup Date")
}

/**
 * ACTION_DIAL opens the dialer without placing a call; with no phone it opens an empty dialer.
 */
fun Context.showDialer(phone: String? = null) {
  val intent = Intent(Intent.ACTION_DIAL)
  phone?.let { intent.data = Uri.parse("tel:$it") }
  startActivity(intent)
}

/**
 * Any text that isNotNumeric flags becomes zero instead of reaching the BigDecimal parser.
 */
fun Editable.toBigDecimal(): BigDecimal =
  BigDecimal(if (toString().isNotNumeric()) "0" else toString())

/**
 * Switches between masked and plain text, then puts the cursor back at its earlier end position,
 * since swapping the transformation method can move it; a negative selectionEnd means there is no
 * cursor, and it is left alone.
 */
fun EditText.togglePasswordButton() {
  val isPasswordHidden = transformationMethod is PasswordTransformationMethod
  val lastSelectionPosition = selectionEnd
  transformationMethod = if (isPasswordHidden) null
  else PasswordTransformationMethod.getInstance()
  if (lastSelectionPosition >= 0){
    setSelection(lastSelectionPosition)
  }
}
