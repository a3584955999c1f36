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
import com.spotify.mobius.MobiusLoop;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.Subject;
import com.galtetia.myresource.common.ui.BaseMobiusFragment_MembersInjector;
import com.galtetia.myresource.common.ui.ButtonClicks;
import com.galtetia.myresource.common.ui.ButtonClicks_Factory;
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

public final class AppComponent extends ServiceComponent {
  private final ApplicationContextModule applicationContextModule;

  private final AppComponent singletonCImpl = this;

  private Provider<Context> provideContextProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ConfigurationStore> configurationStoreImplProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<GalteTiaDatabase> provideGalteTiaDatabaseProvider;

  private Provider<Auth0> provideAuth0Provider;

  private Provider<CredentialsManager> provideCredentialsManagerProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<MrApiClient> mrApiClientImplProvider;

  private Provider<ApigeeApiClient> apigeeApiClientImplProvider;

  private Provider<Auth0ApiClient> auth0ApiClientImplProvider;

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

  private AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideContextProvider = new SwitchingProvider<Context>(singletonCImpl, 0);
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

  public static Builder builder() {
    return new Builder();
  }

  private PickupDataSources sessionManagerImpl() {
    return new SessionManagerImpl(auth0TokensStoreProvider.get(), userStoreImplProvider.get(), accountStoreImplProvider.get(), obligationsStoreImplProvider.get(), serviceLocationsStoreImplProvider.get(), paymentMethodsStoreImplProvider.get(), paymentRuleStoreImplProvider.get(), paymentsStoreImplProvider.get(), sitesStoreImplProvider.get(), containersStoreImplProvider.get(), notificationsStoreImplProvider.get(), passwordStoreImplProvider.get());
  }

  @Override
  public void injectApplication(MyResourceApplication myResourceApplication) {
    injectMyResourceApplication2(myResourceApplication);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  private MyResourceApplication injectMyResourceApplication2(MyResourceApplication instance) {
    ApplicationInjector.injectApplication(instance, ApplicationInjectorProvider.provideApplicationInjector(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)));
    return instance;
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private AuthFragment injectAuthFragment2(AuthFragment instance) {
      MainFragmentMembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      MainFragmentMembersInjector.injectTokensStore(instance, singletonCImpl.auth0TokensStoreProvider.get());
      MainFragmentMembersInjector.injectAuth0(instance, singletonCImpl.provideAuth0Provider.get());
      MainFragmentMembersInjector.injectMainDataSource(instance, activityCImpl.auth0LogoutProvider.get());
      MainFragmentMembersInjector.injectCredentialsManager(instance, singletonCImpl.provideCredentialsManagerProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpModule module = SignUpModule.INSTANCE;
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.sessionManagerImpl(), activityCImpl.auth0LogoutProvider.get(), singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      SignUpFragmentModule.injectButtonClicks(instance, buttonClicks());
      SignUpFragmentModule.injectSubject(instance, PublishSubject.create());
      return instance;
    }

    private VerifyEmailFragment injectVerifyEmailFragment2(VerifyEmailFragment instance) {
      VerifyEmailModule module = VerifyEmailModule.INSTANCE;
      Subject eventSource = module.provideEventSource();
      BaseMobiusFragment_MembersInjector.injectController(instance, module.provideMobiusController(module.provideLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), activityCImpl.auth0LogoutProvider.get(), singletonCImpl.sessionManagerImpl(), activityCImpl.fragmentActivity()), eventSource, activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      VerifyEmailFragmentMembersInjector.injectButtonClicks(instance, buttonClicks());
      VerifyEmailFragmentMembersInjector.injectSubject(instance, eventSource);
      return instance;
    }

    private ChangeEmailFragment injectChangeEmailFragment2(ChangeEmailFragment instance) {
      ChangeEmailModule module = ChangeEmailModule.INSTANCE;
      Subject eventSource = module.createEventSource();
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createLoopController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.sessionManagerImpl(), activityCImpl.auth0LogoutProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), eventSource, activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      ChangeEmailFragmentMembersInjector.injectButtonClicks(instance, buttonClicks());
      ChangeEmailFragmentMembersInjector.injectSubject(instance, eventSource);
      return instance;
    }

    private ChangeEmailSuccessFragment injectChangeEmailSuccessFragment2(ChangeEmailSuccessFragment instance) {
      ChangeEmailSuccessModule module = ChangeEmailSuccessModule.INSTANCE;
      BaseMobiusFragment_MembersInjector.injectController(instance, module.createLoopController(module.createLoopFactory(module.provideInitFunction(), module.provideUpdateFunction(), module.createEffectHandler(singletonCImpl.auth0TokensStoreProvider.get(), activityCImpl.fragmentActivity().getSupportFragmentManager()), module.createEventSource(), activityCImpl.context())));
      BaseMobiusFragment_MembersInjector.injectMainSubject(instance, activityCImpl.provideEventSubjectProvider.get());
      ChangeEmailSuccessFragmentMembersInjector.injectButtonClicks(instance, buttonClicks());
      return instance;
    }

    private ButtonClicks buttonClicks() {
      return ButtonClicks_Factory.newInstance(activityCImpl.provideEventSubjectProvider.get());
    }

    private AppUpdateFragment injectAppUpdateFragment2(AppUpdateFragment instance) {
      AppUpdateFragmentModule.injectConfigurationStore(instance, singletonCImpl.configurationStoreImplProvider.get());
      return instance;
    }
  }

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
  }

  private static final class ActivityCImpl extends ActivityComponent {
    private final Activity activity;

    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider<Subject> provideEventSubjectProvider;

    private Provider<PickupTimer> sessionTimeoutManagerImplProvider;

    private Provider<Auth0Logout> auth0LogoutProvider;

    private Provider<IdTokenUpdatedEventSource> idTokenUpdatedEventSourceProvider;

    private Provider<MobiusLoop.Factory> provideMobiusLoopFactoryProvider;

    private Provider<MobiusLoop.Controller> provideMobiusControllerProvider;

    private ActivityCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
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
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    public Map<Class<?>, Boolean> getViewModelKeys() {
      return Collections.<Class<?>, Boolean>emptyMap();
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
      return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity);
    }

    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
    }

    private ObservableTransformer effectHandler() {
      return MainServiceProvider.provide(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.sessionManagerImpl(), singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.rememberMeStoreImplProvider.get(), singletonCImpl.notificationsStoreImplProvider.get(), singletonCImpl.confirmEmailServiceImplProvider.get(), singletonCImpl.apptentiveEventTrackerImplProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), context(), StringProvider.provide(context()), fragmentActivity(), sessionTimeoutManagerImplProvider.get(), auth0LogoutProvider.get());
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectAuth0(instance, singletonCImpl.provideAuth0Provider.get());
      MainActivityMembersInjector.injectMobiusLoop(instance, provideMobiusControllerProvider.get());
      MainActivityMembersInjector.injectCredentialsManager(instance, singletonCImpl.provideCredentialsManagerProvider.get());
      MainActivityMembersInjector.injectListener(instance, ActivityProvider.provide(fragmentActivity()));
      return instance;
    }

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
          return (T) EventSubjectProvider.provide();

          case 1:
          return (T) new SessionTimeoutManagerImpl(activityCImpl.fragmentActivity());

          case 2:
          return (T) new Auth0Logout(singletonCImpl.provideAuth0Provider.get(), activityCImpl.fragmentActivity());

          case 3:
          return (T) new IdTokenUpdatedEventSource(singletonCImpl.auth0TokensStoreProvider.get(), activityCImpl.fragmentActivity(), singletonCImpl.provideIoSchedulerProvider.get());

          case 4:
          return (T) LoopProvider.provide(ContentProvider.provide(), StateProvider.provide(), activityCImpl.effectHandler(), activityCImpl.sessionTimeoutManagerImplProvider.get(), activityCImpl.idTokenUpdatedEventSourceProvider.get(), activityCImpl.provideEventSubjectProvider.get(), activityCImpl.context());

          case 5:
          return (T) LoopControllerProvider.provide(activityCImpl.provideMobiusLoopFactoryProvider.get(), activityCImpl.fragmentActivity());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends ViewComponentFactory {
    private final AppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<Class<?>, javax.inject.Provider<ViewModel>>emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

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
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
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
        return (T) ConfigurationStoreImpl_Factory.newInstance(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 4:
        return (T) CommonDataModule_ProvideIoSchedulerFactory.provideIoScheduler();

        case 5:
        return (T) CommonDataModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.provideContextProvider.get());

        case 6:
        return (T) CommonDataModule_ProvideGalteTiaDatabaseFactory.provideGalteTiaDatabase(singletonCImpl.provideContextProvider.get());

        case 7:
        return (T) CommonDataModule_ProvideAuth0Factory.provideAuth0(singletonCImpl.provideContextProvider.get());

        case 8:
        return (T) CommonDataModule_ProvideCredentialsManagerFactory.provideCredentialsManager(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideAuth0Provider.get());

        case 9:
        return (T) new ApiClient(singletonCImpl.configurationStoreImplProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

        case 10:
        return (T) new MrApiClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 11:
        return (T) new ApigeeApiClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 12:
        return (T) new Auth0ApiClientImpl(singletonCImpl.apiClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

        case 13:
        return (T) Auth0TokensStore_Factory.newInstance(singletonCImpl.provideCredentialsManagerProvider.get(), JwtDecoder_Factory.newInstance(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.provideContextProvider.get());

        case 14:
        return (T) CacheManagerImpl_Factory.newInstance(CommonDataModule_ProvideCacheEntityDaoFactory.provideCacheEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()));

        case 15:
        return (T) UserStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), UserStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvideUserEntityDaoFactory.provideUserEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountEntityDaoFactory.provideAccountEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), UserStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()), singletonCImpl.provideIoSchedulerProvider.get());

        case 16:
        return (T) AccountStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.cacheManagerImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.auth0ApiClientImplProvider.get(), CommonDataModule_ProvideAccountEntityDaoFactory.provideAccountEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountDetailsEntityDaoFactory.provideAccountDetailsEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountAddressEntityDaoFactory.provideAccountAddressEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()), CommonDataModule_ProvideAccountPermissionsEntityDaoFactory.provideAccountPermissionsEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get()));

        case 17:
        return (T) ObligationsStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), ObligationsStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvideObligationEntityDaoFactory.provideObligationEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), ObligationsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 18:
        return (T) ServiceLocationsStoreImpl_Factory.newInstance(singletonCImpl.accountStoreImplProvider.get(), ServiceLocationsStoreImpl_InMemoryStore_Factory.newInstance(), ServiceLocationsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.accountStoreImplProvider.get(), singletonCImpl.mrApiClientImplProvider.get()));

        case 19:
        return (T) PaymentMethodsStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.userStoreImplProvider.get(), singletonCImpl.accountStoreImplProvider.get(), PaymentMethodsStoreImpl_LocalStore_Factory.newInstance(singletonCImpl.cacheManagerImplProvider.get(), CommonDataModule_ProvidePaymentMethodEntityDaoFactory.providePaymentMethodEntityDao(singletonCImpl.provideGalteTiaDatabaseProvider.get())), PaymentMethodsStoreImpl_RemoteStore_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider.get(), singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.apigeeApiClientImplProvider.get(), singletonCImpl.auth0ApiClientImplProvider.get()));

        case 20:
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
        return (T) PasswordStoreImpl_Factory.newInstance(singletonCImpl.auth0TokensStoreProvider, singletonCImpl.mrApiClientImplProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), SecurityModule_ProvideCryptorFactory.provideCryptor(SecurityModule_ProvideCipherFactory.provideCipher(), SecurityModule_ProvideSecretKeyFactory.provideSecretKey()));

        case 26:
        return (T) RememberMeStoreImpl_Factory.newInstance(singletonCImpl.provideSharedPreferencesProvider.get());

        case 27:
        return (T) ConfirmEmailServiceImpl_Factory.newInstance(singletonCImpl.provideOkHttpClientProvider.get());

        case 28:
        return (T) ApptentiveEventTrackerImpl_Factory.newInstance();

        default: throw new AssertionError(id);
      }
    }
  }
}
