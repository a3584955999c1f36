/*
 * Gathers, in one abstract class, Hilt's ViewComponent and the injector interfaces for views
 * across payments, account linking and management, service requests, contacts, locations,
 * notifications, reminders, the dashboard and the pickup schedule. These include the
 * payment-method form widgets and the payment-methods recycler view. The class declares nothing
 * itself, so a concrete subclass must implement every inherited injection method.
 */
package app.di;


import com.galtetia.myresource.account.billing.ui.BillingInfoViewInjector;
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressViewInjector;
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberViewComponent;
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesViewComponent;
import com.galtetia.myresource.account.manage.ui.ManageAccountViewComponent;

import com.galtetia.myresource.notifications.ui.NotificationsViewInjector;
import com.galtetia.myresource.dordenex.ui.ReminderViewInjector;
import com.galtetia.myresource.dordenex.ui.DordeNexViewInjector;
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
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorViewComponent;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerViewComponent;
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewInjector;
import com.galtetia.myresource.users.add.ui.AddContactViewInjector;
import com.galtetia.myresource.users.manage.ui.ManageContactsViewInjector;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsViewInjector;
import com.galtetia.myresource.locations.update.ui.UpdateContactViewInjector;
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleViewInjector;
import com.galtetia.myresource.dashboard.ui.DashboardViewImplInjector;

/**
 * Here the plain name UpdateContactViewInjector resolves to the locations.update package, as
 * imported above. On the fragment side, by contrast, the plain UpdateContactFragmentInjector is
 * the users.update one. GeneratedComponent is a Hilt marker interface.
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
    , BillingInfoViewInjector
    , LinkAccountAddressViewInjector
    , LinkAccountNumberViewComponent
    , LinkAccountSitesViewComponent
    , ManageAccountViewComponent
    , SylaDorViewComponent
    , RepairContainerViewComponent
    , UpdatePasswordViewInjector
    , AddContactViewInjector
    , ManageContactsViewInjector
    , ManageLocationsViewInjector
    , UpdateContactViewInjector
    , NotificationsViewInjector
    , ReminderViewInjector
    , DordeNexViewInjector
    , DashboardViewImplInjector
    , PickupScheduleViewInjector {

  /**
   * No-argument constructor with an empty body. An abstract class cannot be created directly, so
   * this runs only from a concrete subclass's constructor.
   */
  public ViewInjectorComponent() {
  }
}
