package com.galtetia.myresource.payment.paymentmethod.manage.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ChangeDefaultPaymentMethodRequested
import com.galtetia.myresource.payment.paymentmethod.manage.domain.ConfirmRemovePaymentMethodRequested
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Progress
import com.galtetia.myresource.payment.paymentmethod.manage.domain.UpdatePaymentMethodRequested
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.galtetia.myresource.R

class PaymentMethodsRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : HiltPaymentMethodsRecyclerView(context, attrs, defStyleAttr) {

  /**
   * Must be assigned before any update or remove tap fires, or the click listener throws.
   */
  lateinit var mainEventSubject: Subject<Any>

  /**
   * Row actions go to eventSubject, while tap tracking goes to mainEventSubject.
   */
  val eventSubject: Subject<Any> = PublishSubject.create()

  init {
    adapter = PaymentMethodsAdapter()
    layoutManager = LinearLayoutManager(context)
  }

  companion object {
    /**
     * Rows match by id. Contents compare with ==, so any other field change rebinds that row.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PaymentMethodListItem>() {
      override fun areContentsTheSame(
        oldItem: PaymentMethodListItem,
        newItem: PaymentMethodListItem
      ) = oldItem == newItem

      override fun areItemsTheSame(oldItem: PaymentMethodListItem, newItem: PaymentMethodListItem) =
        oldItem.id == newItem.id
    }
  }

  class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nicknameText: TextView = view.findViewById(R.id.paymentMethodNickNameText)!!

    val defaultButton: ImageView = view.findViewById(R.id.defaultPaymentMethodButton)!!
    val defaultLabel: TextView = view.findViewById(R.id.defaultPaymentMethodLabel)!!
    val defaultProgressBar: RepublicProgressBar = view.findViewById(R.id.defaultPaymentMethodProgressBar)!!

    val firstText: TextView = view.findViewById(R.id.paymentMethodFirstText)!!
    val secondText: TextView = view.findViewById(R.id.paymentMethodSecondText)!!
    val thirdText: TextView = view.findViewById(R.id.paymentMethodThirdText)!!
    val updateButton: MaterialButton = view.findViewById(R.id.updatePaymentMethodButton)!!
    val removeButton: MaterialButton = view.findViewById(R.id.removePaymentMethodButton)!!
    val removeProgressBar: RepublicProgressBar = view.findViewById(R.id.removePaymentMethodProgressBar)!!
  }

  inner class PaymentMethodsAdapter :
    ListAdapter<PaymentMethodListItem, PaymentMethodViewHolder>(diffCallback) {

    /**
     * Tints are resolved once per adapter rather than on every bind.
     */
    private val grayTint =
      ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray))
    private val primaryTint =
      ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_light))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(
          R.layout.payment_method_list_item,
          parent,
          false
        )
      return PaymentMethodViewHolder(
        view
      )
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
      val item = getItem(position)

      holder.nicknameText.setText(item.nickname)
      holder.nicknameText.setCompoundDrawablesWithIntrinsicBounds(
        item.iconRes,
        0,
        0,
        0
      )
      holder.firstText.setText(item.firstLine)
      holder.secondText.setText(item.secondLine)
      holder.thirdText.setText(item.thirdLine)

      // A Cancelled status swaps the default control for a spinner. INVISIBLE keeps the control's
      // space so the row does not shift.
      if (item.status == Progress.Cancelled) {
        holder.defaultButton.visibility = View.INVISIBLE
        holder.defaultLabel.visibility = View.INVISIBLE
        holder.defaultProgressBar.show()
      } else {
        holder.defaultProgressBar.hide()
        // Each branch resets enabled, clickable, listener and tint, because a recycled holder
        // still carries the previous item's state.
        if (!item.isDefault) {
          holder.defaultButton.isEnabled = true
          holder.defaultButton.isClickable = true
          holder.defaultButton.setOnClickListener {
            eventSubject.onNext(
              ChangeDefaultPaymentMethodRequested(
                item.id
              )
            )
          }
          ImageViewCompat.setImageTintList(holder.defaultButton, grayTint)
          holder.defaultLabel.visibility = View.INVISIBLE
        } else {
          holder.defaultButton.isEnabled = false
          holder.defaultButton.isClickable = false
          holder.defaultButton.setOnClickListener(null)
          ImageViewCompat.setImageTintList(holder.defaultButton, primaryTint)
          holder.defaultLabel.visibility = View.VISIBLE
        }
        // Needed because an earlier bind of this holder may have left it INVISIBLE.
        holder.defaultButton.visibility = View.VISIBLE
      }

      // The listeners capture the item from bind time. A content change refreshes them through a
      // rebind.
      holder.updateButton.setOnClickListener {
        eventSubject.onNext(
          UpdatePaymentMethodRequested(item.id)
        )
        // The tap is tracked by the button's visible text.
        mainEventSubject.onNext(TrackButtonTapRequested(holder.updateButton.text.toString()))
      }

      holder.removeButton.setOnClickListener {
        eventSubject.onNext(
          ConfirmRemovePaymentMethodRequested(item.id)
        )
        mainEventSubject.onNext(TrackButtonTapRequested(holder.removeButton.text.toString()))
      }

      // The remove spinner is keyed to updateStatus, not status.
      if (item.updateStatus == Progress.Cancelled) {
        holder.removeButton.visibility = View.INVISIBLE
        holder.removeProgressBar.show()
      } else {
        holder.removeProgressBar.hide()
        holder.removeButton.visibility = View.VISIBLE
      }
    }
  }
}
