/*
 * Custom view that shows the notifications list, its empty view and a combined progress and
 * try-again widget, and turns user actions into NotificationsEvent values. render subscribes to
 * view states, and applyState toggles visibility and submits rows to a ListAdapter. Swipe-left and
 * the row delete button both remove the row from the adapter locally and then emit a delete
 * request, so the list changes before the reducer sees the event. events() merges those requests
 * with try-again taps, which become the cleared event that starts a reload.
 */
package com.galtetia.myresource.notifications.ui

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import app.ui.binding.ViewNotificationsBinding
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.notifications.domain.DeleteNotificationRequested as DeleteNotificationEvent
import com.galtetia.myresource.notifications.domain.NotificationsCleared as LoadNotificationsEvent
import com.galtetia.myresource.notifications.domain.NotificationsEvent
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.galtetia.myresource.notifications.ui.Notification as Notification2
import com.galtetia.myresource.notifications.ui.Notifications as Notifications2
import javax.inject.Inject

class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNotificationsView(context, attrs, defStyleAttr) {

    /**
     * PublishSubject keeps no history, so delete requests emitted before anyone subscribes to
     * events() are dropped.
     */
    private val eventSubject: Subject<NotificationsEvent> = PublishSubject.create()

    @field:Inject
    lateinit var buttonClicks: @JvmSuppressWildcards ButtonClicks

    @field:Inject
    lateinit var mainEventSubject: @JvmSuppressWildcards Subject<MainDomainEvent>

    private val binding: ViewNotificationsBinding = ViewNotificationsBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = NotificationsAdapter()

    /**
     * The adapter and layout manager are set once at construction, before any state is rendered.
     */
    init {
        binding.notificationsRecyclerView.adapter = adapter
        binding.notificationsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.notificationsRecyclerView.setListener(
            object : com.tsuryo.swipeablerv.SwipeLeftRightCallback.Listener {
                override fun onSwipedLeft(position: Int) {
                    // The swipe position indexes the adapter's current list, so the item is read
                    // before removeItem changes that list.
                    val notification = adapter.currentList[position]
                    notification.removeItem(adapter)
                    eventSubject.onNext(DeleteNotificationEvent(notification.id))
                }

                override fun onSwipedRight(position: Int) {
                    throw NotImplementedError()
                }
            },
        )
    }

    fun events(): Observable<NotificationsEvent> {
        // Try-again taps carry no data, so each is turned into the same cleared event, which the
        // reducer answers by moving to InProgress.
        return Observable.mergeArray(
            eventSubject,
            buttonClicks(binding.notificationsTryAgainProgressBar.binding.tryAgainButton).map { notificationsRequested(it) },
            
        )
    }

    private fun notificationsRequested(it: Any) = LoadNotificationsEvent

    /**
     * Example: InProgress hides the list and the empty view and shows the progress bar, while
     * Error hides the same two views and shows the try-again button.
     */
    private fun applyState(result: NotificationsViewState) {
        val state = result.notificationsState
        when (state) {
            is com.galtetia.myresource.common.domain.LoadingState.InProgress<*> -> {
                binding.notificationsRecyclerView.setVisibility(View.GONE)
                binding.notificationsEmptyView.setVisibility(View.GONE)
                binding.notificationsTryAgainProgressBar.showProgressBar()
            }
            is com.galtetia.myresource.common.domain.LoadingState.Idle<*> -> {
                binding.notificationsTryAgainProgressBar.hide()
                binding.notificationsRecyclerView.setVisibility(View.GONE)
                binding.notificationsEmptyView.setVisibility(View.GONE)
            }
            is com.galtetia.myresource.common.domain.LoadingState.Finished<*> -> {
                (state.value as Notifications2).notifications.run {
                    // An empty Finished list shows the empty view instead of an empty
                    // RecyclerView, and the cast relies on the transformer having put ui
                    // Notifications into Finished.
                    if (isEmpty()) {
                        binding.notificationsTryAgainProgressBar.hide()
                        binding.notificationsRecyclerView.setVisibility(View.GONE)
                        binding.notificationsEmptyView.setVisibility(View.VISIBLE)
                    } else {
                        binding.notificationsTryAgainProgressBar.hide()
                        binding.notificationsRecyclerView.setVisibility(View.VISIBLE)
                        adapter.submitList(this)
                    }
                }
            }
            is com.galtetia.myresource.common.domain.LoadingState.Error<*> -> {
                binding.notificationsRecyclerView.setVisibility(View.GONE)
                binding.notificationsEmptyView.setVisibility(View.GONE)
                binding.notificationsTryAgainProgressBar.showTryAgain()
            }
        }
    }

    /**
     * applyState runs on whatever thread emits the state, so the upstream must deliver on the main
     * thread. The caller owns the returned Disposable and disposes it to stop updates.
     */
    fun render(states: Observable<NotificationsViewState>): Disposable {
        return states.subscribe {
            applyState(it)
        }
    }

    inner class NotificationsAdapter :
        ListAdapter<Notification2, NotificationViewHolder>(DIFF_CALLBACK) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
            return NotificationViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_notification,
                    parent,
                    false,
                ),
            ).also {
                // The listener is attached once per holder, not per bind, so it reads the current
                // item from the button tag instead of capturing one.
                it.deleteButton.setOnClickListener { view ->
                    val string = context.getString(R.string.delete)
                    // Tracking uses the localized delete label as the button name.
                    mainEventSubject.onNext(TrackButtonTapRequested(string))
                    val notification = view.tag as Notification2
                    notification.removeItem(adapter = this)
                    eventSubject.onNext(DeleteNotificationEvent(notification.id))
                }
            }
        }

        override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
            val item = getItem(position)
            holder.itemView.setBackgroundColor(item.backgroundColor)
            // The tag stores the bound item for the delete listener, and rebinding a recycled
            // holder overwrites it.
            holder.deleteButton.tag = item
            holder.messageText.text = item.message
            holder.dateText.text = item.created
        }
    }

    /**
     * removes the given notification from the adapter
     *
     * @param adapter the adapter backing the RecyclerView
     */
    fun Notification2.removeItem(adapter: NotificationsAdapter) {
        // Works on a copy because currentList is read-only, and remove drops the first element
        // equal to this.
        val newList = adapter.currentList.toMutableList()
        newList.remove(this)
        // When the last row goes, the list is not resubmitted; instead the RecyclerView is hidden
        // and the empty view shown.
        if (newList.isEmpty()) {
            binding.notificationsRecyclerView.setVisibility(View.GONE)
            binding.notificationsEmptyView.setVisibility(View.VISIBLE)
        } else {
            adapter.submitList(newList)
        }
    }

    companion object {
        /**
         * Both checks use equality, so any changed field, such as the read color, makes DiffUtil
         * treat the row as removed and a new one inserted rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Notification2>() {
            override fun areItemsTheSame(oldItem: Notification2, newItem: Notification2): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Notification2,
                newItem: Notification2,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Looks up the row's three child views once per holder, so binding does not repeat
     * findViewById.
     */
    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val deleteButton: ImageButton = view.findViewById(R.id.notificationDeleteButton)
        val messageText: TextView = view.findViewById(R.id.notificationMessageText)
        val dateText: TextView = view.findViewById(R.id.notificationDateText)
    }
}
