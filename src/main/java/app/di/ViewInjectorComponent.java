package app.di;


import dagger.hilt.internal.GeneratedComponent;
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewInjector;
import com.galtetia.myresource.payment.billpay.ui.BillPayViewInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodViewInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.BankAccountFormInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.CreditCardFormInjector;
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountViewInjector;
import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardViewInjector;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsViewInjector;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.PaymentMethodsRecyclerViewInjector;

/**
 * Has no members of its own. It joins the view, form and recycler view injectors listed here into
 * one abstract type, so one instance can serve every one of them. A new view injector is provided
 * through this type only once it is added to this list. Removing one drops it from this type, and
 * code expecting it here will no longer compile.
 */
public abstract class ViewInjectorComponent
    implements dagger.hilt.android.components.ViewComponent, GeneratedComponent
    , AutoPayViewInjector
    , BillPayViewInjector
    , AddPaymentMethodViewInjector
    , CreditCardFormInjector
    , BankAccountFormInjector
    , ManagePaymentMethodsViewInjector
    , PaymentMethodsRecyclerViewInjector
    , CreditCardViewInjector
    , BankAccountViewInjector
    {

  public ViewInjectorComponent() {
  }
}
