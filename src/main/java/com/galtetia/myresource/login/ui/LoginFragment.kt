/*
 * Connects the login screen's widgets to an Rx model-view loop. events() turns text edits, the
 * checkbox and button clicks into LoginEvent values, and render() redraws the views from each
 * LoginModel it receives. Events read widget values at the moment they fire, and render writes
 * back into those same widgets. So a render that changes the text of binding.b or the checked
 * state of binding.n produces a new event. buttonClicks and mainEventSubject are lateinit and must
 * be assigned before onViewCreated and events() run.
 */
package com.galtetia.myresource.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.togglePasswordButton
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.show
import app.ui.binding.FragmentLoginBinding
import com.galtetia.myresource.login.domain.EmailChanged
import com.galtetia.myresource.login.domain.ForgotPasswordRequested
import com.galtetia.myresource.login.domain.LoginAction
import com.galtetia.myresource.login.domain.LoginEvent
import com.galtetia.myresource.login.domain.LoginModel
import com.galtetia.myresource.login.domain.LoginState
import com.galtetia.myresource.login.domain.PasswordChanged
import com.galtetia.myresource.login.domain.RememberMeChanged
import com.galtetia.myresource.login.domain.SignUpRequested
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.TrackButtonTapRequested as PasswordVisibilityToggled
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
class LoginFragment : BaseLoginFragment<LoginModel, LoginState, LoginEvent, FragmentLoginBinding>() {

    override val title = null
    override val section = null
    override val toolbar = false
    override val back = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    /**
     * Called with a view to get its click stream; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks
    lateinit var mainEventSubject: Subject<MainEvent>

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.l) {
            // The event is published before the toggle, so if binding.l has no editText only the
            // event is sent.
            setEndIconOnClickListener {
                mainEventSubject.onNext(PasswordVisibilityToggled(getString(R.string.password_visibility)))
                editText?.togglePasswordButton()
            }
        }
    }

    override fun events(): Observable<LoginEvent> {
        // textChanges and checkedChanges emit the current value on subscribe, so the merged stream
        // starts with EmailChanged, PasswordChanged and RememberMeChanged before any user input.
        return Observable.mergeArray(
            RxTextView.textChanges(binding.b).map { EmailChanged(binding.b.text.toString()) },
            RxTextView.textChanges(binding.k).map { PasswordChanged(binding.k.text.toString()) },
            RxCompoundButton.checkedChanges(binding.n).map { RememberMeChanged(binding.n.isChecked) },
            buttonClicks.invoke(binding.j).map { LoginAction.FingerprintRequested },
            buttonClicks.invoke(binding.g).map {
                // Built from the widgets' values at click time, not from the last model; for
                // example, typing and then clicking sends the text just typed.
                LoginAction.LoginRequested(
                    binding.b.text.toString(),
                    binding.k.text.toString(),
                    binding.n.isChecked
                )
            },
            buttonClicks.invoke(binding.f).map { ForgotPasswordRequested },
            buttonClicks.invoke(binding.o).map { SignUpRequested }
        )
    }

    override fun render(models: Observable<LoginModel>): Disposable {
        // Each model runs every step below, so flags that turn false clear their views again.
        return models.subscribe {
            showLoginState(it.state)
            fillEmailIfEmpty(it.email, it.savedEmail)
            binding.c.error = if (it.emailError) getString(R.string.email_error) else null
            binding.l.error = if (it.passwordError) getString(R.string.password_error) else null
            // setChecked fires the checkedChanges listener only when the value differs, so echoing
            // the model's own value sends no new RememberMeChanged.
            binding.n.isChecked = it.rememberMe
            binding.j.visibility = if (it.showFingerprint) View.VISIBLE else View.GONE
            // binding.g and binding.m are swapped: while loading is true only m is shown,
            // otherwise only g.
            if (it.loading) {
                binding.g.hide()
                binding.m.show()
            } else {
                binding.g.show()
                binding.m.hide()
            }
        }
    }

    private fun showLoginState(state: LoginState.LoginStateError?) {
        // Both error cases show binding.d with their own title and description, while Loading and
        // null remove it. binding.e is visible only for Loading; INVISIBLE keeps its layout space,
        // unlike GONE.
        when (state) {
            is LoginState.LoginStateError.InvalidCredentials -> {
                binding.e.visibility = View.INVISIBLE
                // If the fragment has no context, the safe call yields null and the text is
                // cleared.
                binding.i.text = context?.getString(R.string.invalid_credentials_title)
                binding.h.text = context?.getString(R.string.invalid_credentials_description)
                binding.d.visibility = View.VISIBLE
            }
            is LoginState.LoginStateError.TooManyRequests -> {
                binding.e.visibility = View.INVISIBLE
                binding.i.text = context?.getString(R.string.too_many_requests_title)
                binding.h.text = context?.getString(R.string.too_many_requests_description)
                binding.d.visibility = View.VISIBLE
            }
            is LoginState.LoginStateError.Loading -> {
                binding.e.visibility = View.VISIBLE
                binding.d.visibility = View.GONE
            }
            null -> {
                binding.e.visibility = View.INVISIBLE
                binding.d.visibility = View.GONE
            }
        }
    }

    private fun fillEmailIfEmpty(email: String?, savedEmail: String?) {
        // Fills only while the model has no email, so text already typed is not overwritten;
        // setText fires textChanges, which sends an EmailChanged carrying the saved email.
        if (savedEmail != null && email == null) {
            binding.b.setText(savedEmail)
        }
    }
}
