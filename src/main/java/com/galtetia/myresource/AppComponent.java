// The app's Dagger component, written by hand in the shape of Hilt's generated SingletonC and its child components.
package com.galtetia.myresource;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.ActivityComponent;
import app.di.FragmentComponent;
import app.di.FragmentComponentBuilder;
import app.di.ServiceComponent;
import app.di.ViewComponent;
import app.di.ViewComponentFactory;
import app.di.ViewInjectorComponent;

import com.galtetia.myresource.common.data.ConfigurationStoreImpl_Factory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideMoshiFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideOkHttpClientFactory;
import com.galtetia.myresource.common.domain.ConfigurationStore;
import com.galtetia.myresource.update.ui.AppUpdateFragment;
import com.galtetia.myresource.update.ui.AppUpdateFragmentModule;
import com.squareup.moshi.Moshi;
import android.content.SharedPreferences;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.galtetia.myresource.common.data.AccountStoreImpl_Factory;
import com.galtetia.myresource.common.data.ApptentiveEventTrackerImpl_Factory;
import com.galtetia.myresource.common.data.Auth0TokensStore_Factory;
import com.galtetia.myresource.common.data.CacheManagerImpl_Factory;
import com.galtetia.myresource.common.data.ConfirmEmailServiceImpl_Factory;
import com.galtetia.myresource.common.data.ContainersStoreImpl_Factory;
import com.galtetia.myresource.common.data.ContainersStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.ContainersStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.JwtDecoder_Factory;
import com.galtetia.myresource.common.data.NotificationsStoreImpl_Factory;
import com.galtetia.myresource.common.data.NotificationsStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.NotificationsStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.ObligationsStoreImpl_Factory;
import com.galtetia.myresource.common.data.ObligationsStoreImpl_LocalStore_Factory;
import com.galtetia.myresource.common.data.ObligationsStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.PasswordStoreImpl_Factory;
import com.galtetia.myresource.common.data.PaymentMethodsStoreImpl_Factory;
import com.galtetia.myresource.common.data.PaymentMethodsStoreImpl_LocalStore_Factory;
import com.galtetia.myresource.common.data.PaymentMethodsStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.PaymentRuleStoreImpl_Factory;
import com.galtetia.myresource.common.data.PaymentRuleStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.PaymentRuleStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.PaymentsStoreImpl_Factory;
import com.galtetia.myresource.common.data.PaymentsStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.PaymentsStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.RememberMeStoreImpl_Factory;
import com.galtetia.myresource.common.data.ServiceLocationsStoreImpl_Factory;
import com.galtetia.myresource.common.data.ServiceLocationsStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.ServiceLocationsStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.SitesStoreImpl_Factory;
import com.galtetia.myresource.common.data.SitesStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.SitesStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.UserStoreImpl_Factory;
import com.galtetia.myresource.common.data.UserStoreImpl_LocalStore_Factory;
import com.galtetia.myresource.common.data.UserStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.data.api.ApiClient;
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClient;
import com.galtetia.myresource.common.data.api.apigee.ApigeeApiClientImpl;
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClient;
import com.galtetia.myresource.common.data.api.auth0.Auth0ApiClientImpl;
import com.galtetia.myresource.common.data.api.mr.MrApiClient;
import com.galtetia.myresource.common.data.api.mr.MrApiClientImpl;
import com.galtetia.myresource.common.data.db.GalteTiaDatabase;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAccountAddressEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAccountDetailsEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAccountEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAccountPermissionsEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAuth0Factory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideCacheEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideCredentialsManagerFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideGalteTiaDatabaseFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideIoSchedulerFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideObligationEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvidePaymentMethodEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideSharedPreferencesFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideUserEntityDaoFactory;
import com.galtetia.myresource.common.domain.AccountStore;
import com.galtetia.myresource.common.domain.ApptentiveEventTracker;
import com.galtetia.myresource.common.domain.CacheManager;
import com.galtetia.myresource.common.domain.ConfirmEmailService;
import com.galtetia.myresource.common.domain.ContainersStore;
import com.galtetia.myresource.common.domain.NotificationsStore;
import com.galtetia.myresource.common.domain.ObligationsStore;
import com.galtetia.myresource.common.domain.PasswordStore;
import com.galtetia.myresource.common.domain.PaymentMethodsStore;
import com.galtetia.myresource.common.domain.PaymentRuleStore;
import com.galtetia.myresource.common.domain.PaymentsStore;
import com.galtetia.myresource.common.domain.RememberMeStore;
import com.galtetia.myresource.common.domain.ServiceLocationsStore;
import com.galtetia.myresource.common.domain.SitesStore;
import com.galtetia.myresource.common.domain.TokensStore;
import com.galtetia.myresource.common.domain.UserStore;
import com.galtetia.myresource.deprecated.security.SecurityModule_ProvideCipherFactory;
import com.galtetia.myresource.deprecated.security.SecurityModule_ProvideCryptorFactory;
import com.galtetia.myresource.deprecated.security.SecurityModule_ProvideSecretKeyFactory;
import androidx.fragment.app.FragmentActivity;
import app.main.di.ActivityProvider;
import app.main.di.ContentProvider;
import app.main.di.EventSubjectProvider;
import app.main.di.LoopControllerProvider;
import app.main.di.LoopProvider;
import app.main.di.MainServiceProvider;
import app.main.di.StateProvider;
import app.main.di.StringProvider;
import com.galtetia.myresource.main.data.Auth0Logout;
import com.galtetia.myresource.main.data.IdTokenUpdatedEventSource;
import com.galtetia.myresource.main.data.SessionManagerImpl;
import com.galtetia.myresource.main.data.SessionTimeoutManagerImpl;
import com.galtetia.myresource.main.domain.PickupDataSources;
import com.galtetia.myresource.main.domain.PickupTimer;
import com.galtetia.myresource.main.ui.AuthFragment;
import com.galtetia.myresource.main.ui.MainActivity;
import com.galtetia.myresource.main.ui.MainActivityMembersInjector;
import com.galtetia.myresource.main.ui.MainFragmentMembersInjector;
import com.galtetia.myresource.account.billing.di.BillingInfoModule;
import com.galtetia.myresource.account.billing.ui.BillingInfoFragment;
import com.galtetia.myresource.account.billing.ui.BillingInfoViewButtonsInjector;
import com.galtetia.myresource.account.billing.ui.BillingInfoViewImpl;
import com.galtetia.myresource.account.change.di.ChangeAccountModule;
import com.galtetia.myresource.account.change.ui.ChangeAccountFragment;
import com.galtetia.myresource.account.change.ui.ChangeAccountFragmentSubjectModule;
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragment;
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressViewButtonsInjector;
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressViewImpl;
import com.galtetia.myresource.account.link.number.di.LinkAccountNumberModule;
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberFragment;
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberViewImpl;
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberViewInjector;
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesFragment;
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesViewImpl;
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesViewInjector;
import com.galtetia.myresource.account.manage.di.ManageAccountModule;
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment;
import com.galtetia.myresource.account.manage.ui.ManageAccountViewImpl;
import com.galtetia.myresource.common.data.AppUrlsImpl_Factory;
import com.galtetia.myresource.common.data.DispatchersImpl_Factory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.galtetia.myresource.account.manage.ui.ManageAccountViewInjector;
import com.galtetia.myresource.common.ui.BaseMobiusFragment_MembersInjector;
import com.galtetia.myresource.common.ui.ButtonClicks_Factory;
import app.linkaddress.di.LinkAddressControllerFactory;
import app.linkaddress.di.LinkAddressEventSourceFactory;
import app.linkaddress.di.LinkAddressLoopBuilderFactory;
import app.linkaddress.di.LinkAddressServiceFactory;
import app.linkaddress.di.LinkAddressStateFactory;
import app.talnevik.di.TalneVikControllerFactory;
import app.talnevik.di.TalneVikEventsFactory;
import app.talnevik.di.TalneVikLoopFactory;
import app.talnevik.di.TalneVikRepositoryFactory;
import app.talnevik.di.TalneVikStateFactory;
import com.spotify.mobius.MobiusLoop;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import com.galtetia.myresource.common.data.BillPayServiceImpl;
import com.galtetia.myresource.common.data.BillPayServiceImpl_Factory;
import com.galtetia.myresource.payment.billpay.di.BillPayModule;
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment;
import com.galtetia.myresource.payment.billpay.ui.BillPayFragmentMembersInjector;
import com.galtetia.myresource.payment.billpay.ui.BillPayViewImpl;
import com.galtetia.myresource.payment.billpay.ui.BillPayViewImplMembersInjector;
import com.galtetia.myresource.payment.autopay.di.AutoPayModule;
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment;
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragmentMembersInjector;
import com.galtetia.myresource.payment.autopay.ui.AutoPayModelTransformer;
import com.galtetia.myresource.payment.autopay.ui.AutoPayView;
import com.galtetia.myresource.payment.autopay.ui.AutoPayViewMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.add.di.AddPaymentMethodModule;
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragment;
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragmentMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodViewImpl;
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodViewImplMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.BankAccountForm;
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.BankAccountFormMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.CreditCardForm;
import com.galtetia.myresource.payment.paymentmethod.add.ui.widget.CreditCardFormMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.bankaccount.di.BankAccountModule;
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountFragment;
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountView;
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountViewMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.creditcard.di.CreditCardModule;
import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardFragment;
import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardView;
import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardViewMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.manage.di.ManagePaymentMethodsModule;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragmentMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsModelTransformer;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsView;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsViewMembersInjector;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.PaymentMethodsRecyclerView;
import com.galtetia.myresource.payment.paymentmethod.manage.ui.PaymentMethodsRecyclerViewMembersInjector;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.Subject;
import com.galtetia.myresource.common.ui.ButtonClicks;
import com.galtetia.myresource.email.change.di.ChangeEmailModule;
import com.galtetia.myresource.email.change.di.ChangeEmailSuccessModule;
import com.galtetia.myresource.email.change.ui.ChangeEmailFragment;
import com.galtetia.myresource.email.change.ui.ChangeEmailFragmentMembersInjector;
import com.galtetia.myresource.email.change.ui.ChangeEmailSuccessFragment;
import com.galtetia.myresource.email.change.ui.ChangeEmailSuccessFragmentMembersInjector;
import com.galtetia.myresource.email.verify.di.VerifyEmailModule;
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment;
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragmentMembersInjector;
import com.galtetia.myresource.signup.di.SignUpModule;
import com.galtetia.myresource.signup.ui.SignUpFragment;
import com.galtetia.myresource.signup.ui.SignUpFragmentModule;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Scheduler;
import com.galtetia.myresource.dashboard.di.DashboardModule;
import com.galtetia.myresource.dashboard.ui.DashboardFragment;
import com.galtetia.myresource.dashboard.ui.DashboardViewImpl;
import com.galtetia.myresource.dashboard.ui.DashboardViewImpl_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.galtetia.myresource.common.data.CreditLimitStoreImpl_Factory;
import com.galtetia.myresource.common.data.CreditLimitStoreImpl_InMemoryStore_Factory;
import com.galtetia.myresource.common.data.CreditLimitStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.container.schedulepickup.ui.AndroidScheduleMessages;
import com.galtetia.myresource.container.schedulepickup.ui.ConfirmationPdfSharer;
import com.galtetia.myresource.container.schedulepickup.ui.NavigatorImpl;
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment;
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment_MembersInjector;
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupViewModel;
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupViewModelKeyProvider;

import app.sylador.di.SylaDorControllerFactory;
import app.sylador.di.SylaDorEventsFactory;
import app.sylador.di.SylaDorLoopFactory;
import app.sylador.di.SylaDorRepositoryFactory;
import app.sylador.di.SylaDorStateFactory;
import app.sylador.di.SylaDorSubjectFactory;
import com.galtetia.myresource.common.data.AnalyticsImpl_Factory;
import com.galtetia.myresource.common.data.ServiceRequestStoreImpl_Factory;
import com.galtetia.myresource.common.data.ServiceRequestStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.domain.ServiceRequestStore;
import com.galtetia.myresource.servicerequest.repaircontainer.di.RepairContainerModule;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerFragment;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerFragmentMembersInjector;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerModelTransformer;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerView;
import com.galtetia.myresource.servicerequest.repaircontainer.ui.RepairContainerViewMembersInjector;
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragment;
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorFragmentMembersInjector;
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorModelTransformer;
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorView;
import com.galtetia.myresource.servicerequest.sylador.ui.SylaDorViewMembersInjector;
import com.galtetia.myresource.services.ui.AndroidLocalizedStrings;
import com.galtetia.myresource.services.ui.ServicesFragment;
import com.galtetia.myresource.services.ui.ServicesFragmentMembersInjector;
import com.galtetia.myresource.services.ui.ServicesViewModel;
import com.galtetia.myresource.services.ui.ServicesViewModelKeyProvider;
import com.galtetia.myresource.sites.ui.FragmentSitesNavigator;
import com.galtetia.myresource.sites.ui.SitesFragment;
import com.galtetia.myresource.sites.ui.SitesFragmentModule;
import com.galtetia.myresource.sites.ui.SitesViewModel;
import com.galtetia.myresource.sites.ui.SitesViewModelNameProvider;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
// users: contact information, change password, account users
import com.galtetia.myresource.common.data.api.mr.AuthClientImpl;
import com.galtetia.myresource.common.di.CommonDataModule;
import com.galtetia.myresource.password.update.di.UpdatePasswordModule;
import com.galtetia.myresource.password.update.ui.UpdatePasswordFragment;
import com.galtetia.myresource.password.update.ui.UpdatePasswordFragmentMembersInjector;
import com.galtetia.myresource.password.update.ui.UpdatePasswordModelTransformer;
import com.galtetia.myresource.password.update.ui.UpdatePasswordView;
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewMembersInjector;
import com.galtetia.myresource.users.add.di.AddContactModule;
import com.galtetia.myresource.users.add.ui.AddContactFragment;
import com.galtetia.myresource.users.add.ui.AddContactViewImpl;
import com.galtetia.myresource.users.data.ContactsStore;
import com.galtetia.myresource.users.data.ContactsStoreImpl;
import com.galtetia.myresource.users.manage.di.ManageContactsModule;
import com.galtetia.myresource.users.manage.ui.ManageContactsFragment;
import com.galtetia.myresource.users.manage.ui.ManageContactsViewImpl;
import com.galtetia.myresource.users.update.di.UpdateUserModule;
import com.galtetia.myresource.users.update.ui.UpdateUserFragment;
import com.galtetia.myresource.users.update.ui.UpdateUserModelTransformer;
import com.galtetia.myresource.locations.manage.di.ManageLocationsModule;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsFragment;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsViewImpl;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsViewMembersInjector;
import com.galtetia.myresource.locations.update.di.UpdateContactModule;
import com.galtetia.myresource.locations.update.ui.UpdateContactFragment;
import com.galtetia.myresource.locations.update.ui.UpdateContactViewImpl;
import com.galtetia.myresource.locations.update.ui.UpdateContactViewMembersInjector;
import androidx.activity.result.ActivityResultLauncher;
import app.dordenex.di.DordeNexControllerFactory;
import app.dordenex.di.DordeNexEventSourceFactory;
import app.dordenex.di.DordeNexLauncherFactory;
import app.dordenex.di.DordeNexLoopBuilderFactory;
import app.dordenex.di.DordeNexRepositoryFactory;
import app.dordenex.di.DordeNexServiceFactory;
import app.dordenex.di.DordeNexStateFactory;
import app.dordenex.di.ReminderControllerFactory;
import app.dordenex.di.ReminderEventSourceFactory;
import app.dordenex.di.ReminderLoopBuilderFactory;
import app.dordenex.di.ReminderRepositoryFactory;
import app.dordenex.di.ReminderStateFactory;
import app.notifications.di.MobiusControllerProvider;
import app.notifications.di.MobiusLoopProvider;
import app.notifications.di.NotificationsEffectHandlerProvider;
import app.notifications.di.NotificationsHandlerProvider;
import app.notifications.di.NotificationsStoreProvider;
import app.notifications.di.NotificationsSubjectProvider;
import com.galtetia.myresource.common.data.DordeNexStoreImpl_Factory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAirshipChannelFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideAirshipPushManagerFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideFirebaseMessagingFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideMainThreadSchedulerFactory;
import com.galtetia.myresource.common.domain.DordeNexStore;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;
import com.galtetia.myresource.dordenex.ui.DordeNexFragment;
import com.galtetia.myresource.dordenex.ui.DordeNexFragmentBinder;
import com.galtetia.myresource.dordenex.ui.DordeNexViewBinder;
import com.galtetia.myresource.dordenex.ui.DordeNexViewImpl;
import com.galtetia.myresource.dordenex.ui.ReminderFragment;
import com.galtetia.myresource.dordenex.ui.ReminderViewBinder;
import com.galtetia.myresource.dordenex.ui.ReminderViewImpl;
import com.galtetia.myresource.notifications.ui.NotificationsFragment;
import com.galtetia.myresource.notifications.ui.NotificationsFragmentMembersInjector;
import com.galtetia.myresource.notifications.ui.NotificationsModelTransformer;
import com.galtetia.myresource.notifications.ui.NotificationsView;
import com.galtetia.myresource.notifications.ui.NotificationsViewMembersInjector;

import com.galtetia.myresource.common.data.AppUrlsImpl;
import com.galtetia.myresource.common.data.DispatchersImpl;
import com.galtetia.myresource.common.data.ServiceStatusStoreImpl;
import com.galtetia.myresource.common.data.ServiceStatusStoreImpl_Factory;
import com.galtetia.myresource.common.data.ServiceStatusStoreImpl_LocalStore_Factory;
import com.galtetia.myresource.common.data.ServiceStatusStoreImpl_RemoteStore_Factory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideServiceStatusEntityDaoFactory;
import com.galtetia.myresource.common.di.CommonDataModule_ProvideStopEntityDaoFactory;
import com.galtetia.myresource.pickupschedule.di.PickupScheduleModule;
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragment;
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleViewBinder;
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleViewImpl;
import com.galtetia.myresource.common.data.EmailStoreImpl_Factory;
import com.galtetia.myresource.common.domain.EmailStore;
import com.galtetia.myresource.login.data.FingerprintServiceImpl;
import com.galtetia.myresource.login.data.LoginServiceImpl;
import com.galtetia.myresource.login.di.LoginModule;
import com.galtetia.myresource.login.ui.LoginFragment;
import com.galtetia.myresource.password.forgot.data.ForgotPasswordServiceImpl;
import com.galtetia.myresource.password.forgot.di.ForgotPasswordModule;
import com.galtetia.myresource.password.forgot.ui.ForgotPasswordFragment;
import com.galtetia.myresource.settings.di.SettingsModule;
import com.galtetia.myresource.settings.ui.SettingsFragment;

/**
 * Owns every application-wide object and, through its nested classes, the chain of child
 * components: retained, then activity, then fragment, view and view-model. Each child keeps
 * references to all of its ancestors so it can read their provider fields directly. Only objects
 * held in DoubleCheck-wrapped provider fields are shared; everything else is constructed anew each
 * time an inject or helper method runs. Whether two screens share an object therefore depends
 * entirely on which level's provider field it comes from.
 */
public final class AppComponent extends ServiceComponent {
  /**
   * Kept after construction because the application context is read from it on every request.
   * Singleton case 0, the activity and fragment context helpers and application injection all go
   * back to this module rather than to a cached Context.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Lets nested classes receive the root through one name. As a field initializer it is set before
   * the constructor body runs, so initialize can already pass it to every SwitchingProvider.
   */
  private final AppComponent singletonCImpl = this;

  /**
   * The only singleton provider field left without DoubleCheck in initialize. Each get() therefore
   * runs case 0 again instead of returning a stored object, while the other singleton fields all
   * cache their first result.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ConfigurationStore> configurationStoreImplProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<GalteTiaDatabase> provideGalteTiaDatabaseProvider;

  private Provider<Auth0> provideAuth0Provider;

  private Provider<CredentialsManager> provideCredentialsManagerProvider;

  /**
   * One cached ApiClient, built from the configuration store and the shared OkHttp client,
   * underlies all three typed clients in cases 10 to 12. It also underlies the AuthClientImpl
   * instances built for the login, forgot-password and update-password screens.
   */
  private Provider<ApiClient> apiClientProvider;

  private Provider<MrApiClient> mrApiClientImplProvider;

  private Provider<ApigeeApiClient> apigeeApiClientImplProvider;

  private Provider<Auth0ApiClient> auth0ApiClientImplProvider;

  /**
   * Almost every remote store, the user, account and password stores and most screen effect
   * handlers take this store. Its first get() therefore usually sets off the deepest chain: the
   * credentials manager (case 8, needing Auth0 and the context) and the mr API client (case 10,
   * needing ApiClient, which needs the configuration store, OkHttp and Moshi).
   */
  private Provider<TokensStore> auth0TokensStoreProvider;

  private Provider<CacheManager> cacheManagerImplProvider;

  private Provider<UserStore> userStoreImplProvider;

  private Provider<AccountStore> accountStoreImplProvider;

  private Provider<ObligationsStore> obligationsStoreImplProvider;

  private Provider<ServiceLocationsStore> serviceLocationsStoreImplProvider;

  private Provider<PaymentMethodsStore> paymentMethodsStoreImplProvider;

  private Provider<PaymentRuleStore> paymentRuleStoreImplProvider;

  private Provider<PaymentsStore> paymentsStoreImplProvider;

  private Provider<SitesStore> sitesStoreImplProvider;

  private Provider<ContainersStore> containersStoreImplProvider;

  private Provider<NotificationsStore> notificationsStoreImplProvider;

  private Provider<PasswordStore> passwordStoreImplProvider;

  private Provider<RememberMeStore> rememberMeStoreImplProvider;

  private Provider<ConfirmEmailService> confirmEmailServiceImplProvider;

  private Provider<ApptentiveEventTracker> apptentiveEventTrackerImplProvider;

  /**
   * Reached only through Builder.build, which has already checked that the module is present. The
   * constructor stores the module and registers providers but builds no dependency yet.
   */
  private AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // The integer picks the case in SwitchingProvider.get, so the number here and the case must
    // stay in step: 0 yields the context, 1 Moshi, 2 the OkHttp client, and so on up to 28. No
    // get() runs inside initialize, so the order of these assignments does not have to follow the
    // dependencies between cases.
    this.provideContextProvider = new SwitchingProvider<Context>(singletonCImpl, 0);
    // DoubleCheck keeps the first result. The first get() builds Moshi through case 1, and every
    // later get() returns that same instance; this wrapping is what makes fields 1 to 28 one per
    // application component.
    this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 1));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
    this.configurationStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationStore>(singletonCImpl, 3));
    this.provideIoSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(singletonCImpl, 4));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 5));
    this.provideGalteTiaDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GalteTiaDatabase>(singletonCImpl, 6));
    this.provideAuth0Provider = DoubleCheck.provider(new SwitchingProvider<Auth0>(singletonCImpl, 7));
    this.provideCredentialsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CredentialsManager>(singletonCImpl, 8));
    this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(singletonCImpl, 9));
    this.mrApiClientImplProvider = DoubleCheck.provider(new SwitchingProvider<MrApiClient>(singletonCImpl, 10));
    this.apigeeApiClientImplProvider = DoubleCheck.provider(new SwitchingProvider<ApigeeApiClient>(singletonCImpl, 11));
    this.auth0ApiClientImplProvider = DoubleCheck.provider(new SwitchingProvider<Auth0ApiClient>(singletonCImpl, 12));
    this.auth0TokensStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokensStore>(singletonCImpl, 13));
    this.cacheManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<CacheManager>(singletonCImpl, 14));
    this.userStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<UserStore>(singletonCImpl, 15));
    this.accountStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<AccountStore>(singletonCImpl, 16));
    this.obligationsStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<ObligationsStore>(singletonCImpl, 17));
    this.serviceLocationsStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<ServiceLocationsStore>(singletonCImpl, 18));
    this.paymentMethodsStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodsStore>(singletonCImpl, 19));
    this.paymentRuleStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRuleStore>(singletonCImpl, 20));
    this.paymentsStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<PaymentsStore>(singletonCImpl, 21));
    this.sitesStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<SitesStore>(singletonCImpl, 22));
    this.containersStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<ContainersStore>(singletonCImpl, 23));
    this.notificationsStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsStore>(singletonCImpl, 24));
    this.passwordStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<PasswordStore>(singletonCImpl, 25));
    this.rememberMeStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<RememberMeStore>(singletonCImpl, 26));
    this.confirmEmailServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<ConfirmEmailService>(singletonCImpl, 27));
    this.apptentiveEventTrackerImplProvider = DoubleCheck.provider(new SwitchingProvider<ApptentiveEventTracker>(singletonCImpl, 28));
  }

  /**
   * Entry point: callers must pass an ApplicationContextModule to the returned Builder before
   * build, or build fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SessionManagerImpl on every call, typed as PickupDataSources, from twelve cached
   * stores; the managers are distinct objects but share the same store instances. Sign-up,
   * verify-email and change-email injection and the activity's effect handler each call it, so
   * each gets its own manager.
   */
  private PickupDataSources sessionManagerImpl() {
    return new SessionManagerImpl(auth0TokensStoreProvider.get(), userStoreImplProvider.get(), accountStoreImplProvider.get(), obligationsStoreImplProvider.get(), serviceLocationsStoreImplProvider.get(), paymentMethodsStoreImplProvider.get(), paymentRuleStoreImplProvider.get(), paymentsStoreImplProvider.get(), sitesStoreImplProvider.get(), containersStoreImplProvider.get(), notificationsStoreImplProvider.get(), passwordStoreImplProvider.get());
  }

  @Override
  public void injectApplication(MyResourceApplication myResourceApplication) {
    // Forwards to the private helper, which does the work and returns the instance.
    injectMyResourceApplication2(myResourceApplication);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // No module contributes a value to this set, so it is always empty.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder, which still needs a SavedStateHandleHolder before build.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  private MyResourceApplication injectMyResourceApplication2(MyResourceApplication instance) {
    // Resolves the Application from the context module and passes it to
    // ApplicationInjectorProvider to obtain an injector. ApplicationInjector then applies that
    // injector to the given instance.
    ApplicationInjector.injectApplication(instance, ApplicationInjectorProvider.provideApplicationInjector(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)));
    return instance;
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module here, so a null never reaches build.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      // Fails with IllegalStateException if applicationContextModule was never called, naming the
      // missing module class.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  /**
   * Creates the retained-level component, which later hands out activity builders. The holder must
   * be set, otherwise build throws.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * One builder per activity instance. build links the new ActivityCImpl to this retained
   * component, so the activity's cached objects (main event subject, logout, session timer, main
   * loop) live exactly as long as that ActivityCImpl.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Produces the fragment-level component. It caches nothing, so each fragment injection builds
   * its own controllers, subjects and helpers from the ancestors' providers.
   */
  private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Obtained through FragmentCImpl.viewWithFragmentComponentBuilder. build requires a view and
   * passes all four ancestors to the new component.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FragmentComponentBuilder build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View components hang directly off the activity, not off a fragment, so views can draw only on
   * singleton and activity-level objects.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewInjectorComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both setters are mandatory. build checks the handle first, then the lifecycle, and throws on
   * whichever is missing first.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewComponentFactory build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle given here is the one stored and passed into every view model this component
      // creates.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ViewWithFragmentCImpl extends FragmentComponentBuilder {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Each injection method assembles its screen on the spot from singleton stores and the activity
   * component's cached providers. Nothing is cached here, so injecting the same fragment again
   * yields a new controller, a new per-screen subject and new helper objects, while the main
   * subject and the stores stay shared.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectAuthFragment(AuthFragment authFragment) {
      injectAuthFragment2(authFragment);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    @Override
    public void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment) {
      injectVerifyEmailFragment2(verifyEmailFragment);
    }

    @Override
    public void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment) {
      injectChangeEmailFragment2(changeEmailFragment);
    }

    @Override
    public void injectChangeEmailSuccessFragment(ChangeEmailSuccessFragment changeEmailSuccessFragment) {
      injectChangeEmailSuccessFragment2(changeEmailSuccessFragment);
    }

    @Override
    public void inject(AppUpdateFragment appUpdateFragment) {
      injectAppUpdateFragment2(appUpdateFragment);
    }

    // Schedule a pickup: the fragment's main subject, navigator and confirmation sharer.
    @Override
    public void injectFragment(SchedulePickupFragment fragment) {
      SchedulePickupFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
      // The navigator gets its own AppUrlsImpl, built from the configuration, tokens and account
      // singletons and a fresh DispatchersImpl. It also receives a second fresh DispatchersImpl
      // and the same account store as a separate argument.
      SchedulePickupFragment_MembersInjector.injectView(fragment, new NavigatorImpl(activityCImpl.fragmentActivity(), fragment, AppUrlsImpl_Factory.newInstance(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), DispatchersImpl_Factory.newInstance()), singletonCImpl.accountStoreImplProvider.get(), DispatchersImpl_Factory.newInstance()));
      // The PDF sharer fills the controller slot and is built over the activity, not the
      // application context.
      SchedulePickupFragment_MembersInjector.injectController(fragment, new ConfirmationPdfSharer(activityCImpl.fragmentActivity()));
    }

    @Override
    public void injectFragment(ChangeAccountFragment fragment) {
      BaseMobiusFragment_MembersInjector.injectController(fragment, accountChangeController(fragment));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
      // The main subject is injected twice, through the base injector and through the module. Both
      // receive the same object because the activity-level provider caches it.
      ChangeAccountFragmentSubjectModule.injectSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectFragment(BillingInfoFragment fragment) {
      BaseMobiusFragment_MembersInjector.injectController(fragment, accountBillingController(fragment));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectFragment(LinkAccountAddressFragment fragment) {
      BaseMobiusFragment_MembersInjector.injectController(fragment, accountLinkAddressController(fragment));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(LinkAccountNumberFragment fragment) {
      BaseMobiusFragment_MembersInjector.injectController(fragment, accountLinkNumberController(fragment));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(LinkAccountSitesFragment fragment) {
      BaseMobiusFragment_MembersInjector.injectController(fragment, accountLinkSitesController(fragment));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(ManageAccountFragment fragment) {
      BaseMobiusFragment_MembersInjector.injectController(fragment, accountManageController(fragment));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, activityCImpl.provideEventSubjectProvider.get());
    }

    /**
     * Shows the three-step shape every screen builder here follows. First an effect handler from
     * stores and the activity, then a loop factory from the module's init and update functions
     * plus that handler and the application context, then a controller from the loop factory. The
     * handler is created per call, so no two controllers share one.
     */
    private MobiusLoop.Controller accountManageController(Fragment fragment) {
      // Besides the user and account stores, this handler receives the fragment itself, a new
      // AppUrlsImpl and the main-thread scheduler from AndroidSchedulers.
      ObservableTransformer effectHandler = ManageAccountModule.INSTANCE.createSubtypeEffectHandler(activityCImpl.fragmentActivity(), fragment, singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), AppUrlsImpl_Factory.newInstance(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), DispatchersImpl_Factory.newInstance()), AndroidSchedulers.mainThread());
      MobiusLoop.Factory loopFactory = ManageAccountModule.INSTANCE.provideLoopFactory(ManageAccountModule.INSTANCE.provideInitFunction(), ManageAccountModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      return ManageAccountModule.INSTANCE.provideMobiusController(loopFactory);
    }

    private MobiusLoop.Controller accountChangeController(Fragment fragment) {
      // Unlike the manage-account handler, this one receives the activity's main event subject
      // alongside the tokens, user and account stores.
      ObservableTransformer effectHandler = ChangeAccountModule.INSTANCE.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), activityCImpl.provideEventSubjectProvider.get(), activityCImpl.fragmentActivity());
      MobiusLoop.Factory loopFactory = ChangeAccountModule.INSTANCE.provideLoopFactory(ChangeAccountModule.INSTANCE.provideInitFunction(), ChangeAccountModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      return ChangeAccountModule.INSTANCE.provideController(loopFactory, fragment);
    }

    private MobiusLoop.Controller accountBillingController(Fragment fragment) {
      ObservableTransformer effectHandler = BillingInfoModule.INSTANCE.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity());
      MobiusLoop.Factory loopFactory = BillingInfoModule.INSTANCE.createLoopFactory(BillingInfoModule.INSTANCE.provideInitFunction(), BillingInfoModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      // BillingInfoModule uses create- rather than provide- names, but the shape is the same; the
      // controller factory also takes the fragment.
      return BillingInfoModule.INSTANCE.createController(loopFactory, fragment);
    }

    private MobiusLoop.Controller accountLinkAddressController(Fragment fragment) {
      // Link address and link sites are assembled from separate factory classes rather than a
      // module object, with the same three steps. The state and event-source factories supply what
      // the loop builder combines with this effect handler.
      ObservableTransformer effectHandler = LinkAddressServiceFactory.provideLinkAddressService(singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity(), singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get());
      MobiusLoop.Factory loopFactory = LinkAddressLoopBuilderFactory.provideLinkAddressLoopBuilder(LinkAddressStateFactory.provideLinkAddressState(), LinkAddressEventSourceFactory.provideLinkAddressEventSource(), effectHandler, activityCImpl.context());
      return LinkAddressControllerFactory.provideLinkAddressController(loopFactory, fragment);
    }

    private MobiusLoop.Controller accountLinkNumberController(Fragment fragment) {
      ObservableTransformer effectHandler = LinkAccountNumberModule.INSTANCE.provideEffectHandler(singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get());
      MobiusLoop.Factory loopFactory = LinkAccountNumberModule.INSTANCE.createLoopFactory(LinkAccountNumberModule.INSTANCE.provideInitFunction(), LinkAccountNumberModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      return LinkAccountNumberModule.INSTANCE.provideController(fragment, loopFactory);
    }

    private MobiusLoop.Controller accountLinkSitesController(Fragment fragment) {
      ObservableTransformer effectHandler = TalneVikRepositoryFactory.provideSitesRepository(singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get());
      // Go by the assigned types here: the method called provideSitesController returns the loop
      // factory, and provideSitesLoop on the next line returns the controller.
      MobiusLoop.Factory loopFactory = TalneVikControllerFactory.provideSitesController(TalneVikStateFactory.provideSitesState(), TalneVikEventsFactory.provideSitesEvents(), effectHandler, activityCImpl.context());
      return TalneVikLoopFactory.provideSitesLoop(fragment, loopFactory);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments and their activity resolve view models
      // through the same keys and builder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Every call returns a new builder bound to this fragment component and its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private AuthFragment injectAuthFragment2(AuthFragment instance) {
      // The auth fragment has no Mobius controller. Every object it receives is shared: the
      // activity's main subject and logout, and the application's tokens store, Auth0 client and
      // credentials manager, the last two being the same instances MainActivity gets.
      MainFragmentMembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      MainFragmentMembersInjector.injectTokensStore(instance, singletonCImpl.auth0TokensStoreProvider.get());
      MainFragmentMembersInjector.injectAuth0(instance, singletonCImpl.provideAuth0Provider.get());
      // Auth0Logout is cached per activity, so this fragment and the sign-up, verify-email and
      // change-email effect handlers hold the same logout object.
      MainFragmentMembersInjector.injectMainDataSource(instance, activityCImpl.auth0LogoutProvider.get());
      MainFragmentMembersInjector.injectCredentialsManager(instance, singletonCImpl.provideCredentialsManagerProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpModule module = SignUpModule.INSTANCE;
      // Built inside-out in one expression. The effect handler comes first (a new session manager,
      // logout, tokens store, mr API client and the activity's fragment manager), then the loop
      // factory around it, then the controller.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.sessionManagerImpl(), activityCImpl.auth0LogoutProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      SignUpFragmentModule.injectButtonClicks(instance, buttonClicks());
      // A fresh PublishSubject per injection, separate from the main subject injected just above.
      SignUpFragmentModule.injectSubject(instance, PublishSubject.create());
      return instance;
    }

    private VerifyEmailFragment injectVerifyEmailFragment2(VerifyEmailFragment instance) {
      VerifyEmailModule module = VerifyEmailModule.INSTANCE;
      // One local subject goes both into the loop factory and into the fragment, so the fragment
      // and its loop hold the same object.
      Subject eventSource = module.provideEventSource();
      BaseMobiusFragment_MembersInjector.injectController(instance, module.provideMobiusController(module.provideLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.auth0LogoutProvider.get(), singletonCImpl.sessionManagerImpl(), activityCImpl.fragmentActivity()), eventSource, activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      VerifyEmailFragmentMembersInjector.injectButtonClicks(instance, buttonClicks());
      VerifyEmailFragmentMembersInjector.injectSubject(instance, eventSource);
      return instance;
    }

    private ChangeEmailFragment injectChangeEmailFragment2(ChangeEmailFragment instance) {
      ChangeEmailModule module = ChangeEmailModule.INSTANCE;
      // Same sharing as verify email: the single eventSource reaches both the loop factory and the
      // fragment.
      Subject eventSource = module.createEventSource();
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createLoopController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.sessionManagerImpl(), activityCImpl.auth0LogoutProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), eventSource, activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      ChangeEmailFragmentMembersInjector.injectButtonClicks(instance, buttonClicks());
      ChangeEmailFragmentMembersInjector.injectSubject(instance, eventSource);
      return instance;
    }

    private ChangeEmailSuccessFragment injectChangeEmailSuccessFragment2(ChangeEmailSuccessFragment instance) {
      ChangeEmailSuccessModule module = ChangeEmailSuccessModule.INSTANCE;
      // Here the event source is created inline and reaches only the loop factory; the fragment
      // receives button clicks but no subject.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createLoopController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), module.createEventSource(), activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      ChangeEmailSuccessFragmentMembersInjector.injectButtonClicks(instance, buttonClicks());
      return instance;
    }

    private ButtonClicks buttonClicks() {
      // A new ButtonClicks per call, each over the one cached main subject, so clicks from every
      // screen injected under this activity land on that subject.
      return ButtonClicks_Factory.newInstance(activityCImpl.provideEventSubjectProvider.get());
    }

    private AppUpdateFragment injectAppUpdateFragment2(AppUpdateFragment instance) {
      // The update screen needs only the configuration store, injected directly with no controller
      // or main subject.
      AppUpdateFragmentModule.injectConfigurationStore(instance, singletonCImpl.configurationStoreImplProvider.get());
      return instance;
    }

    @Override
    public void injectFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    private ObservableTransformer dashboardEffectHandler() {
      // Takes two schedulers: the cached IO scheduler singleton and the main-thread scheduler from
      // CommonDataModule's factory. It also receives seven stores, the mr API client and the main
      // subject.
      return DashboardModule.INSTANCE.provideEffectHandler(activityCImpl.fragmentActivity(), singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.paymentRuleStoreImplProvider.get(), singletonCImpl.obligationsStoreImplProvider.get(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.provideEventSubjectProvider.get(), singletonCImpl.provideIoSchedulerProvider.get(), CommonDataModule_ProvideMainThreadSchedulerFactory.provideMainThreadScheduler());
    }

    private MobiusLoop.Controller dashboardController() {
      // Builds the effect handler anew on every call, so each dashboard injection gets its own
      // handler and controller.
      return DashboardModule.INSTANCE.provideController(DashboardModule.INSTANCE.provideLoopFactory(DashboardModule.INSTANCE.provideInitFunction(), DashboardModule.INSTANCE.provideUpdateFunction(), dashboardEffectHandler(), activityCImpl.context()));
    }

    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      BaseMobiusFragment_MembersInjector.injectController(instance, dashboardController());
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      return instance;
    }

    @Override
    public void inject(AddPaymentMethodFragment fragment) {
      injectAddPaymentMethodFragment2(fragment);
    }

    @Override
    public void injectFragment(AutoPayFragment fragment) {
      injectAutoPayFragment2(fragment);
    }

    @Override
    public void inject(BillPayFragment fragment) {
      injectBillPayFragment2(fragment);
    }

    @Override
    public void injectFragment(ManagePaymentMethodsFragment managePaymentMethodsFragment) {
      injectManagePaymentMethodsFragment2(managePaymentMethodsFragment);
    }

    @Override
    public void injectFragment(CreditCardFragment creditCardFragment) {
      injectCreditCardFragment2(creditCardFragment);
    }

    @Override
    public void injectFragment(BankAccountFragment bankAccountFragment) {
      injectBankAccountFragment2(bankAccountFragment);
    }

    private AddPaymentMethodFragment injectAddPaymentMethodFragment2(AddPaymentMethodFragment instance) {
      AddPaymentMethodModule module = AddPaymentMethodModule.INSTANCE;
      // The controller factory also receives the fragment. The subject injected below comes from
      // module.createSubject and is not among the loop factory's inputs.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.userStoreImplProvider.get(), singletonCImpl.paymentMethodsStoreImplProvider.get(), activityCImpl.fragmentActivity()), activityCImpl.context()), instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      AddPaymentMethodFragmentMembersInjector.injectSubject(instance, module.createSubject());
      return instance;
    }

    private AutoPayFragment injectAutoPayFragment2(AutoPayFragment instance) {
      AutoPayModule module = AutoPayModule.INSTANCE;
      // Created once and passed to both the loop factory and the fragment, so the fragment and
      // this loop hold the same subject, separate from the main subject.
      Subject eventSubject = module.createEventSubject();
      // The effect handler gets the IO scheduler, both the activity and the application context,
      // and a new bill-pay service from paymentBillPayService.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.provideController(module.provideLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), eventSubject, module.provideEffectHandler(singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.obligationsStoreImplProvider.get(), singletonCImpl.paymentRuleStoreImplProvider.get(), singletonCImpl.paymentMethodsStoreImplProvider.get(), singletonCImpl.paymentsStoreImplProvider.get(), paymentBillPayService(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity(), activityCImpl.context(), singletonCImpl.provideIoSchedulerProvider.get()), activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      AutoPayFragmentMembersInjector.injectEventSubject(instance, eventSubject);
      // The model transformer is built per injection over the application context and the
      // main-thread scheduler.
      AutoPayFragmentMembersInjector.injectModelTransformer(instance, new AutoPayModelTransformer(activityCImpl.context(), AndroidSchedulers.mainThread()));
      return instance;
    }

    private BillPayServiceImpl paymentBillPayService() {
      // New on every call, so auto pay and bill pay each get their own service over the same
      // tokens, account and API client singletons.
      return BillPayServiceImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.apigeeApiClientImplProvider.get());
    }

    private BillPayFragment injectBillPayFragment2(BillPayFragment instance) {
      BillPayModule module = BillPayModule.INSTANCE;
      Subject eventSubject = module.createEventSubject();
      // The controller factory takes the loop factory, the fragment and the application context;
      // the same eventSubject then goes to the fragment.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createLoopController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), eventSubject, module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.paymentMethodsStoreImplProvider.get(), singletonCImpl.obligationsStoreImplProvider.get(), singletonCImpl.paymentsStoreImplProvider.get(), paymentBillPayService(), singletonCImpl.provideIoSchedulerProvider.get(), activityCImpl.fragmentActivity()), activityCImpl.context()), instance, activityCImpl.context()));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      BillPayFragmentMembersInjector.injectSubject(instance, eventSubject);
      return instance;
    }

    private ManagePaymentMethodsFragment injectManagePaymentMethodsFragment2(ManagePaymentMethodsFragment instance) {
      ManagePaymentMethodsModule module = ManagePaymentMethodsModule.INSTANCE;
      Subject eventSubject = module.createEventSubject();
      // The effect handler needs only the payment methods store and the activity's fragment
      // manager. The loop factory receives the screen's own subject, which the fragment also gets
      // below.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), eventSubject, module.createEffectHandler(singletonCImpl.paymentMethodsStoreImplProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), activityCImpl.context()), instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      ManagePaymentMethodsFragmentMembersInjector.injectModelTransformer(instance, new ManagePaymentMethodsModelTransformer(activityCImpl.context(), AndroidSchedulers.mainThread()));
      ManagePaymentMethodsFragmentMembersInjector.injectSubject(instance, eventSubject);
      return instance;
    }

    private CreditCardFragment injectCreditCardFragment2(CreditCardFragment instance) {
      CreditCardModule module = CreditCardModule.INSTANCE;
      // Credit card and bank account are built identically from the payment methods store and the
      // activity; neither gets a per-screen subject.
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createLoopController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.paymentMethodsStoreImplProvider.get(), activityCImpl.fragmentActivity()), activityCImpl.context()), instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      return instance;
    }

    private BankAccountFragment injectBankAccountFragment2(BankAccountFragment instance) {
      BankAccountModule module = BankAccountModule.INSTANCE;
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.paymentMethodsStoreImplProvider.get(), activityCImpl.fragmentActivity()), activityCImpl.context()), instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      return instance;
    }

    // Service requests (missed pickup, repair container) and sites: each screen's loop is built here from its module.
    @Override
    public void injectFragment(SylaDorFragment fragment) {
      Subject eventSubject = SylaDorSubjectFactory.provideSylaDorSubject();
      // The repository takes the application context from the singleton provider rather than
      // activityCImpl.context(), a new service request store, the IO and main-thread schedulers,
      // and the activity. The loop factory combines it with the state, the events and the subject
      // created above.
      MobiusLoop.Factory loopFactory = SylaDorControllerFactory.provideSylaDorController(SylaDorStateFactory.provideSylaDorState(), SylaDorEventsFactory.provideSylaDorEvents(), eventSubject, SylaDorRepositoryFactory.provideSylaDorRepository(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.sitesStoreImplProvider.get(), singletonCImpl.containersStoreImplProvider.get(), serviceRequestStore(), singletonCImpl.mrApiClientImplProvider.get(), fragmentActivity(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideIoSchedulerProvider.get(), AndroidSchedulers.mainThread()), singletonCImpl.provideContextProvider.get());
      BaseMobiusFragment_MembersInjector.injectController(fragment, SylaDorLoopFactory.provideSylaDorLoop(fragment, loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, mainSubject());
      // The same subject handed to the loop factory above, so fragment and loop share it.
      SylaDorFragmentMembersInjector.injectEventSubject(fragment, eventSubject);
      SylaDorFragmentMembersInjector.injectModelTransformer(fragment, new SylaDorModelTransformer(AndroidSchedulers.mainThread()));
    }

    @Override
    public void injectFragment(RepairContainerFragment fragment) {
      Subject eventSubject = RepairContainerModule.INSTANCE.createEventSubject();
      // Same shape with a module object: the subject goes into the loop factory here and into the
      // fragment below, and the effect handler takes a new service request store.
      MobiusLoop.Factory loopFactory = RepairContainerModule.INSTANCE.createLoopFactory(RepairContainerModule.INSTANCE.provideInitFunction(), RepairContainerModule.INSTANCE.provideUpdateFunction(), eventSubject, RepairContainerModule.INSTANCE.createEffectHandler(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.sitesStoreImplProvider.get(), singletonCImpl.containersStoreImplProvider.get(), serviceRequestStore(), singletonCImpl.mrApiClientImplProvider.get(), fragmentActivity(), AndroidSchedulers.mainThread()), singletonCImpl.provideContextProvider.get());
      BaseMobiusFragment_MembersInjector.injectController(fragment, RepairContainerModule.INSTANCE.createController(fragment, loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(fragment, mainSubject());
      RepairContainerFragmentMembersInjector.injectEventSubject(fragment, eventSubject);
      RepairContainerFragmentMembersInjector.injectModelTransformer(fragment, new RepairContainerModelTransformer(AndroidSchedulers.mainThread()));
    }

    @Override
    public void injectFragment(ServicesFragment fragment) {
      // No controller: the fragment's event subject is the activity's main subject itself.
      ServicesFragmentMembersInjector.injectEventSubject(fragment, mainSubject());
      // Written with its full name because NavigatorImpl alone refers to the schedule-pickup class
      // imported at the top. Unlike that one, it takes no account store or separate dispatchers.
      ServicesFragmentMembersInjector.injectActions(fragment, new com.galtetia.myresource.services.ui.NavigatorImpl(fragmentActivity(), fragment, AppUrlsImpl_Factory.newInstance(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), DispatchersImpl_Factory.newInstance())));
    }

    @Override
    public void inject(SitesFragment sitesFragment) {
      SitesFragmentModule.injectSubject(sitesFragment, mainSubject());
      // The navigator works on the activity, and the subject is again the main subject.
      SitesFragmentModule.injectSelectionListener(sitesFragment, new FragmentSitesNavigator(fragmentActivity()));
    }

    private ServiceRequestStore serviceRequestStore() {
      // A new store on each call, wrapping only a remote store over the tokens, account and API
      // client singletons. The SylaDor and repair-container screens therefore each get their own.
      return ServiceRequestStoreImpl_Factory.newInstance(ServiceRequestStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));
    }

    private FragmentActivity fragmentActivity() {
      // Shorthands used by the service-request, services, sites and login screens; both resolve to
      // activity-level objects.
      return activityCImpl.fragmentActivity();
    }

    private Subject mainSubject() {
      return activityCImpl.provideEventSubjectProvider.get();
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    private EmailStore legacyEmailStore() {
      // A new store per call over the one cached SharedPreferences.
      return EmailStoreImpl_Factory.newInstance(singletonCImpl.provideSharedPreferencesProvider.get());
    }

    private AuthClientImpl legacyAuthClient() {
      // A new client per call over the shared ApiClient and Moshi; the update-password screen
      // builds the same thing inline.
      return new AuthClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginModule module = LoginModule.INSTANCE;
      // Created once and passed both to the biometric prompt factory and to the loop factory, so
      // the prompt side is handed the very subject the loop factory was given.
      Subject eventSource = module.provideEventSourceSubject();
      // Held in a local so the login service, the effect handler and the prompt factory all share
      // one email store rather than three.
      EmailStore emailStore = legacyEmailStore();
      LoginServiceImpl loginService = new LoginServiceImpl(legacyAuthClient(), JwtDecoder_Factory.newInstance(), singletonCImpl.auth0TokensStoreProvider.get(), emailStore, singletonCImpl.passwordStoreImplProvider.get(), singletonCImpl.rememberMeStoreImplProvider.get());
      // The handler also receives a fingerprint service over the application context, the prompt
      // info, the activity's fragment manager and both schedulers.
      ObservableTransformer effectHandler = module.provideEffectHandler(loginService, new FingerprintServiceImpl(activityCImpl.context()), singletonCImpl.rememberMeStoreImplProvider.get(), emailStore, singletonCImpl.passwordStoreImplProvider.get(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.apptentiveEventTrackerImplProvider.get(), module.providePromptInfo(activityCImpl.context()), module.provideBiometricPromptFactory(emailStore, singletonCImpl.passwordStoreImplProvider.get(), singletonCImpl.rememberMeStoreImplProvider.get(), fragmentActivity(), eventSource), fragmentActivity().getSupportFragmentManager(), activityCImpl.context(), singletonCImpl.provideIoSchedulerProvider.get(), AndroidSchedulers.mainThread());
      BaseMobiusFragment_MembersInjector.injectController(instance, module.provideLoopController(module.provideLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), effectHandler, eventSource, activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, mainSubject());
      // Setters instead of members injectors here. The main subject set next is the same object
      // injected by the base injector above.
      instance.setButtonClicks(buttonClicks());
      instance.setMainEventSubject(mainSubject());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      ForgotPasswordModule module = ForgotPasswordModule.INSTANCE;
      // This screen gets its own auth client and email store, distinct from the login screen's but
      // over the same shared ApiClient and SharedPreferences.
      ObservableTransformer effectHandler = module.createEffectHandler(new ForgotPasswordServiceImpl(legacyAuthClient()), singletonCImpl.rememberMeStoreImplProvider.get(), legacyEmailStore(), fragmentActivity().getSupportFragmentManager());
      instance.setController(module.provideController(module.provideLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), effectHandler, activityCImpl.context())));
      instance.setMainSubject(mainSubject());
      instance.setButtonClicks(buttonClicks());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsModule module = SettingsModule.INSTANCE;
      // A new fingerprint service per injection over the application context.
      ObservableTransformer effectHandler = module.createEffectHandler(singletonCImpl.rememberMeStoreImplProvider.get(), new FingerprintServiceImpl(activityCImpl.context()));
      instance.setController(module.provideController(module.createLoop(module.provideInitFunction(), module.provideUpdateFunction(), effectHandler, activityCImpl.context())));
      instance.setMainSubject(mainSubject());
      return instance;
    }
    public void inject(UpdateUserFragment updateUserFragment) {
      injectUpdateUserFragment2(updateUserFragment);
    }

    @Override
    public void injectFragment(UpdatePasswordFragment fragment) {
      injectUpdatePasswordFragment2(fragment);
    }

    @Override
    public void inject(ManageContactsFragment manageContactsFragment) {
      injectManageContactsFragment2(manageContactsFragment);
    }

    @Override
    public void inject(AddContactFragment addContactFragment) {
      injectAddContactFragment2(addContactFragment);
    }

    private Subject usersMainSubject() {
      // Returns the same cached subject as mainSubject.
      return activityCImpl.provideEventSubjectProvider.get();
    }

    private ContactsStore usersContactsStore() {
      // New per call, so manage-contacts and add-contact each hold their own ContactsStoreImpl
      // over the same tokens, user, account and API client singletons.
      return new ContactsStoreImpl(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get());
    }

    private UpdateUserFragment injectUpdateUserFragment2(UpdateUserFragment instance) {
      Subject eventSubject = UpdateUserModule.INSTANCE.createEventSubject();
      // The handler receives the main subject as well as the stores and the activity. This screen
      // thus has both a private subject for its loop and the activity-wide one.
      ObservableTransformer effectHandler = UpdateUserModule.INSTANCE.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity(), activityCImpl.context(), usersMainSubject(), AndroidSchedulers.mainThread());
      MobiusLoop.Factory loopFactory = UpdateUserModule.INSTANCE.createLoopFactory(UpdateUserModule.INSTANCE.provideInit(), UpdateUserModule.INSTANCE.provideUpdate(), eventSubject, effectHandler, activityCImpl.context());
      BaseMobiusFragment_MembersInjector.injectController(instance, UpdateUserModule.INSTANCE.createController(loopFactory, instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, usersMainSubject());
      // Unlike most screens, the model transformer runs on the computation scheduler from
      // CommonDataModule.
      instance.setModelTransformer(new UpdateUserModelTransformer(activityCImpl.context(), CommonDataModule.INSTANCE.provideComputationScheduler()));
      instance.setEventSubject(eventSubject);
      return instance;
    }

    private UpdatePasswordFragment injectUpdatePasswordFragment2(UpdatePasswordFragment instance) {
      Subject eventSubject = UpdatePasswordModule.INSTANCE.createEventSubject();
      ObservableTransformer effectHandler = UpdatePasswordModule.INSTANCE.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.passwordStoreImplProvider.get(), new AuthClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get()), activityCImpl.fragmentActivity(), AndroidSchedulers.mainThread());
      MobiusLoop.Factory loopFactory = UpdatePasswordModule.INSTANCE.createLoopFactory(UpdatePasswordModule.INSTANCE.provideInitFunction(), UpdatePasswordModule.INSTANCE.provideUpdateFunction(), eventSubject, effectHandler, activityCImpl.context());
      // The controller factory takes the password store as well as the loop factory.
      BaseMobiusFragment_MembersInjector.injectController(instance, UpdatePasswordModule.INSTANCE.createController(singletonCImpl.passwordStoreImplProvider.get(), loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, usersMainSubject());
      UpdatePasswordFragmentMembersInjector.injectModelTransformer(instance, new UpdatePasswordModelTransformer(activityCImpl.context(), CommonDataModule.INSTANCE.provideComputationScheduler()));
      UpdatePasswordFragmentMembersInjector.injectEventSubject(instance, eventSubject);
      return instance;
    }

    private ManageContactsFragment injectManageContactsFragment2(ManageContactsFragment instance) {
      // Manage contacts has no per-screen subject; its effect handler uses the activity, the user
      // store and a new contacts store.
      ObservableTransformer effectHandler = ManageContactsModule.INSTANCE.createEffectHandler(activityCImpl.fragmentActivity(), singletonCImpl.userStoreImplProvider.get(), usersContactsStore());
      MobiusLoop.Factory loopFactory = ManageContactsModule.INSTANCE.createLoopFactory(ManageContactsModule.INSTANCE.provideInitFunction(), ManageContactsModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      BaseMobiusFragment_MembersInjector.injectController(instance, ManageContactsModule.INSTANCE.createController(loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, usersMainSubject());
      return instance;
    }

    @Override
    public void inject(ManageLocationsFragment manageLocationsFragment) {
      injectManageLocationsFragment2(manageLocationsFragment);
    }

    @Override
    public void inject(UpdateContactFragment updateContactFragment) {
      injectUpdateContactFragment2(updateContactFragment);
    }

    private ManageLocationsFragment injectManageLocationsFragment2(ManageLocationsFragment instance) {
      // Works on the cached service locations store; the loop factory method here is named
      // createLoop.
      ObservableTransformer effectHandler = ManageLocationsModule.INSTANCE.createEffectHandler(activityCImpl.fragmentActivity(), singletonCImpl.serviceLocationsStoreImplProvider.get(), AndroidSchedulers.mainThread());
      MobiusLoop.Factory loopFactory = ManageLocationsModule.INSTANCE.createLoop(ManageLocationsModule.INSTANCE.provideInitFunction(), ManageLocationsModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      BaseMobiusFragment_MembersInjector.injectController(instance, ManageLocationsModule.INSTANCE.createController(loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, usersMainSubject());
      return instance;
    }

    private UpdateContactFragment injectUpdateContactFragment2(UpdateContactFragment instance) {
      // Built on the service locations store, like manage locations, despite the screen's name.
      ObservableTransformer effectHandler = UpdateContactModule.INSTANCE.createEffectHandler(singletonCImpl.serviceLocationsStoreImplProvider.get(), activityCImpl.fragmentActivity(), AndroidSchedulers.mainThread());
      MobiusLoop.Factory loopFactory = UpdateContactModule.INSTANCE.createLoopFactory(UpdateContactModule.INSTANCE.provideInitFunction(), UpdateContactModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      BaseMobiusFragment_MembersInjector.injectController(instance, UpdateContactModule.INSTANCE.createController(loopFactory, instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, usersMainSubject());
      return instance;
    }

    private AddContactFragment injectAddContactFragment2(AddContactFragment instance) {
      // Uses its own new contacts store, not the one manage contacts holds.
      ObservableTransformer effectHandler = AddContactModule.INSTANCE.createEffectHandler(usersContactsStore(), activityCImpl.fragmentActivity(), AndroidSchedulers.mainThread());
      MobiusLoop.Factory loopFactory = AddContactModule.INSTANCE.provideLoopFactory(AddContactModule.INSTANCE.provideInitFunction(), AddContactModule.INSTANCE.provideUpdateFunction(), effectHandler, activityCImpl.context());
      BaseMobiusFragment_MembersInjector.injectController(instance, AddContactModule.INSTANCE.provideController(loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, usersMainSubject());
      return instance;
    }
    public void injectFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectFragment(DordeNexFragment dordeNexFragment) {
      injectDordeNexFragment2(dordeNexFragment);
    }

    @Override
    public void injectFragment(ReminderFragment reminderFragment) {
      injectReminderFragment2(reminderFragment);
    }

    private Context notificationsContext() {
      // The application context from the context module, the same source the activity component's
      // context() uses.
      return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      Subject eventSubject = NotificationsSubjectProvider.provide();
      // The context helper is called twice here and again for the transformer below; each call
      // goes back to the module.
      MobiusLoop.Factory loopFactory = MobiusLoopProvider.provide(NotificationsHandlerProvider.provide(), NotificationsEffectHandlerProvider.provide(), eventSubject, NotificationsStoreProvider.provide(singletonCImpl.notificationsStoreImplProvider.get(), notificationsContext()), notificationsContext());
      BaseMobiusFragment_MembersInjector.injectController(instance, MobiusControllerProvider.provide(loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      NotificationsFragmentMembersInjector.injectEventSubject(instance, eventSubject);
      // Uses CommonDataModule's main-thread scheduler rather than AndroidSchedulers.
      NotificationsFragmentMembersInjector.injectModelTransformer(instance, new NotificationsModelTransformer(notificationsContext(), CommonDataModule_ProvideMainThreadSchedulerFactory.provideMainThreadScheduler()));
      return instance;
    }

    private DordeNexStore dordeNexStore() {
      // A new store per call over the tokens store, the mr API client, and the push channel, push
      // manager and messaging objects from CommonDataModule.
      return DordeNexStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), CommonDataModule_ProvideAirshipChannelFactory.provideAirshipChannel(), CommonDataModule_ProvideAirshipPushManagerFactory.provideAirshipPushManager(), singletonCImpl.mrApiClientImplProvider.get(), CommonDataModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging());
    }

    private ReminderNotifications dordeNexReminderNotifications() {
      // New per call, so the DordeNex and Reminder screens each get their own instance.
      return DordeNexRepositoryFactory.provideDordeNexRepository(notificationsContext());
    }

    private DordeNexFragment injectDordeNexFragment2(DordeNexFragment instance) {
      // Created first because the effect handler and the fragment must hold the same launcher; it
      // is made from the activity and the fragment being injected.
      ActivityResultLauncher launcher = DordeNexLauncherFactory.provideDordeNexLauncher(activityCImpl.fragmentActivity(), instance);
      // The activity is passed in two separate parameter slots, followed by the launcher.
      ObservableTransformer effectHandler = DordeNexServiceFactory.provideDordeNexService(dordeNexReminderNotifications(), dordeNexStore(), notificationsContext(), activityCImpl.fragmentActivity(), activityCImpl.fragmentActivity(), launcher);
      MobiusLoop.Factory loopFactory = DordeNexLoopBuilderFactory.provideDordeNexLoopBuilder(DordeNexStateFactory.provideDordeNexState(), DordeNexEventSourceFactory.provideDordeNexEventSource(), effectHandler, notificationsContext());
      BaseMobiusFragment_MembersInjector.injectController(instance, DordeNexControllerFactory.provideDordeNexController(loopFactory));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      // Binds the launcher created at the top, the same one the effect handler holds.
      DordeNexFragmentBinder.bindResultLauncher(instance, launcher);
      return instance;
    }

    private ReminderFragment injectReminderFragment2(ReminderFragment instance) {
      // The effect handler is the reminder repository, built from a new reminder notifications
      // object and the activity; the controller factory below also takes the fragment.
      ObservableTransformer effectHandler = ReminderRepositoryFactory.provideReminderRepository(dordeNexReminderNotifications(), activityCImpl.fragmentActivity());
      MobiusLoop.Factory loopFactory = ReminderLoopBuilderFactory.provideReminderLoopBuilder(ReminderStateFactory.provideReminderState(), ReminderEventSourceFactory.provideReminderEventSource(), effectHandler, notificationsContext());
      BaseMobiusFragment_MembersInjector.injectController(instance, ReminderControllerFactory.provideReminderController(loopFactory, instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      return instance;
    }

    @Override
    public void injectFragment(PickupScheduleFragment pickupScheduleFragment) {
      injectPickupScheduleFragment2(pickupScheduleFragment);
    }

    private PickupScheduleFragment injectPickupScheduleFragment2(PickupScheduleFragment instance) {
      BaseMobiusFragment_MembersInjector.injectController(instance, pickupScheduleController(instance));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      return instance;
    }

    private MobiusLoop.Controller pickupScheduleController(Fragment fragment) {
      // Uses the activity itself as the Context for both the controller and the loop factory,
      // where most screens pass the application context.
      Context context = activityCImpl.fragmentActivity();
      return PickupScheduleModule.INSTANCE.provideController(context, PickupScheduleModule.INSTANCE.provideLoopFactory(PickupScheduleModule.INSTANCE.provideInitFunction(), PickupScheduleModule.INSTANCE.provideUpdateFunction(), pickupScheduleEffectHandler(fragment), context));
    }

    private ObservableTransformer pickupScheduleEffectHandler(Fragment fragment) {
      FragmentActivity activity = activityCImpl.fragmentActivity();
      // pickupScheduleAppUrls is called twice, so the effect handler and the navigator get
      // separate AppUrlsImpl instances. DispatchersImpl is built with its constructor rather than
      // its factory.
      return PickupScheduleModule.INSTANCE.createEffectHandler(singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.sitesStoreImplProvider.get(), singletonCImpl.containersStoreImplProvider.get(), pickupScheduleServiceStatusStore(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.obligationsStoreImplProvider.get(), activityCImpl.provideEventSubjectProvider.get(), activity, fragment, pickupScheduleAppUrls(), new NavigatorImpl(activity, fragment, pickupScheduleAppUrls(), singletonCImpl.accountStoreImplProvider.get(), new DispatchersImpl()), CommonDataModule_ProvideMainThreadSchedulerFactory.provideMainThreadScheduler());
    }

    private ServiceStatusStoreImpl pickupScheduleServiceStatusStore() {
      // A local store over the cache manager and two DAOs from the cached database, plus a remote
      // store over the mr API client, all new per call.
      return ServiceStatusStoreImpl_Factory.newInstance(ServiceStatusStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvideServiceStatusEntityDaoFactory.provideServiceStatusEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideStopEntityDaoFactory.provideStopEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), ServiceStatusStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.mrApiClientImplProvider.get()));
    }

    private AppUrlsImpl pickupScheduleAppUrls() {
      return AppUrlsImpl_Factory.newInstance(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), new DispatchersImpl());
    }
  }

  /**
   * Views receive only ButtonClicks wrappers and the activity's main subject. There is no
   * view-level cache, so every injection builds new ButtonClicks around the same subject.
   */
  private static final class ViewCImpl extends ViewInjectorComponent {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectView(DashboardViewImpl dashboardViewImpl) {
      injectDashboardViewImpl2(dashboardViewImpl);
    }

    private DashboardViewImpl injectDashboardViewImpl2(DashboardViewImpl instance) {
      DashboardViewImpl_MembersInjector.injectButtonClicks(instance, buttonClicks());
      DashboardViewImpl_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      return instance;
    }

    @Override
    public void injectView(AutoPayView view) {
      AutoPayViewMembersInjector.injectButtonClicks(view, buttonClicks());
      AutoPayViewMembersInjector.injectEventSubject(view, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(BillPayViewImpl view) {
      BillPayViewImplMembersInjector.injectButtonClicks(view, buttonClicks());
      BillPayViewImplMembersInjector.injectSubject(view, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(AddPaymentMethodViewImpl view) {
      AddPaymentMethodViewImplMembersInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void inject(CreditCardForm view) {
      CreditCardFormMembersInjector.injectSubject(view, activityCImpl.provideEventSubjectProvider.get());
      CreditCardFormMembersInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void inject(BankAccountForm view) {
      BankAccountFormMembersInjector.injectSubject(view, activityCImpl.provideEventSubjectProvider.get());
      BankAccountFormMembersInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void injectView(ManagePaymentMethodsView managePaymentMethodsView) {
      ManagePaymentMethodsViewMembersInjector.injectButtonClicks(managePaymentMethodsView, buttonClicks());
    }

    @Override
    public void injectRecyclerView(PaymentMethodsRecyclerView paymentMethodsRecyclerView) {
      PaymentMethodsRecyclerViewMembersInjector.injectSubject(paymentMethodsRecyclerView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(CreditCardView creditCardView) {
      CreditCardViewMembersInjector.injectButtonClicks(creditCardView, buttonClicks());
      CreditCardViewMembersInjector.injectSubject(creditCardView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(BankAccountView bankAccountView) {
      BankAccountViewMembersInjector.injectButtonClicks(bankAccountView, buttonClicks());
      BankAccountViewMembersInjector.injectSubject(bankAccountView, activityCImpl.provideEventSubjectProvider.get());
    }

    private ButtonClicks buttonClicks() {
      return ButtonClicks_Factory.newInstance(activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(ManageAccountViewImpl view) {
      ManageAccountViewInjector.injectButtonClicks(view, buttonClicks());
      ManageAccountViewInjector.injectSubject(view, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(BillingInfoViewImpl view) {
      BillingInfoViewButtonsInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void injectView(LinkAccountAddressViewImpl view) {
      LinkAccountAddressViewButtonsInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void inject(LinkAccountNumberViewImpl view) {
      LinkAccountNumberViewInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void inject(LinkAccountSitesViewImpl view) {
      LinkAccountSitesViewInjector.injectButtonClicks(view, buttonClicks());
    }

    // Service request forms: their views report taps and analytics on the main screen's subject.
    @Override
    public void injectView(SylaDorView sylaDorView) {
      SylaDorViewMembersInjector.injectButtonClicks(sylaDorView, buttonClicks());
      SylaDorViewMembersInjector.injectEventSubject(sylaDorView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(RepairContainerView repairContainerView) {
      RepairContainerViewMembersInjector.injectButtonClicks(repairContainerView, buttonClicks());
      RepairContainerViewMembersInjector.injectEventSubject(repairContainerView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(UpdatePasswordView view) {
      UpdatePasswordViewMembersInjector.injectButtonClicks(view, buttonClicks());
    }

    @Override
    public void inject(ManageContactsViewImpl manageContactsViewImpl) {
      // Uses a setter rather than a members injector; the add-contact view below does likewise for
      // button clicks.
      manageContactsViewImpl.setMainEventSubject(activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectManageLocationsView(ManageLocationsViewImpl manageLocationsView) {
      ManageLocationsViewMembersInjector.injectSubject(manageLocationsView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectUpdateContactView(UpdateContactViewImpl updateContactView) {
      UpdateContactViewMembersInjector.injectButtonClicks(updateContactView, buttonClicks());
      UpdateContactViewMembersInjector.injectSubject(updateContactView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void inject(AddContactViewImpl addContactViewImpl) {
      addContactViewImpl.setButtonClicks(buttonClicks());
    }

    @Override
    public void injectView(NotificationsView notificationsView) {
      NotificationsViewMembersInjector.injectButtonClicks(notificationsView, buttonClicks());
      NotificationsViewMembersInjector.injectEventSubject(notificationsView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(DordeNexViewImpl dordeNexView) {
      DordeNexViewBinder.bindButtonClicks(dordeNexView, buttonClicks());
      DordeNexViewBinder.bindSubject(dordeNexView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(ReminderViewImpl reminderView) {
      ReminderViewBinder.bindButtonClicks(reminderView, buttonClicks());
      ReminderViewBinder.bindSubject(reminderView, activityCImpl.provideEventSubjectProvider.get());
    }

    @Override
    public void injectView(PickupScheduleViewImpl pickupScheduleViewImpl) {
      PickupScheduleViewBinder.bindButtonClicks(pickupScheduleViewImpl, buttonClicks());
    }
  }

  /**
   * Holds six cached providers whose ids 0 to 5 select cases in its own SwitchingProvider.
   * Everything fragments and views share within one activity comes from these fields.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final Activity activity;

    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * One subject per ActivityCImpl: every fragment and view injected under this activity
     * component gets this object, and a new activity component gets a new one.
     */
    private Provider<Subject> provideEventSubjectProvider;

    /**
     * Declared as PickupTimer but filled by case 1 with a SessionTimeoutManagerImpl over the
     * activity.
     */
    private Provider<PickupTimer> sessionTimeoutManagerImplProvider;

    private Provider<Auth0Logout> auth0LogoutProvider;

    private Provider<IdTokenUpdatedEventSource> idTokenUpdatedEventSourceProvider;

    /**
     * The loop factory and the controller below form the activity's main loop; MainActivity
     * receives the controller.
     */
    private Provider<MobiusLoop.Factory> provideMobiusLoopFactoryProvider;

    private Provider<MobiusLoop.Controller> provideMobiusControllerProvider;

    private ActivityCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      // Only registers providers; no activity-level object is built until first requested.
      initialize(activityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.provideEventSubjectProvider = DoubleCheck.provider(new SwitchingProvider<Subject>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.sessionTimeoutManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<PickupTimer>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.auth0LogoutProvider = DoubleCheck.provider(new SwitchingProvider<Auth0Logout>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.idTokenUpdatedEventSourceProvider = DoubleCheck.provider(new SwitchingProvider<IdTokenUpdatedEventSource>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.provideMobiusLoopFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MobiusLoop.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      this.provideMobiusControllerProvider = DoubleCheck.provider(new SwitchingProvider<MobiusLoop.Controller>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new view-model builder bound to this activity's retained component,
      // paired with the keys below.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The three keys must match those in ViewModelCImpl.getHiltViewModelMap, or a key here has
      // no provider there. The builder is sized for exactly three entries, and each key maps to
      // true.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(3).put(ServicesViewModelKeyProvider.getKey(), true).put(SitesViewModelNameProvider.viewModelName(), true).put(SchedulePickupViewModelKeyProvider.getViewModelKey(), true).build());
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentActivity fragmentActivity() {
      // The module casts the activity, so this throws if the activity is not a FragmentActivity.
      return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity);
    }

    private Context context() {
      // Returns the application context, not the activity; callers that need the activity use
      // fragmentActivity.
      return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
    }

    private ObservableTransformer effectHandler() {
      // Not cached itself, but its only caller is case 4, which is cached, so in practice one
      // handler exists per activity component. It pulls the cached session timer and logout and a
      // new session manager.
      return MainServiceProvider.provide(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.sessionManagerImpl(), singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.rememberMeStoreImplProvider.get(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.confirmEmailServiceImplProvider.get(), singletonCImpl.apptentiveEventTrackerImplProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), context(), StringProvider.provide(context()), fragmentActivity(), sessionTimeoutManagerImplProvider.get(), auth0LogoutProvider.get());
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectAuth0(instance, singletonCImpl.provideAuth0Provider.get());
      // Reading the controller starts the activity chain. Case 5 needs the loop factory (case 4),
      // which needs the effect handler and cases 0, 1 and 3, and the handler in turn needs case 2.
      MainActivityMembersInjector.injectMobiusLoop(instance, provideMobiusControllerProvider.get());
      MainActivityMembersInjector.injectCredentialsManager(instance, singletonCImpl.provideCredentialsManagerProvider.get());
      // The listener is built over the activity by ActivityProvider.
      MainActivityMembersInjector.injectListener(instance, ActivityProvider.provide(fragmentActivity()));
      return instance;
    }

    /**
     * Same pattern as the singleton SwitchingProvider but for one activity; the ids are those
     * assigned in ActivityCImpl.initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Reached once per activity component, because the field wrapping this case is cached.
          return (T) EventSubjectProvider.provide();

          case 1:
          return (T) new SessionTimeoutManagerImpl(activityCImpl.fragmentActivity());

          case 2:
          return (T) new Auth0Logout(singletonCImpl.provideAuth0Provider.get(), activityCImpl.fragmentActivity());

          case 3:
          // Uses the activity, the tokens store and the IO scheduler.
          return (T) new IdTokenUpdatedEventSource(singletonCImpl.auth0TokensStoreProvider.get(), activityCImpl.fragmentActivity(), singletonCImpl.provideIoSchedulerProvider.get());

          case 4:
          return (T) LoopProvider.provide(ContentProvider.provide(), StateProvider.provide(), activityCImpl.effectHandler(), activityCImpl.sessionTimeoutManagerImplProvider.get(), activityCImpl.idTokenUpdatedEventSourceProvider.get(), activityCImpl.provideEventSubjectProvider.get(), activityCImpl.context());

          case 5:
          // Combines the cached loop factory from case 4 with the activity.
          return (T) LoopControllerProvider.provide(activityCImpl.provideMobiusLoopFactoryProvider.get(), activityCImpl.fragmentActivity());

          // Reached only for an id that initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the three view models named in its map; each get on a map entry runs the matching
   * method and returns a new view model.
   */
  private static final class ViewModelCImpl extends ViewComponentFactory {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Method references keep construction lazy: a view model is built only when its entry's
      // get() is called.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(ServicesViewModelKeyProvider.getKey(), this::servicesViewModel).put(SitesViewModelNameProvider.viewModelName(), this::sitesViewModel).put(SchedulePickupViewModelKeyProvider.getViewModelKey(), this::schedulePickupViewModel).build());
    }

    // Services and sites: their view models over the singleton stores.
    private final SavedStateHandle savedStateHandle;

    private ViewModel servicesViewModel() {
      // Every dependency besides the stores is new per view model: the fetcher, analytics, two
      // dispatchers, and localized strings over the singleton context.
      return new ServicesViewModel(new com.galtetia.myresource.services.data.FetcherImpl(singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.sitesStoreImplProvider.get(), singletonCImpl.containersStoreImplProvider.get(), DispatchersImpl_Factory.newInstance()), AnalyticsImpl_Factory.newInstance(), DispatchersImpl_Factory.newInstance(), new AndroidLocalizedStrings(singletonCImpl.provideContextProvider.get()), savedStateHandle);
    }

    private ViewModel sitesViewModel() {
      return new SitesViewModel(new com.galtetia.myresource.sites.data.FetcherImpl(singletonCImpl.sitesStoreImplProvider.get(), DispatchersImpl_Factory.newInstance()), DispatchersImpl_Factory.newInstance(), savedStateHandle);
    }

    // Schedule a pickup: its view model over the singleton stores.
    private ViewModel schedulePickupViewModel() {
      Context context = singletonCImpl.provideContextProvider.get();
      // Builds a credit-limit store, a service request store and a bill-pay service inline for
      // each view model. The account and containers stores appear inside the fetcher and again as
      // direct arguments, but both are the same cached instances.
      return new SchedulePickupViewModel(new com.galtetia.myresource.container.schedulepickup.data.FetcherImpl(singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.sitesStoreImplProvider.get(), singletonCImpl.containersStoreImplProvider.get(), singletonCImpl.paymentMethodsStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), DispatchersImpl_Factory.newInstance()),
          AnalyticsImpl_Factory.newInstance(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.containersStoreImplProvider.get(),
          CreditLimitStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), CreditLimitStoreImpl_InMemoryStore_Factory.newInstance(), CreditLimitStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get())),
          ServiceRequestStoreImpl_Factory.newInstance(ServiceRequestStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get())),
          BillPayServiceImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.apigeeApiClientImplProvider.get()),
          context, DispatchersImpl_Factory.newInstance(), new AndroidScheduleMessages(context), savedStateHandle);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No assisted view models are registered, so the map is always empty.
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  /**
   * Caches a single object, the retained lifecycle, and hands out activity builders.
   */
  private static final class ActivityRetainedCImpl extends ViewComponent {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponent singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cached by DoubleCheck, so every caller within this retained component receives the same
      // lifecycle.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Cases 0 to 28 match the ids in AppComponent.initialize. Each case reads its dependencies
   * through the other provider fields, so asking for one object builds, once, whatever it needs
   * underneath.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent singletonCImpl;

    private final int id;

    SwitchingProvider(AppComponent singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);

        case 1:
        return (T) CommonDataModule_ProvideMoshiFactory.provideMoshi();

        case 2:
        return (T) CommonDataModule_ProvideOkHttpClientFactory.provideOkHttpClient();

        case 3:
        // The configuration store needs the context, the OkHttp client and Moshi, so its first
        // get() also builds cases 1 and 2 if they are not yet cached.
        return (T) ConfigurationStoreImpl_Factory.newInstance(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 4:
        // One IO scheduler per application component, shared by the user store and several
        // screens.
        return (T) CommonDataModule_ProvideIoSchedulerFactory.provideIoScheduler();

        case 5:
        return (T) CommonDataModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.provideContextProvider.get());

        case 6:
        // One database object per application component; every DAO in the cases below and in the
        // fragment component comes from this instance.
        return (T) CommonDataModule_ProvideGalteTiaDatabaseFactory.provideGalteTiaDatabase(singletonCImpl.provideContextProvider.get());

        case 7:
        return (T) CommonDataModule_ProvideAuth0Factory.provideAuth0(singletonCImpl.provideContextProvider.get());

        case 8:
        // Receives the same cached Auth0 object that MainActivity and the auth fragment get.
        return (T) CommonDataModule_ProvideCredentialsManagerFactory.provideCredentialsManager(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideAuth0Provider.get());

        case 9:
        // Built with its constructor; it wraps the configuration store and the same OkHttp client
        // used elsewhere.
        return (T) new ApiClient(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

        case 10:
        // Cases 10 to 12 wrap the one cached ApiClient and Moshi, differing only in the client
        // class.
        return (T) new MrApiClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 11:
        return (T) new ApigeeApiClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 12:
        return (T) new Auth0ApiClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 13:
        // Cold-start example: this case needs case 8 (credentials manager, which needs cases 0 and
        // 7) and case 10 (which needs case 9, which needs cases 3 and 2, with case 3 needing 0, 1
        // and 2). Each of these is built once and then reused.
        return (T) Auth0TokensStore_Factory.newInstance(singletonCImpl.provideCredentialsManagerProvider.get(), JwtDecoder_Factory.newInstance(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.provideContextProvider.get());

        case 14:
        return (T) CacheManagerImpl_Factory.newInstance(CommonDataModule_ProvideCacheEntityDaoFactory.provideCacheEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()));

        case 15:
        // The tokens store is passed twice, to the user store and to its local store; the user and
        // account DAOs come from the one cached database.
        return (T) UserStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), UserStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvideUserEntityDaoFactory.provideUserEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountEntityDaoFactory.provideAccountEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), UserStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()), singletonCImpl.provideIoSchedulerProvider.get());

        case 16:
        // Depends on the user store, which depends on the tokens store and not back on the account
        // store. A case that reached its own provider again would recurse through DoubleCheck,
        // which rejects a reentrant call that returns a different result.
        return (T) AccountStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.cacheManagerImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.auth0ApiClientImplProvider.get(), CommonDataModule_ProvideAccountEntityDaoFactory.provideAccountEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountDetailsEntityDaoFactory.provideAccountDetailsEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountAddressEntityDaoFactory.provideAccountAddressEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountPermissionsEntityDaoFactory.provideAccountPermissionsEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()));

        case 17:
        // Obligations pair a local store, over the cache manager and the obligation DAO, with a
        // remote store.
        return (T) ObligationsStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), ObligationsStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvideObligationEntityDaoFactory.provideObligationEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), ObligationsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 18:
        // From here to case 24 most stores pair a fresh in-memory store with a remote store.
        // Because the outer case is cached, each in-memory store is created once per application
        // component. The service locations remote store also takes the account store.
        return (T) ServiceLocationsStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), ServiceLocationsStoreImpl_InMemoryStore_Factory.newInstance(), ServiceLocationsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 19:
        // Payment methods instead use a local store over the payment method DAO and a remote store
        // that reaches three API clients.
        return (T) PaymentMethodsStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), PaymentMethodsStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvidePaymentMethodEntityDaoFactory.providePaymentMethodEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), PaymentMethodsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.apigeeApiClientImplProvider.get(), singletonCImpl.auth0ApiClientImplProvider.get()));

        case 20:
        // Payment rules depend on the payment methods store too, so a first get() here builds case
        // 19 first.
        return (T) PaymentRuleStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.paymentMethodsStoreImplProvider.get(), PaymentRuleStoreImpl_InMemoryStore_Factory.newInstance(), PaymentRuleStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.apigeeApiClientImplProvider.get()));

        case 21:
        return (T) PaymentsStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), PaymentsStoreImpl_InMemoryStore_Factory.newInstance(), PaymentsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 22:
        return (T) SitesStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), SitesStoreImpl_InMemoryStore_Factory.newInstance(), SitesStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 23:
        return (T) ContainersStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), ContainersStoreImpl_InMemoryStore_Factory.newInstance(), ContainersStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 24:
        return (T) NotificationsStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), NotificationsStoreImpl_InMemoryStore_Factory.newInstance(), NotificationsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 25:
        // The tokens store is handed over as its provider rather than an instance, so it is
        // resolved only when the password store calls get(). The cryptor is built from a cipher
        // and secret key supplied by SecurityModule.
        return (T) PasswordStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider, singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), SecurityModule_ProvideCryptorFactory.provideCryptor(SecurityModule_ProvideCipherFactory.provideCipher(), SecurityModule_ProvideSecretKeyFactory.provideSecretKey()));

        case 26:
        // Built over the same cached SharedPreferences as the email stores.
        return (T) RememberMeStoreImpl_Factory.newInstance(singletonCImpl.provideSharedPreferencesProvider.get());

        case 27:
        // The confirm-email service uses the shared OkHttp client directly, not ApiClient.
        return (T) ConfirmEmailServiceImpl_Factory.newInstance(singletonCImpl.provideOkHttpClientProvider.get());

        case 28:
        // The event tracker is built without dependencies.
        return (T) ApptentiveEventTrackerImpl_Factory.newInstance();

        // Only an id missing from initialize lands here; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
