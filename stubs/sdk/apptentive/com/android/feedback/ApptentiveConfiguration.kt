// Stand-in for the Apptentive feedback SDK (not served here): the app's key and signature.
package apptentive.com.android.feedback

class ApptentiveConfiguration(val apptentiveKey: String, val apptentiveSignature: String)
