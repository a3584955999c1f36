/*
 * Android screen shown after a successful email change. Its only event source is the
 * return-to-dashboard button, which emits CheckEmailVerifiedEvent. render puts the model's email
 * into the title through an HTML-formatted string resource.
 */
package com.galtetia.myresource.email.change.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import app.ui.binding.FragmentChangeEmailSuccessBinding
import com.galtetia.myresource.email.change.domain.CheckEmailVerifiedEvent
import com.galtetia.myresource.email.change.domain.ChangeEmailSuccessModel
import com.galtetia.myresource.email.change.domain.EmailScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ChangeEmailSuccessFragment : HiltChangeEmailSuccessBaseFragment<ChangeEmailSuccessModel, EmailScreenEvent, FragmentChangeEmailSuccessBinding>() {

    override val title: Nothing? = null
    override val section: Nothing? = null
    override val toolbar: Boolean = false
    override val back: Boolean = false

    @Inject
    lateinit var buttonClicks: ButtonClicks

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeEmailSuccessBinding =
        FragmentChangeEmailSuccessBinding::inflate

    override fun events(): Observable<EmailScreenEvent> {
        with(binding) {
            // mergeArray takes one source here, and the cast fixes the stream's element type as
            // EmailScreenEvent.
            return Observable.mergeArray(
                buttonClicks(returnToDashboardButton)
                    .map { CheckEmailVerifiedEvent as EmailScreenEvent },
            )
        }
    }

    override fun render(models: Observable<ChangeEmailSuccessModel>): Disposable {
        return models.subscribe {
            // A null email leaves the title untouched. The email is inserted into the format
            // string first, and the result is then parsed as HTML, so markup in the resource shows
            // as styled text.
            it.email?.let { email -> binding.titleText.text = Html.fromHtml(getString(R.string.email_change_success_message, email)) }
        }
    }

}
