/*
 * Gathers, in one abstract class, the injector interfaces of the app's fragment screens along with
 * Hilt's FragmentComponent, the fragment entry point for default ViewModel factories, and the
 * builder entry point for view-with-fragment components. The class declares no members, so it
 * inherits every abstract injection method from those interfaces, and a concrete subclass must
 * implement them all before it can be created. Adding a screen means adding its interface to the
 * implements list. Two inherited methods with the same name and parameters but incompatible return
 * types would fail to compile here.
 */
package app.di;

import com.galtetia.myresource.email.change.ui.ChangeEmailFragmentInjector;
import com.galtetia.myresource.email.change.ui.ChangeEmailSuccessFragmentInjector;
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragmentInjector;
import com.galtetia.myresource.main.ui.MainFragmentInjector;
import com.galtetia.myresource.signup.ui.SignUpFragmentInjector;
import com.galtetia.myresource.update.ui.AppUpdateFragmentInjector;
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragmentInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragmentInjector;
import com.galtetia.myresource.payment.billpay.ui.BillPayFragmentInjector;
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountFragmentInjector;
import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardFragmentInjector;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragmentInjector;
import com.galtetia.myresource.account.billing.ui.BillingInfoFragmentInjector;
import com.galtetia.myresource.account.change.ui.ChangeAccountFragmentInjector;
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragmentInjector;
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberFragmentComponent;
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesFragmentComponent;
import com.galtetia.myresource.account.manage.ui.ManageAccountFragmentComponent;
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragmentComponent;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerFragmentComponent;
import com.galtetia.myresource.sites.ui.SitesFragmentInjector;
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragmentInjector;
import com.galtetia.myresource.password.update.ui.UpdatePasswordFragmentInjector;
import com.galtetia.myresource.users.add.ui.AddContactFragmentInjector;
import com.galtetia.myresource.users.manage.ui.ManageContactsFragmentInjector;
import com.galtetia.myresource.users.update.ui.UpdateContactFragmentInjector;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsFragmentInjector;
import com.galtetia.myresource.notifications.ui.NotificationsFragmentInjector;
import com.galtetia.myresource.dordenex.ui.ReminderFragmentInjector;
import com.galtetia.myresource.dordenex.ui.DordeNexFragmentInjector;
import com.galtetia.myresource.services.ui.ServicesFragmentComponent;
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragmentInjector;
import com.galtetia.myresource.dashboard.ui.DashboardFragmentInjector;
import com.galtetia.myresource.login.ui.LoginFragmentInjector;
import com.galtetia.myresource.password.forgot.ui.ForgotPasswordFragmentInjector;
import com.galtetia.myresource.settings.ui.SettingsFragmentInjector;


import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The plain name UpdateContactFragmentInjector is the users.update interface brought in by import.
 * The locations.update interface has the same simple name, so it has to be written with its full
 * package name, because importing both would not compile. The list mixes Injector and Component
 * suffixes, but every entry follows implements, so every entry must be an interface.
 */
public abstract class FragmentComponent
    implements AppUpdateFragmentInjector
    , MainFragmentInjector
    , BillingInfoFragmentInjector
    , ChangeAccountFragmentInjector
    , LinkAccountAddressFragmentInjector
    , LinkAccountNumberFragmentComponent
    , LinkAccountSitesFragmentComponent
    , ManageAccountFragmentComponent
    , UpdatePasswordFragmentInjector
    , AddContactFragmentInjector
    , ManageContactsFragmentInjector
    , UpdateContactFragmentInjector
    , ManageLocationsFragmentInjector
    , com.galtetia.myresource.locations.update.ui.UpdateContactFragmentInjector
    , NotificationsFragmentInjector
    , ReminderFragmentInjector
    , DordeNexFragmentInjector
    , SignUpFragmentInjector
    , VerifyEmailFragmentInjector
    , ChangeEmailFragmentInjector
    , ChangeEmailSuccessFragmentInjector
    , AddPaymentMethodFragmentInjector
    , AutoPayFragmentInjector
    , BillPayFragmentInjector
    , ManagePaymentMethodsFragmentInjector
    , CreditCardFragmentInjector
    , BankAccountFragmentInjector
    , DashboardFragmentInjector
    , LoginFragmentInjector
    , ForgotPasswordFragmentInjector
    , SettingsFragmentInjector
    , dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint
    , SylaDorFragmentComponent
    , RepairContainerFragmentComponent
    , SitesFragmentInjector
    , SchedulePickupFragmentInjector
    , ServicesFragmentComponent
    , PickupScheduleFragmentInjector
    ,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

  // Takes no arguments and does nothing. The class is abstract, so this runs only as the super
  // constructor of a concrete subclass, and that subclass supplies the inherited injection
  // methods.
  public FragmentComponent() {
  }
}
