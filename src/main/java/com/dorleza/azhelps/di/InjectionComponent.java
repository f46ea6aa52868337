/*
 * Builds the app's object graph once and then, on request, fills the injected members of
 * activities, fragments, dialogs and home cards. A Builder collects the modules, rejecting a
 * missing app or network module and defaulting the rest, and the private constructor hands it to
 * initialize. initialize wires providers in dependency order: context and Realm, then Gson and two
 * Retrofit instances, then the services built on them, then one MembersInjector per target type.
 * Providers wrapped by DoubleCheck give out one shared instance per component, so screens that
 * receive the Realm, the tracker or a service all see the same object. Each inject overload
 * forwards its target to the matching injector, and getRealm and getTracker return two of the
 * shared objects directly.
 */
package com.dorleza.azhelps.di;

import android.content.Context;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.MessageCenterService;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.dashboard.ReimbursementHomeCard;
import com.dorleza.azhelps.model.dashboard.ReimbursementHomeCard_MembersInjector;
import com.dorleza.azhelps.model.dashboard.ReminderSetupHomeCard;
import com.dorleza.azhelps.model.dashboard.ReminderSetupHomeCard_MembersInjector;
import com.dorleza.azhelps.model.dashboard.SavingsSetupHomeCard;
import com.dorleza.azhelps.model.dashboard.SavingsSetupHomeCard_MembersInjector;
import com.dorleza.azhelps.model.dashboard.TodayHomeCard;
import com.dorleza.azhelps.model.dashboard.TodayHomeCard_MembersInjector;
import com.dorleza.azhelps.model.dashboard.UnusedRetailSavingsHomeCard;
import com.dorleza.azhelps.model.dashboard.UnusedRetailSavingsHomeCard_MembersInjector;
import com.dorleza.azhelps.model.registration.FacebookParser_Factory;
import com.dorleza.azhelps.model.registration.RegistrationService;
import com.dorleza.azhelps.model.registration.RegistrationService_Factory;
import com.dorleza.azhelps.ui.activity.CreatePrescriptionActivity;
import com.dorleza.azhelps.ui.activity.CreatePrescriptionActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.CreateReminderActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderSelectMedicationActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderSelectMedicationActivityInjector;
import com.dorleza.azhelps.ui.activity.DayListTrackingHistory;
import com.dorleza.azhelps.ui.activity.DayListTrackingHistoryInjector;
import com.dorleza.azhelps.ui.activity.DayTrackingHistoryActivity;
import com.dorleza.azhelps.ui.activity.EditUserMedicationActivity;
import com.dorleza.azhelps.ui.activity.HelperToUpdateValuesActivity;
import com.dorleza.azhelps.ui.activity.LifestyleFilterActivity;
import com.dorleza.azhelps.ui.activity.MailOrderReimbursementActivity;
import com.dorleza.azhelps.ui.activity.MainActivity;
import com.dorleza.azhelps.ui.activity.MedicationDetailMain;
import com.dorleza.azhelps.ui.activity.MessageCenterActivity;
import com.dorleza.azhelps.ui.activity.MessageCenterEditActivity;
import com.dorleza.azhelps.ui.activity.OnboardingSavingsActivity;
import com.dorleza.azhelps.ui.activity.ParseDeepLinkActivity;
import com.dorleza.azhelps.ui.activity.RefillRequestActivity;
import com.dorleza.azhelps.ui.activity.SavingsHistoryActivity;
import com.dorleza.azhelps.ui.activity.SavingsHistoryActivityInjector;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity;
import com.dorleza.azhelps.ui.activity.SecurityPinActivity;
import com.dorleza.azhelps.ui.activity.SignUpActivity;
import com.dorleza.azhelps.ui.activity.SplashScreenActivity;
import com.dorleza.azhelps.ui.activity.TodayActivity;
import com.dorleza.azhelps.ui.activity.UpdateUserActivity;
import com.dorleza.azhelps.ui.activity.WeeklyTrackingHistoryActivity;
import com.dorleza.azhelps.ui.activity.WelcomeAndTermsOfUseActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderActivityInjector;
import com.dorleza.azhelps.ui.activity.DayTrackingHistoryActivityInjector;
import com.dorleza.azhelps.ui.activity.EditUserMedicationActivityInjector;
import com.dorleza.azhelps.ui.activity.HelperToUpdateValuesActivityInjector;
import com.dorleza.azhelps.ui.activity.LifestyleFilterActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.MailOrderReimbursementActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.MainActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.MedicationDetailMembersInjector;
import com.dorleza.azhelps.ui.activity.MessageCenterActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.MessageCenterEditActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.OnboardingSavingsActivityInjector;
import com.dorleza.azhelps.ui.activity.ParseDeepLinkActivityInjector;
import com.dorleza.azhelps.ui.activity.RefillRequestActivityInjector;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivityInjector;
import com.dorleza.azhelps.ui.activity.SecurityPinActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.SignUpActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.SplashScreenActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.TodayActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.UpdateUserActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.WeeklyTrackingHistoryActivityMembersInjector;
import com.dorleza.azhelps.ui.activity.WelcomeAndTermsOfUseActivityMembersInjector;
import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import com.dorleza.azhelps.ui.adapter.AdapterFactory;
import com.dorleza.azhelps.ui.adapter.dashboard.DashboardPresenterFactory;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsAdapterFactory;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsLoader;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsLoaderFactory;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsPagerAdapter;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsPresenter;
import com.dorleza.azhelps.ui.fragment.CommunicationOptionFragment;
import com.dorleza.azhelps.ui.fragment.CommunicationOptionFragmentMembersInjector;
import com.dorleza.azhelps.ui.fragment.DashboardFragment;
import com.dorleza.azhelps.ui.fragment.DashboardFragmentInjector;
import com.dorleza.azhelps.ui.fragment.HealthcareCoverageFragment;
import com.dorleza.azhelps.ui.fragment.HealthcareCoverageFragmentInjector;
import com.dorleza.azhelps.ui.fragment.InformationFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementSuccessFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementSuccessFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;
import com.dorleza.azhelps.ui.fragment.NoSavingsCardFragment;
import com.dorleza.azhelps.ui.fragment.OnboardingSavingsOfferFragment;
import com.dorleza.azhelps.ui.fragment.PharmacyPreferenceFragment;
import com.dorleza.azhelps.ui.fragment.ProfileFragment;
import com.dorleza.azhelps.ui.fragment.ProfileFragmentNotSetSavings;
import com.dorleza.azhelps.ui.fragment.RegistrationErrorFragment;
import com.dorleza.azhelps.ui.fragment.ReimbursementVerifyFragment;
import com.dorleza.azhelps.ui.fragment.RemindersFragment;
import com.dorleza.azhelps.ui.fragment.RxInfoFragment;
import com.dorleza.azhelps.ui.fragment.SavingsCardFragment;
import com.dorleza.azhelps.ui.fragment.SavingsFragment;
import com.dorleza.azhelps.ui.fragment.SavingsNoMedicationsFragment;
import com.dorleza.azhelps.ui.fragment.SavingsOfferFragment;
import com.dorleza.azhelps.ui.fragment.UserInformationFormFragment;
import com.dorleza.azhelps.ui.fragment.VerifyPhotoFragment;
import com.dorleza.azhelps.ui.fragment.WelcomeMailOrderReimbursementFragment;
import com.dorleza.azhelps.ui.fragment.FragmentFactory;
import com.dorleza.azhelps.ui.fragment.FragmentFactory_Factory;
import com.dorleza.azhelps.ui.fragment.InformationFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog_MembersInjector;
import com.dorleza.azhelps.ui.fragment.NoSavingsCardFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.OnboardingSavingsOfferFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.PharmacyPreferenceFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.ProfileSavingsMembersInjector;
import com.dorleza.azhelps.ui.fragment.ProfileFragmentMembersInjector;
import com.dorleza.azhelps.ui.fragment.RegistrationErrorFragmentMembersInjector;
import com.dorleza.azhelps.ui.fragment.ReimbursementVerifyFragmentMembersInjector;
import com.dorleza.azhelps.ui.fragment.RemindersFragmentMembersInjector;
import com.dorleza.azhelps.ui.fragment.RxInfoFragmentMembersInjector;
import com.dorleza.azhelps.ui.fragment.SavingsCardFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.SavingsFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.SavingsNoMedicationsFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.SavingsOfferFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.UserInformationFormFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.VerifyPhotoFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.WelcomeMailOrderReimbursementFragmentInjector;
import com.dorleza.azhelps.ui.fragment.savings.MailOrderSavingsBenefitFragment;
import com.dorleza.azhelps.ui.fragment.savings.MailOrderSavingsBenefitFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.savings.RetailSavingsBenefitFragment;
import com.dorleza.azhelps.ui.fragment.savings.RetailSavingsBenefitFragment_MembersInjector;
import com.dorleza.azhelps.ui.fragment.savings.SavingsFragmentFactory;
import com.dorleza.azhelps.ui.fragment.savings.SavingsFragmentFactory_Factory;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment_MembersInjector;
import com.dorleza.azhelps.utils.MainThreadExecutor;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InjectionComponent implements AppComponent {
  /**
   * Comes straight from the app module without DoubleCheck caching. It is the root input for the
   * Realm, the analytics tracker, the home-card adapter and loader, and the lifestyle content
   * adapter.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached by DoubleCheck: the first get() opens the Realm through the realm module, and every
   * later get(), including getRealm() and the injectors given this provider, returns that same
   * object for the life of this component.
   */
  private Provider<Realm> realmProvider;

  /**
   * One cached Gson, shared by both Retrofit providers below.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<String> baseUrlProvider;

  /**
   * Retrofit built from Gson and the base URL. It backs the medication, user, refill,
   * configuration and message center services.
   */
  private Provider<Retrofit> retrofitWithBaseUrlProvider;

  /**
   * The medication, user and refill services are each cached and built from the same inputs, the
   * base-URL Retrofit and the shared Realm, so all screens that receive one of them share one
   * instance of it.
   */
  private Provider<MedicationService> medicationServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<RefillService> refillServiceProvider;

  /**
   * Cached MainThreadExecutor from the app module. configurationServiceProvider is its only
   * reader.
   */
  private Provider<MainThreadExecutor> preferencesProvider;

  /**
   * Cached. Among the services it is the only one that also takes the MainThreadExecutor, on top
   * of the Retrofit and Realm.
   */
  private Provider<ConfigurationService> configurationServiceProvider;

  private MembersInjector<WelcomeAndTermsOfUseActivity> welcomeAndTermsOfUseActivityInjector;

  /**
   * A second cached Retrofit, built from Gson without the base URL provider.
   * lifestyleServiceProvider is its only reader; every other network-backed service uses
   * retrofitWithBaseUrlProvider.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<LifestyleService> lifestyleServiceProvider;

  /**
   * Cached Facebook CallbackManager. The registration service, MainActivity and
   * OnboardingSavingsActivity are all handed this provider, so whichever of them asks for the
   * manager gets the same object.
   */
  private Provider<com.facebook.CallbackManager> facebookProvider;

  /**
   * Cached AdapterEventBus from the helper module. The screens and home cards given this provider
   * share one bus instance.
   */
  private Provider<AdapterEventBus> adapterEventBusProvider;

  /**
   * Cached tracker built from the analytics module and the context. getTracker() returns the same
   * instance that injected screens receive.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private MembersInjector<HealthcareCoverageFragment> healthcareCoverageFragmentInjector;

  private MembersInjector<PharmacyPreferenceFragment> pharmacyPreferenceFragmentInjector;

  private MembersInjector<VerifyPhotoFragment> verifyPhotoFragmentInjector;

  /**
   * Not cached, so each get() goes to RegistrationService_Factory, which is handed the cached
   * Facebook provider and a FacebookParser factory.
   */
  private Provider<RegistrationService> registrationServiceProvider;

  private MembersInjector<SavingsFragment> savingsFragmentInjector;

  private MembersInjector<MailOrderSavingsBenefitFragment> mailOrderSavingsBenefitFragmentInjector;

  private MembersInjector<RetailSavingsBenefitFragment> retailSavingsBenefitFragmentInjector;

  private MembersInjector<UserInformationFormFragment> userInformationFormFragmentInjector;

  private MembersInjector<RxInfoFragment> rxInfoFragmentInjector;

  private MembersInjector<CreatePrescriptionActivity> createPrescriptionActivityInjector;

  private MembersInjector<MedicationSelectionDialog> medicationSelectionDialogInjector;

  private MembersInjector<SavingsOfferFragment> savingsOfferFragmentInjector;

  private MembersInjector<RemindersFragment> remindersFragmentInjector;

  private MembersInjector<SavingsRegistrationActivity> savingsRegistrationActivityInjector;

  private MembersInjector<CreateReminderSelectMedicationActivity>
      createReminderSelectMedicationActivityInjector;

  private MembersInjector<CreateReminderActivity> createReminderActivityInjector;

  private MembersInjector<ProfileFragment> profileFragmentInjector;

  private MembersInjector<MainActivity> mainActivityInjector;

  /**
   * The pager adapter, the loader and the lifestyle content adapter providers are not cached. Only
   * the presenter built from the first two is wrapped in DoubleCheck.
   */
  private Provider<HomeCardsPagerAdapter> homeCardsPagerAdapterProvider;

  private Provider<HomeCardsLoader> homeCardsLoaderProvider;

  private Provider<HomeCardsPresenter> homeCardsPresenterProvider;

  private Provider<LifestyleContentAdapter> lifestyleContentAdapterProvider;

  private MembersInjector<DashboardFragment> dashboardFragmentInjector;

  /**
   * Cached and built from the Realm alone, with no Retrofit input. It backs the Today, splash and
   * tracking-history screens and TodayHomeCard.
   */
  private Provider<ReminderService> reminderServiceProvider;

  private MembersInjector<TodayActivity> todayActivityInjector;

  private MembersInjector<SplashScreenActivity> splashScreenActivityInjector;

  private MembersInjector<EditUserMedicationActivity> editUserMedicationActivityInjector;

  private MembersInjector<SignUpActivity> signUpActivityInjector;

  private MembersInjector<OnboardingSavingsActivity> onboardingSavingsActivityInjector;

  private MembersInjector<OnboardingSavingsOfferFragment> onboardingSavingsOfferFragmentInjector;

  /**
   * Uncached provider built from the Realm. The StackHolderFragment injector is its only reader.
   */
  private Provider<FragmentFactory> fragmentFactoryProvider;

  private MembersInjector<StackHolderFragment> stackHolderFragmentInjector;

  private MembersInjector<WeeklyTrackingHistoryActivity> weeklyTrackingHistoryActivityInjector;

  /**
   * Uncached provider built from the Realm. The SavingsCardFragment injector is its only reader.
   */
  private Provider<SavingsFragmentFactory> savingsFragmentFactoryProvider;

  private MembersInjector<SavingsCardFragment> savingsCardFragmentInjector;

  private MembersInjector<ReimbursementHomeCard> reimbursementHomeCardInjector;

  private MembersInjector<UnusedRetailSavingsHomeCard> unusedRetailSavingsHomeCardInjector;

  private MembersInjector<ProfileFragmentNotSetSavings> profileFragmentNotSetSavingsInjector;

  private MembersInjector<DayListTrackingHistory> dayListTrackingHistoryInjector;

  private MembersInjector<NoSavingsCardFragment> noSavingsCardFragmentInjector;

  private MembersInjector<UpdateUserActivity> updateUserActivityInjector;

  private MembersInjector<InformationFragment> informationFragmentInjector;

  private MembersInjector<MailOrderReimbursementActivity> mailOrderReimbursementActivityInjector;

  private MembersInjector<WelcomeMailOrderReimbursementFragment>
      welcomeMailOrderReimbursementFragmentInjector;

  private MembersInjector<RefillRequestActivity> refillRequestActivityInjector;

  private MembersInjector<DayTrackingHistoryActivity> dayTrackingHistoryActivityInjector;

  private MembersInjector<ReimbursementVerifyFragment> reimbursementVerifyFragmentInjector;

  private MembersInjector<SavingsHistoryActivity> savingsHistoryActivityInjector;

  private MembersInjector<MedicationDetailMain> medicationDetailMainInjector;

  private MembersInjector<SecurityPinActivity> securityPinActivityInjector;

  private MembersInjector<SavingsNoMedicationsFragment> savingsNoMedicationsFragmentInjector;

  private MembersInjector<HelperToUpdateValuesActivity> helperToUpdateValuesActivityInjector;

  private MembersInjector<LifestyleFilterActivity> lifestyleFilterActivityInjector;

  private MembersInjector<CommunicationOptionFragment> communicationOptionFragmentInjector;

  private MembersInjector<ParseDeepLinkActivity> parseDeepLinkActivityInjector;

  private MembersInjector<RegistrationErrorFragment> registrationErrorFragmentInjector;

  /**
   * Cached. Unlike the other network-backed services, it is built from the base-URL Retrofit alone
   * with no Realm, and only the two message center activities read it.
   */
  private Provider<MessageCenterService> messageCenterServiceProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityInjector;

  private MembersInjector<MessageCenterEditActivity> messageCenterEditActivityInjector;

  private MembersInjector<MailOrderReimbursementSuccessFragment>
      mailOrderReimbursementSuccessFragmentInjector;

  private MembersInjector<SavingsSetupHomeCard> savingsSetupHomeCardInjector;

  private MembersInjector<ReminderSetupHomeCard> reminderSetupHomeCardInjector;

  private MembersInjector<TodayHomeCard> todayHomeCardInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already filled in or
   * rejected every module. initialize must run here before any inject or getter call, because
   * every field starts null.
   */
  private InjectionComponent(Builder builder) {
    // The assert only runs when assertions are enabled. With them off, a null builder instead
    // fails inside initialize at the first module read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. Callers set the app and network modules on the returned Builder and then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call receives the current value of the fields
   * passed to it, so a provider must be assigned above every line that uses it, or null would be
   * wired in. For example, realmProvider needs contextProvider, and retrofitWithBaseUrlProvider
   * needs both gsonProvider and baseUrlProvider.
   */
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so each get() goes straight to the app module's factory.
    this.contextProvider = ContextProvider.create(builder.appModule);

    // DoubleCheck makes the Realm a single instance per component. The first get() builds it from
    // the realm module and the context, and later calls return the cached object.
    this.realmProvider =
        dagger.internal.DoubleCheck.provider(RealmProvider.create(builder.realmModule, contextProvider));

    // Gson depends only on the network module, so it is built ahead of both Retrofit providers
    // that take it.
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonProvider.create(builder.networkModule));

    // Assigned directly from the network module, not through the DoubleCheck.provider call used by its
    // neighbours. It is read only by retrofitWithBaseUrlProvider.
    this.baseUrlProvider = BaseUrlProvider.create(builder.networkModule);

    // Combines Gson with the base URL. This cached Retrofit is the network input for most services
    // below.
    this.retrofitWithBaseUrlProvider =
        dagger.internal.DoubleCheck.provider(
            RetrofitWithBaseUrlProvider.create(
                builder.networkModule, gsonProvider, baseUrlProvider));

    // The three services from here share the same module, Retrofit and Realm inputs, but each has
    // its own DoubleCheck wrapper, so there is one cached instance per service type.
    this.medicationServiceProvider =
        dagger.internal.DoubleCheck.provider(
            MedicationServiceFactory.create(
                builder.serviceModule, retrofitWithBaseUrlProvider, realmProvider));

    this.userServiceProvider =
        dagger.internal.DoubleCheck.provider(
            UserServiceProvider.create(
                builder.serviceModule, retrofitWithBaseUrlProvider, realmProvider));

    this.refillServiceProvider =
        dagger.internal.DoubleCheck.provider(
            RefillServiceFactory.create(
                builder.serviceModule, retrofitWithBaseUrlProvider, realmProvider));

    // Built from the app module alone. It has to be assigned before configurationServiceProvider,
    // which is its only reader.
    this.preferencesProvider = dagger.internal.DoubleCheck.provider(PreferencesProvider.create(builder.appModule));

    // All four inputs to the configuration service are assigned above this point.
    this.configurationServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ConfigurationServiceProvider.create(
                builder.serviceModule,
                retrofitWithBaseUrlProvider,
                realmProvider,
                preferencesProvider));

    // A separate Retrofit built from Gson only. Only the lifestyle service below reads it.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitProvider.create(builder.networkModule, gsonProvider));

    this.lifestyleServiceProvider =
        dagger.internal.DoubleCheck.provider(
            LifestyleServiceFactory.create(builder.serviceModule, retrofitProvider, realmProvider));

    // The Facebook module is always the default instance created in build(), since Builder has no
    // setter for it.
    this.facebookProvider =
        dagger.internal.DoubleCheck.provider(FacebookCallbackManagerProvider.create(builder.facebookModule));

    // The helper module supplies the AdapterEventBus. build() also creates this module with its
    // default constructor.
    this.adapterEventBusProvider = dagger.internal.DoubleCheck.provider(HelperProvider.create(builder.helperModule));

    // The tracker must be assigned before the injectors below, because many of them take it.
    this.analyticsTrackerProvider =
        dagger.internal.DoubleCheck.provider(TrackerProvider.create(builder.analyticsModule, contextProvider));

    // From here on, most assignments build MembersInjectors. Each is handed providers rather than
    // built objects, and those providers are consulted when inject is called.
    this.welcomeAndTermsOfUseActivityInjector =
        WelcomeAndTermsOfUseActivityMembersInjector.create(
            analyticsTrackerProvider,
            configurationServiceProvider,
            userServiceProvider,
            realmProvider);

    this.healthcareCoverageFragmentInjector =
        HealthcareCoverageFragmentInjector.create(analyticsTrackerProvider);

    this.pharmacyPreferenceFragmentInjector =
        PharmacyPreferenceFragment_MembersInjector.create(analyticsTrackerProvider);

    this.verifyPhotoFragmentInjector =
        VerifyPhotoFragment_MembersInjector.create(analyticsTrackerProvider);

    // The parser provider is created inline and not kept in a field, since no other binding here
    // uses it.
    this.registrationServiceProvider =
        RegistrationService_Factory.create(facebookProvider, FacebookParser_Factory.create());

    // SavingsFragment takes five providers: the uncached registration service together with the
    // cached user service, Realm, bus and tracker.
    this.savingsFragmentInjector =
        SavingsFragment_MembersInjector.create(
            registrationServiceProvider,
            userServiceProvider,
            realmProvider,
            adapterEventBusProvider,
            analyticsTrackerProvider);

    // Both savings benefit fragments need only the Realm.
    this.mailOrderSavingsBenefitFragmentInjector =
        MailOrderSavingsBenefitFragment_MembersInjector.create(realmProvider);

    this.retailSavingsBenefitFragmentInjector =
        RetailSavingsBenefitFragment_MembersInjector.create(realmProvider);

    this.userInformationFormFragmentInjector =
        UserInformationFormFragment_MembersInjector.create(realmProvider, analyticsTrackerProvider);

    // RxInfoFragment and CreatePrescriptionActivity both receive the cached medication service, so
    // they share one instance of it.
    this.rxInfoFragmentInjector =
        RxInfoFragmentMembersInjector.create(realmProvider, medicationServiceProvider);

    this.createPrescriptionActivityInjector =
        CreatePrescriptionActivityMembersInjector.create(
            realmProvider, medicationServiceProvider, analyticsTrackerProvider);

    this.medicationSelectionDialogInjector =
        MedicationSelectionDialog_MembersInjector.create(realmProvider, analyticsTrackerProvider);

    this.savingsOfferFragmentInjector =
        SavingsOfferFragment_MembersInjector.create(realmProvider);

    // RemindersFragment draws on the refill, medication and user services together, so all three
    // must already be assigned above this line.
    this.remindersFragmentInjector =
        RemindersFragmentMembersInjector.create(
            refillServiceProvider,
            realmProvider,
            medicationServiceProvider,
            analyticsTrackerProvider,
            userServiceProvider);

    this.savingsRegistrationActivityInjector =
        SavingsRegistrationActivityInjector.create(userServiceProvider, analyticsTrackerProvider);

    this.createReminderSelectMedicationActivityInjector =
        CreateReminderSelectMedicationActivityInjector.create(
            realmProvider, analyticsTrackerProvider);

    this.createReminderActivityInjector =
        CreateReminderActivityInjector.create(
            realmProvider,
            medicationServiceProvider,
            refillServiceProvider,
            userServiceProvider,
            analyticsTrackerProvider);

    this.profileFragmentInjector =
        ProfileFragmentMembersInjector.create(realmProvider, userServiceProvider);

    // MainActivity receives the cached Facebook provider, the same one given to
    // OnboardingSavingsActivity and the registration service.
    this.mainActivityInjector =
        MainActivityMembersInjector.create(
            adapterEventBusProvider, facebookProvider, medicationServiceProvider, realmProvider);

    // The adapter factory gets MembersInjectors.noOp(), an injector that sets nothing, so no
    // member injection is applied to the adapter beyond what its factory does.
    this.homeCardsPagerAdapterProvider =
        HomeCardsAdapterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider);

    // The loader is uncached and built from the context and the Realm.
    this.homeCardsLoaderProvider = HomeCardsLoaderFactory.create(contextProvider, realmProvider);

    // The presenter is cached, so there is one per component. Every lifestyle content adapter
    // built below that asks for it gets the same presenter.
    this.homeCardsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            DashboardPresenterFactory.create(homeCardsPagerAdapterProvider, homeCardsLoaderProvider));

    // Another noOp injector. The adapter is built from the context, the shared presenter and the
    // Realm, and since it is not cached, each get() goes to AdapterFactory.
    this.lifestyleContentAdapterProvider =
        AdapterFactory.create(
            dagger.internal.MembersInjectors.noOp(), contextProvider, homeCardsPresenterProvider, realmProvider);

    // DashboardFragment is handed the uncached adapter provider rather than an adapter, together
    // with the lifestyle service, Realm and tracker.
    this.dashboardFragmentInjector =
        DashboardFragmentInjector.create(
            lifestyleServiceProvider, realmProvider, analyticsTrackerProvider, lifestyleContentAdapterProvider);

    // The reminder service needs only the service module and the Realm. It is assigned late but
    // still above todayActivityInjector, its first reader.
    this.reminderServiceProvider =
        dagger.internal.DoubleCheck.provider(ReminderServiceFactory.create(builder.serviceModule, realmProvider));

    this.todayActivityInjector =
        TodayActivityMembersInjector.create(
            realmProvider,
            reminderServiceProvider,
            analyticsTrackerProvider);

    // SplashScreenActivity is one of only two injectors given the configuration service; the
    // welcome and terms screen is the other.
    this.splashScreenActivityInjector =
        SplashScreenActivityMembersInjector.create(
            realmProvider,
            userServiceProvider,
            reminderServiceProvider,
            configurationServiceProvider,
            analyticsTrackerProvider);

    this.editUserMedicationActivityInjector =
        EditUserMedicationActivityInjector.create(
            realmProvider,
            medicationServiceProvider,
            analyticsTrackerProvider);

    this.signUpActivityInjector =
        SignUpActivityMembersInjector.create(
            medicationServiceProvider, realmProvider, analyticsTrackerProvider);

    // The onboarding activity gets the uncached registration service alongside the cached Facebook
    // manager, Realm and tracker.
    this.onboardingSavingsActivityInjector =
        OnboardingSavingsActivityInjector.create(
            facebookProvider,
            realmProvider,
            registrationServiceProvider,
            analyticsTrackerProvider);

    this.onboardingSavingsOfferFragmentInjector =
        OnboardingSavingsOfferFragment_MembersInjector.create(realmProvider);

    // The fragment factory has to be assigned before the StackHolderFragment injector that takes
    // it.
    this.fragmentFactoryProvider = FragmentFactory_Factory.create(realmProvider);

    this.stackHolderFragmentInjector =
        StackHolderFragment_MembersInjector.create(fragmentFactoryProvider, adapterEventBusProvider);

    this.weeklyTrackingHistoryActivityInjector =
        WeeklyTrackingHistoryActivityMembersInjector.create(
            reminderServiceProvider, analyticsTrackerProvider);

    // The savings fragment factory has to be assigned before the SavingsCardFragment injector that
    // takes it.
    this.savingsFragmentFactoryProvider = SavingsFragmentFactory_Factory.create(realmProvider);

    this.savingsCardFragmentInjector =
        SavingsCardFragment_MembersInjector.create(
            realmProvider,
            adapterEventBusProvider,
            userServiceProvider,
            analyticsTrackerProvider,
            savingsFragmentFactoryProvider);

    // The reimbursement and unused retail savings home cards are each given only the event bus.
    this.reimbursementHomeCardInjector =
        ReimbursementHomeCard_MembersInjector.create(adapterEventBusProvider);

    this.unusedRetailSavingsHomeCardInjector =
        UnusedRetailSavingsHomeCard_MembersInjector.create(adapterEventBusProvider);

    // The injector class for ProfileFragmentNotSetSavings is ProfileSavingsMembersInjector. Look
    // for that name when changing this fragment's dependencies.
    this.profileFragmentNotSetSavingsInjector =
        ProfileSavingsMembersInjector.create(adapterEventBusProvider, realmProvider, analyticsTrackerProvider);

    this.dayListTrackingHistoryInjector =
        DayListTrackingHistoryInjector.create(reminderServiceProvider, analyticsTrackerProvider);

    this.noSavingsCardFragmentInjector =
        NoSavingsCardFragment_MembersInjector.create(adapterEventBusProvider, realmProvider);

    this.updateUserActivityInjector =
        UpdateUserActivityMembersInjector.create(
            userServiceProvider,
            realmProvider,
            analyticsTrackerProvider);

    this.informationFragmentInjector =
        InformationFragment_MembersInjector.create(realmProvider, analyticsTrackerProvider);

    this.mailOrderReimbursementActivityInjector =
        MailOrderReimbursementActivityMembersInjector.create(
            realmProvider,
            userServiceProvider,
            analyticsTrackerProvider);

    // The welcome mail-order reimbursement fragment needs only the user service.
    this.welcomeMailOrderReimbursementFragmentInjector =
        WelcomeMailOrderReimbursementFragmentInjector.create(userServiceProvider);

    this.refillRequestActivityInjector =
        RefillRequestActivityInjector.create(
            refillServiceProvider,
            realmProvider,
            analyticsTrackerProvider);

    this.dayTrackingHistoryActivityInjector =
        DayTrackingHistoryActivityInjector.create(
            realmProvider,
            reminderServiceProvider,
            analyticsTrackerProvider);

    this.reimbursementVerifyFragmentInjector =
        ReimbursementVerifyFragmentMembersInjector.create(
            realmProvider,
            medicationServiceProvider,
            userServiceProvider,
            analyticsTrackerProvider);

    this.savingsHistoryActivityInjector =
        SavingsHistoryActivityInjector.create(
            realmProvider,
            userServiceProvider,
            analyticsTrackerProvider);

    // MedicationDetailMain is filled by MedicationDetailMembersInjector from the Realm and the
    // medication service.
    this.medicationDetailMainInjector =
        MedicationDetailMembersInjector.create(realmProvider, medicationServiceProvider);

    this.securityPinActivityInjector =
        SecurityPinActivityMembersInjector.create(realmProvider, userServiceProvider);

    this.savingsNoMedicationsFragmentInjector =
        SavingsNoMedicationsFragment_MembersInjector.create(realmProvider, adapterEventBusProvider);

    this.helperToUpdateValuesActivityInjector =
        HelperToUpdateValuesActivityInjector.create(userServiceProvider, analyticsTrackerProvider);

    this.lifestyleFilterActivityInjector =
        LifestyleFilterActivityMembersInjector.create(
            realmProvider, lifestyleServiceProvider, analyticsTrackerProvider);

    this.communicationOptionFragmentInjector =
        CommunicationOptionFragmentMembersInjector.create(realmProvider, analyticsTrackerProvider);

    // The deep-link activity receives only the Realm.
    this.parseDeepLinkActivityInjector = ParseDeepLinkActivityInjector.create(realmProvider);

    this.registrationErrorFragmentInjector =
        RegistrationErrorFragmentMembersInjector.create(realmProvider, analyticsTrackerProvider);

    // The message center service is assigned just before its two readers and takes no Realm.
    this.messageCenterServiceProvider =
        dagger.internal.DoubleCheck.provider(MessageCenterServiceFactory.create(builder.serviceModule, retrofitWithBaseUrlProvider));

    this.messageCenterActivityInjector =
        MessageCenterActivityMembersInjector.create(realmProvider, messageCenterServiceProvider, analyticsTrackerProvider);

    this.messageCenterEditActivityInjector =
        MessageCenterEditActivityMembersInjector.create(realmProvider, messageCenterServiceProvider, analyticsTrackerProvider);

    this.mailOrderReimbursementSuccessFragmentInjector =
        MailOrderReimbursementSuccessFragment_MembersInjector.create(analyticsTrackerProvider);

    // The savings setup and reminder setup home cards take only the event bus.
    this.savingsSetupHomeCardInjector =
        SavingsSetupHomeCard_MembersInjector.create(adapterEventBusProvider);

    this.reminderSetupHomeCardInjector =
        ReminderSetupHomeCard_MembersInjector.create(adapterEventBusProvider);

    // TodayHomeCard takes only the cached reminder service, the same instance the Today and
    // tracking-history screens get.
    this.todayHomeCardInjector = TodayHomeCard_MembersInjector.create(reminderServiceProvider);
  }

  /**
   * Returns the component's cached Realm. Repeated calls give the same object, and it is also the
   * one injected into screens, so each call does not produce a fresh instance.
   */
  @Override
  public Realm getRealm() {
    return realmProvider.get();
  }

  /**
   * Returns the cached tracker shared with every injector given analyticsTrackerProvider.
   */
  @Override
  public AnalyticsTracker getTracker() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Each inject overload forwards to the injector built for that exact type in initialize. Java
   * picks the overload by the argument's static type, so a subclass passed in gets only the
   * members that this injector sets.
   */
  @Override
  public void inject(WelcomeAndTermsOfUseActivity activity) {
    welcomeAndTermsOfUseActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(HealthcareCoverageFragment fragment) {
    healthcareCoverageFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PharmacyPreferenceFragment fragment) {
    pharmacyPreferenceFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VerifyPhotoFragment fragment) {
    verifyPhotoFragmentInjector.injectMembers(fragment);
  }

  /**
   * SavingsFragment receives the registration service through an uncached provider, so its
   * instance is not shared the way the user service and Realm are.
   */
  @Override
  public void inject(SavingsFragment fragment) {
    savingsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MailOrderSavingsBenefitFragment fragment) {
    mailOrderSavingsBenefitFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RetailSavingsBenefitFragment fragment) {
    retailSavingsBenefitFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserInformationFormFragment fragment) {
    userInformationFormFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RxInfoFragment fragment) {
    rxInfoFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CreatePrescriptionActivity activity) {
    createPrescriptionActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MedicationSelectionDialog dialog) {
    medicationSelectionDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SavingsOfferFragment fragment) {
    savingsOfferFragmentInjector.injectMembers(fragment);
  }

  /**
   * RemindersFragment gets the refill, medication and user services, all three cached, plus the
   * Realm and tracker.
   */
  @Override
  public void inject(RemindersFragment fragment) {
    remindersFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SavingsRegistrationActivity activity) {
    savingsRegistrationActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateReminderSelectMedicationActivity activity) {
    createReminderSelectMedicationActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateReminderActivity activity) {
    createReminderActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentInjector.injectMembers(fragment);
  }

  /**
   * MainActivity is given the shared bus, the Facebook manager, the medication service and the
   * Realm.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  /**
   * DashboardFragment is given the lifestyle content adapter provider, whose adapters all share
   * the single cached home-cards presenter.
   */
  @Override
  public void inject(DashboardFragment fragment) {
    dashboardFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TodayActivity activity) {
    todayActivityInjector.injectMembers(activity);
  }

  /**
   * The splash screen is given the Realm plus the user, reminder and configuration services and
   * the tracker, all of them cached.
   */
  @Override
  public void inject(SplashScreenActivity activity) {
    splashScreenActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditUserMedicationActivity activity) {
    editUserMedicationActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(OnboardingSavingsActivity activity) {
    onboardingSavingsActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(OnboardingSavingsOfferFragment fragment) {
    onboardingSavingsOfferFragmentInjector.injectMembers(fragment);
  }

  /**
   * StackHolderFragment receives the uncached fragment factory provider and the shared event bus.
   */
  @Override
  public void inject(StackHolderFragment fragment) {
    stackHolderFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WeeklyTrackingHistoryActivity activity) {
    weeklyTrackingHistoryActivityInjector.injectMembers(activity);
  }

  /**
   * The home card injectors for reimbursement and unused retail savings each pass only the shared
   * bus.
   */
  @Override
  public void inject(ReimbursementHomeCard card) {
    reimbursementHomeCardInjector.injectMembers(card);
  }

  @Override
  public void inject(UnusedRetailSavingsHomeCard card) {
    unusedRetailSavingsHomeCardInjector.injectMembers(card);
  }

  @Override
  public void inject(SavingsCardFragment fragment) {
    savingsCardFragmentInjector.injectMembers(fragment);
  }

  /**
   * The parameter type, ProfileFragmentNotSetSavings, decides this overload; its injector is
   * profileFragmentNotSetSavingsInjector.
   */
  @Override
  public void inject(ProfileFragmentNotSetSavings savings) {
    profileFragmentNotSetSavingsInjector.injectMembers(savings);
  }

  @Override
  public void inject(DayListTrackingHistory history) {
    dayListTrackingHistoryInjector.injectMembers(history);
  }

  @Override
  public void inject(NoSavingsCardFragment fragment) {
    noSavingsCardFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UpdateUserActivity activity) {
    updateUserActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(InformationFragment fragment) {
    informationFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MailOrderReimbursementActivity activity) {
    mailOrderReimbursementActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WelcomeMailOrderReimbursementFragment fragment) {
    welcomeMailOrderReimbursementFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RefillRequestActivity activity) {
    refillRequestActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DayTrackingHistoryActivity activity) {
    dayTrackingHistoryActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReimbursementVerifyFragment fragment) {
    reimbursementVerifyFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SavingsHistoryActivity activity) {
    savingsHistoryActivityInjector.injectMembers(activity);
  }

  /**
   * MedicationDetailMain gets the Realm and the cached medication service.
   */
  @Override
  public void inject(MedicationDetailMain main) {
    medicationDetailMainInjector.injectMembers(main);
  }

  @Override
  public void inject(SecurityPinActivity activity) {
    securityPinActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SavingsNoMedicationsFragment fragment) {
    savingsNoMedicationsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HelperToUpdateValuesActivity activity) {
    helperToUpdateValuesActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(LifestyleFilterActivity activity) {
    lifestyleFilterActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommunicationOptionFragment fragment) {
    communicationOptionFragmentInjector.injectMembers(fragment);
  }

  /**
   * The deep-link activity gets only the Realm from this component.
   */
  @Override
  public void inject(ParseDeepLinkActivity activity) {
    parseDeepLinkActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegistrationErrorFragment fragment) {
    registrationErrorFragmentInjector.injectMembers(fragment);
  }

  /**
   * Both message center activities share the single cached message center service.
   */
  @Override
  public void inject(MessageCenterActivity activity) {
    messageCenterActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageCenterEditActivity activity) {
    messageCenterEditActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MailOrderReimbursementSuccessFragment fragment) {
    mailOrderReimbursementSuccessFragmentInjector.injectMembers(fragment);
  }

  /**
   * The savings setup and reminder setup cards only receive the shared bus.
   */
  @Override
  public void inject(SavingsSetupHomeCard card) {
    savingsSetupHomeCardInjector.injectMembers(card);
  }

  @Override
  public void inject(ReminderSetupHomeCard card) {
    reminderSetupHomeCardInjector.injectMembers(card);
  }

  /**
   * TodayHomeCard only receives the shared reminder service.
   */
  @Override
  public void inject(TodayHomeCard card) {
    todayHomeCardInjector.injectMembers(card);
  }

  /**
   * Collects the seven modules. Only appModule and networkModule have setters, so the other five
   * are always created by build() with their no-argument constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private RealmModule2 realmModule;

    private RetrofitModule networkModule;

    private ServiceModule serviceModule;

    private FacebookModule facebookModule;

    private HelperModule helperModule;

    private AnalyticsModule analyticsModule;

    /**
     * Private constructor: obtain a Builder through InjectionComponent.builder().
     */
    private Builder() {}

    /**
     * Validates before construction. A missing app or network module throws IllegalStateException
     * naming that module's class, while each optional module left null is replaced with a new
     * default instance.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule2();
      }
      if (networkModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (facebookModule == null) {
        this.facebookModule = new FacebookModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Every module field is non-null at this point, and initialize relies on that when it reads
      // them.
      return new InjectionComponent(this);
    }

    /**
     * Required. Preconditions.checkNotNull throws NullPointerException at once on null, so a bad
     * argument fails here rather than later in build().
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required network module. It supplies Gson, the base URL and both Retrofit instances.
     */
    public Builder setNetworkModule(RetrofitModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
