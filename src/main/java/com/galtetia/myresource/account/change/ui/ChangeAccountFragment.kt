/*
 * Shows the user's partial accounts as a vertical list and reports which one the user taps. render
 * subscribes to the model stream and builds a new PartialAccountAdapter whenever a model carries
 * both the account list and the current account. Each row shows the account name and its formatted
 * number, and marks the current account by text color. A tap sends the account's id as a
 * ChangeAccountEvent through eventSubject, which events() exposes, and sends the account name as a
 * tracking event through the injected mainEventSubject.
 */
package com.galtetia.myresource.account.change.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.account.change.domain.ChangeAccountRequested as AccountSelectedEvent
import com.galtetia.myresource.account.change.domain.ChangeAccountEvent
import com.galtetia.myresource.account.change.domain.ChangeAccountModel
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.formatAccountNumberForDisplay
import app.ui.binding.RecyclerViewBinding as FragmentChangeAccountBinding
import app.ui.binding.HeaderRowBinding
import com.galtetia.myresource.main.domain.MainDomainEvent as MainEvent
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ChangeAccountFragment :
    ChangeAccountFragmentBase<ChangeAccountModel, ChangeAccountEvent, FragmentChangeAccountBinding>() {

    /**
     * Holds one fixed snapshot of the list and the current account. A new model produces a new
     * adapter instead of changing this one.
     */
    inner class PartialAccountAdapter(
        private val partialAccounts: List<User.PartialAccount>,
        private val currentAccount: Account,
    ) : RecyclerView.Adapter<AccountViewHolder>() {

        override fun getItemCount(): Int = partialAccounts.size

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            // Rows are bound only while the fragment is attached to an activity. With no activity,
            // the holder is left as it was.
            activity?.let { context ->
                // The currently selected account is shown in the primary text color
                holder.binding.subtitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (partialAccounts[position].id == currentAccount.id) {
                            android.R.color.primary_text_light
                        } else {
                            R.color.text_secondary_light
                        },
                    ),
                )
                holder.binding.subtitle.text = partialAccounts[position].name
                // The account id's value is formatted for display and then placed into the
                // prefixed number string resource.
                holder.binding.value.text =
                    getString(
                        R.string.number_with_prefix_x,
                        partialAccounts[position].id.value.formatAccountNumberForDisplay(),
                    )

                // Only the first row shows the title header. Both branches are needed because
                // recycled holders keep the visibility they were last given.
                if (position != 0) {
                    holder.binding.title.visibility = View.GONE
                } else {
                    holder.binding.title.visibility = View.VISIBLE
                }

                // The listener captures the position from this bind. The selection event goes out
                // first, then the tracking tap labelled with the account name.
                holder.itemView.setOnClickListener {
                    eventSubject.onNext(
                        AccountSelectedEvent(
                            partialAccounts[position].id,
                        ),
                    )
                    mainEventSubject.onNext(TrackButtonTapRequested(partialAccounts[position].name))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
            val binding = HeaderRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccountViewHolder(binding)
        }
    }

    /**
     * Wraps one inflated header row binding so the adapter can reach its title, subtitle and value
     * views.
     */
    class AccountViewHolder(val binding: HeaderRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The fragment's view is a plain RecyclerView binding, inflated through this reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeAccountBinding =
        FragmentChangeAccountBinding::inflate

    /**
     * Must be injected before any row is tapped, because reading an unset lateinit property
     * throws.
     */
    @Inject
    lateinit var mainEventSubject: Subject<MainEvent>

    override val section: Section = Section.DASHBOARD
    override val toolbar: Boolean = true
    override val back: Boolean? = true

    /**
     * A PublishSubject delivers only to current subscribers, so a tap made before events() is
     * subscribed is lost.
     */
    private var eventSubject: Subject<ChangeAccountEvent> = PublishSubject.create()

    override fun events(): Observable<ChangeAccountEvent> {
        // With a single source, mergeArray simply passes eventSubject's events through.
        return Observable.mergeArray(eventSubject)
    }

    override val title: String get() = getString(R.string.accounts)

    companion object {
        // The previous screen is stored in the arguments as its toString() form under the
        // "LAST_SCREEN" key.
        fun newInstance(previousScreen: ChangeAccountModel.PreviousScreen): ChangeAccountFragment {
            val fragment = ChangeAccountFragment()
            val bundle = Bundle().apply { putString("LAST_SCREEN", previousScreen.toString()) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout and the dividers are set up here. The adapter is attached later, by
        // render.
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun render(models: Observable<ChangeAccountModel>): Disposable {
        // Any model missing partialAccounts or currentAccount leaves the current adapter
        // unchanged. The caller owns the returned Disposable.
        return models.subscribe { model ->
            model.partialAccounts?.let { partialAccounts ->
                model.currentAccount?.let { currentAccount ->
                    binding.recyclerView.adapter = PartialAccountAdapter(partialAccounts, currentAccount)
                }
            }
        }
    }
}
