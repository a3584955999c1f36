/*
 * Fetches the app configuration on an I/O thread and, on the main thread, fills a shared icon-row
 * layout with the update message and a store link. If the fetch fails, the whole container is
 * hidden instead. The subscription lives in a disposable container that is cleared when the view
 * is destroyed.
 */
package com.galtetia.myresource.update.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.ui.openExternalUrl
import app.ui.binding.IconRowBinding as FragmentAppUpdateBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppUpdateFragment : AppUpdateFragmentBase<FragmentAppUpdateBinding>() {

  @Inject
  lateinit var configurationStore: ConfigurationStore

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppUpdateBinding =
    FragmentAppUpdateBinding::inflate

  /**
   * Cleared rather than disposed in onDestroyView, so the container stays usable when the fragment
   * creates a new view and subscribes again.
   */
  private val disposables = CompositeDisposable()

  override fun onDestroyView() {
    // Cleared before super so a late configuration result cannot write to a binding whose view is
    // being torn down.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    disposables.add(
      configurationStore
        .get()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { storeResponse ->
          when (storeResponse) {
            is Result.Success -> {
              val configuration = storeResponse.data

              binding.apply {
                // A null updateMessage leaves the title empty, but the row is still shown.
                titleText.text = configuration.updateMessage?.`en-us`
                actionButton.setOnClickListener {
                  // The link is read from the configuration captured at subscription time, not
                  // fetched again on each click.
                  openExternalUrl(activity, configuration.appStoreURL)
                }
                // Success makes all five parts of the row visible.
                rightIcon.visibility = View.VISIBLE
                subtitleText.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                leftIcon.visibility = View.VISIBLE
                frameContainer.visibility = View.VISIBLE
              }
            }
            is Result.Error -> {
              // On any error the whole row is hidden, including the button.
              binding.frameContainer.visibility = View.GONE
            }
          }
        },
    )
  }
}
