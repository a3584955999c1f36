// Stand-in for the Apptentive SDK's string helper (not served here), under the name the app imports:
// true when the string holds something.
package apptentive.com.android.util

fun String?.b(): Boolean = !isNullOrEmpty()
