/*
 * Shows the screen for updating a bank account payment method. The base class inflates the view
 * binding. The bank account view supplies the user event stream and draws each model it is handed.
 * newInstance is the way to build the screen, because it stores the account and bank account as
 * arguments under "CURRENT_ACCOUNT" and "PAYMENT_METHOD".
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod
import app.ui.binding.BankAccountBinding as FragmentBankAccountBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountEvent
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class BankAccountFragment: HiltBankAccountFragment<BankAccountModel, BankAccountEvent, FragmentBankAccountBinding>() {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBankAccountBinding =
    FragmentBankAccountBinding::inflate

  override val title: String get() = getString(R.string.update_bank_account)

  /**
   * Every user event comes from the single bank account view, so there are no fragment-level
   * events.
   */
  override fun events(): Observable<BankAccountEvent> = binding.bankAccountView.allEvents()

  /**
   * The returned Disposable ends rendering when disposed.
   */
  override fun render(models: Observable<BankAccountModel>): Disposable =
    binding.bankAccountView.render(models)

  override val section = Section.BILL_PAY

  override val toolbar = true

  override val back = true

  companion object {
    /**
     * The argument keys must match whatever reads them back. No "LAST_SCREEN" argument is set
     * here.
     */
    fun newInstance(
      account: Account,
      bankAccount: PaymentMethod.Remote.BankAccount,
    ): BankAccountFragment {
      val billPayFragment = BankAccountFragment()

      val args = Bundle()
      args.putParcelable("CURRENT_ACCOUNT", account)
      args.putParcelable("PAYMENT_METHOD", bankAccount)
      billPayFragment.arguments = args

      return billPayFragment
    }
  }

}
