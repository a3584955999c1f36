/*
 * Hosts the auto-pay screen and wires it into an event/model loop. Events raised by the auto-pay
 * view leave through events(). Incoming models pass through the injected AutoPayModelTransformer,
 * and the resulting view states are handed to the view for rendering. submit() pushes events into
 * the injected subject. Both injected fields are lateinit, so render and submit must not run
 * before injection.
 */
package com.galtetia.myresource.payment.autopay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.FragmentEventSource
import app.ui.binding.AutoPayBinding as FragmentAutoPayBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.payment.autopay.domain.AutoPayEvent
import com.galtetia.myresource.payment.autopay.domain.AutoPayModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import io.reactivex.Observable
class AutoPayFragment :
    BaseAutoPayFragment<AutoPayModel, AutoPayEvent, FragmentAutoPayBinding>(),
    FragmentEventSource<AutoPayEvent> {

    @Inject
    lateinit var eventSubject: Subject<AutoPayEvent>

    @Inject
    lateinit var modelTransformer: AutoPayModelTransformer

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAutoPayBinding =
        FragmentAutoPayBinding::inflate

    override val section: Section = Section.BILL_PAY

    override val toolbar: Boolean = true

    override val back: Boolean = true

    override val title: String
        get() = getString(R.string.auto_pay)

    /**
     * The cast fails the stream with a ClassCastException if the view ever emits something that is
     * not an AutoPayEvent.
     */
    override fun events(): Observable<AutoPayEvent> = binding.autoPayView.events().cast(AutoPayEvent::class.java)

    override fun render(models: Observable<AutoPayModel>): Disposable =
        binding.autoPayView.render(models.compose(modelTransformer))

    /**
     * Events are forwarded one by one in list order, so subscribers see them in that order; an
     * empty list emits nothing.
     */
    override fun submit(events: List<AutoPayEvent>) {
        events.forEach { eventSubject.onNext(it) }
    }
}
