/*
 * Drives two switches, remember me and fingerprint. User toggles become RememberMeOptionSelected
 * events on a subject exposed through events(), and each rendered model sets both switches from
 * its option. The switches are kept consistent: turning fingerprint on forces remember me on, and
 * turning remember me off forces fingerprint off. Listeners are removed whenever the code itself
 * sets a switch, so those changes emit no events. attachListeners must then run again, first in
 * onViewCreated and again at the end of every render.
 */
package com.galtetia.myresource.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.RememberMeStore.Option
import app.ui.binding.FragmentSettingsBinding
import com.galtetia.myresource.settings.domain.SettingsEvent
import com.galtetia.myresource.settings.domain.SettingsModel
import com.galtetia.myresource.settings.domain.RememberMeOptionSelected
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class SettingsFragment : BaseFragment<SettingsEvent, SettingsModel, FragmentSettingsBinding, Void?>() {
    override val section: Void? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding = FragmentSettingsBinding::inflate
    override val toolbar: Boolean = true
    override val back: Boolean = true

    override val title: String
        get() = getString(R.string.app_settings)

    private val eventSubject: PublishSubject<SettingsEvent> = PublishSubject.create()
    /**
     * Attached to rememberMeSwitch in attachListeners, so it handles remember-me toggles.
     */
    private val fingerprintListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        onRememberMeChecked(button, isChecked)
    }
    /**
     * Attached to fingerprintSwitch in attachListeners, so it handles fingerprint toggles.
     */
    private val rememberMeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        onFingerprintChecked(button, isChecked)
    }

    /**
     * Turning remember me on keeps fingerprint if that switch is already on. For example, with
     * fingerprint on and remember me switched on, the emitted option is FINGERPRINT; otherwise it
     * is YES.
     */
    private fun onRememberMeChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val option = if (binding.fingerprintSwitch.isChecked) Option.FINGERPRINT else Option.YES
            eventSubject.onNext(RememberMeOptionSelected(option))
        } else {
            // Turning remember me off also turns fingerprint off, without firing its listener.
            with(binding.fingerprintSwitch) {
                setOnCheckedChangeListener(null)
                this.isChecked = false
                // Puts back the same listener that attachListeners gave fingerprintSwitch.
                setOnCheckedChangeListener(rememberMeListener)
            }
            eventSubject.onNext(RememberMeOptionSelected(Option.NO))
        }
    }

    /**
     * Turning fingerprint off falls back to YES if remember me is still on, and to NO otherwise.
     */
    private fun onFingerprintChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Fingerprint login requires remember me to be on.
            with(binding.rememberMeSwitch) {
                setOnCheckedChangeListener(null)
                setChecked(true)
                // Restores rememberMeSwitch's listener so that later user toggles still emit.
                setOnCheckedChangeListener(fingerprintListener)
            }
            eventSubject.onNext(RememberMeOptionSelected(Option.FINGERPRINT))
        } else {
            val option = if (binding.rememberMeSwitch.isChecked) Option.YES else Option.NO
            eventSubject.onNext(RememberMeOptionSelected(option))
        }
    }

    /**
     * Called before any programmatic setChecked so that the change does not come back as a user
     * event.
     */
    private fun clearListeners() {
        binding.rememberMeSwitch.setOnCheckedChangeListener(null)
        binding.fingerprintSwitch.setOnCheckedChangeListener(null)
    }


    /**
     * Each model overwrites both switches. The subscribe callback runs on the thread that emits
     * the model.
     */
    override fun render(models: Observable<SettingsModel>): Disposable =
        models.subscribe { model ->
            applyState(model)
        }

    private fun applyState(model: SettingsModel) {
        // GONE hides the fingerprint switch without leaving layout space when rememberMeVisible is
        // false.
        binding.fingerprintSwitch.visibility = if (model.rememberMeVisible) View.VISIBLE else View.GONE
        // EMPTY and NO both show the two switches off; YES shows only remember me on; FINGERPRINT
        // shows both on.
        when (model.option) {
            Option.EMPTY -> {
                clearListeners()
                with(binding) {
                    binding.rememberMeSwitch.isChecked = false
                    binding.fingerprintSwitch.isChecked = false
                    attachListeners()
                }

            }
            Option.NO -> {
                clearListeners()
                with(binding) {
                    binding.rememberMeSwitch.isChecked = false
                    binding.fingerprintSwitch.isChecked = false
                    attachListeners()
                }

            }
            Option.YES -> {
                clearListeners()
                with(binding) {
                    binding.rememberMeSwitch.isChecked = true
                    binding.fingerprintSwitch.isChecked = false
                    attachListeners()
                }

            }
            Option.FINGERPRINT -> {
                clearListeners()
                with(binding) {
                    binding.rememberMeSwitch.isChecked = true
                    binding.fingerprintSwitch.isChecked = true
                    attachListeners()
                }

            }
        }
    }

    private fun attachListeners() {
        binding.rememberMeSwitch.setOnCheckedChangeListener(fingerprintListener)
        binding.fingerprintSwitch.setOnCheckedChangeListener(rememberMeListener)
    }

    /**
     * The subject is the only source, so mergeArray passes its items through unchanged.
     */
    override fun events(): Observable<SettingsEvent> = Observable.mergeArray(eventSubject)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here, once the binding exists, so toggles emit even before the first model is
        // rendered.
        attachListeners()

    }

}
