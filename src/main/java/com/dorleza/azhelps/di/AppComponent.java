/*
 * Declares the Dagger graph that screens, dialogs and home cards draw on: the seven listed modules
 * supply the bindings, @Singleton on the component makes each @Singleton binding in them one
 * instance per component, and each inject overload fills the @Inject members of the object passed
 * in. AppModule and RetrofitModule have no no-argument constructor, so Dagger's generated builder
 * needs them handed in: the Application, and the cache directory plus Resources. It can create the
 * other five modules itself. Realm and AnalyticsTracker are also exposed directly for callers that
 * hold the component rather than being injected.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.dashboard.ReimbursementHomeCard;
import com.dorleza.azhelps.model.dashboard.ReminderSetupHomeCard;
import com.dorleza.azhelps.model.dashboard.SavingsSetupHomeCard;
import com.dorleza.azhelps.model.dashboard.TodayHomeCard;
import com.dorleza.azhelps.model.dashboard.UnusedRetailSavingsHomeCard;
import com.dorleza.azhelps.ui.activity.CreatePrescriptionActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderSelectMedicationActivity;
import com.dorleza.azhelps.ui.activity.DayListTrackingHistory;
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
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity;
import com.dorleza.azhelps.ui.activity.SecurityPinActivity;
import com.dorleza.azhelps.ui.activity.SignUpActivity;
import com.dorleza.azhelps.ui.activity.SplashScreenActivity;
import com.dorleza.azhelps.ui.activity.TodayActivity;
import com.dorleza.azhelps.ui.activity.UpdateUserActivity;
import com.dorleza.azhelps.ui.activity.WeeklyTrackingHistoryActivity;
import com.dorleza.azhelps.ui.activity.WelcomeAndTermsOfUseActivity;
import com.dorleza.azhelps.ui.fragment.CommunicationOptionFragment;
import com.dorleza.azhelps.ui.fragment.DashboardFragment;
import com.dorleza.azhelps.ui.fragment.HealthcareCoverageFragment;
import com.dorleza.azhelps.ui.fragment.InformationFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementSuccessFragment;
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
import com.dorleza.azhelps.ui.fragment.savings.MailOrderSavingsBenefitFragment;
import com.dorleza.azhelps.ui.fragment.savings.RetailSavingsBenefitFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.Component;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * The application's object graph, implemented by InjectionComponent and reached through
 * ComponentProvider.getComponent().
 */
@Singleton
@Component(modules = {AppModule.class, RealmModule2.class, RetrofitModule.class, ServiceModule.class,
    FacebookModule.class, HelperModule.class, AnalyticsModule.class})
public interface AppComponent {
  // RealmModule2 opens the Realm on the first request and it is reused after that. Realm instances
  // are tied to the thread that opened them, so the thread of that first call is the only one this
  // Realm may be used on.
  Realm getRealm();

  // The first call runs AnalyticsModule.provideAnalyticsTracker, which creates the Google
  // Analytics tracker and writes its client id into AppPreferences. Later calls return that same
  // wrapper without touching preferences again.
  AnalyticsTracker getTracker();

  // Each inject overload sets the @Inject fields and methods of the given object from this graph.
  // Dagger chooses the overload by the argument's compile-time type, so an object passed as a
  // supertype receives only that supertype's members.
  void inject(WelcomeAndTermsOfUseActivity activity);

  // Members injection runs no constructor or lifecycle code. The fragment must already exist, and
  // this call must come before anything reads its @Inject fields.
  void inject(HealthcareCoverageFragment fragment);

  void inject(PharmacyPreferenceFragment fragment);

  void inject(VerifyPhotoFragment fragment);

  void inject(SavingsFragment fragment);

  void inject(MailOrderSavingsBenefitFragment fragment);

  void inject(RetailSavingsBenefitFragment fragment);

  void inject(UserInformationFormFragment fragment);

  void inject(RxInfoFragment fragment);

  void inject(CreatePrescriptionActivity activity);

  void inject(MedicationSelectionDialog dialog);

  void inject(SavingsOfferFragment fragment);

  void inject(RemindersFragment fragment);

  void inject(SavingsRegistrationActivity activity);

  void inject(CreateReminderSelectMedicationActivity activity);

  void inject(CreateReminderActivity activity);

  void inject(ProfileFragment fragment);

  void inject(MainActivity activity);

  void inject(DashboardFragment fragment);

  void inject(TodayActivity activity);

  void inject(SplashScreenActivity activity);

  void inject(EditUserMedicationActivity activity);

  void inject(SignUpActivity activity);

  void inject(OnboardingSavingsActivity activity);

  void inject(OnboardingSavingsOfferFragment fragment);

  void inject(StackHolderFragment fragment);

  void inject(WeeklyTrackingHistoryActivity activity);

  // Home cards are model objects, not Android components. Even so, any @Inject member they declare
  // resolves to the same singletons the screens get from this graph.
  void inject(ReimbursementHomeCard card);

  void inject(UnusedRetailSavingsHomeCard card);

  void inject(SavingsCardFragment fragment);

  void inject(ProfileFragmentNotSetSavings savings);

  void inject(DayListTrackingHistory history);

  void inject(NoSavingsCardFragment fragment);

  void inject(UpdateUserActivity activity);

  void inject(InformationFragment fragment);

  void inject(MailOrderReimbursementActivity activity);

  void inject(WelcomeMailOrderReimbursementFragment fragment);

  void inject(RefillRequestActivity activity);

  void inject(DayTrackingHistoryActivity activity);

  void inject(ReimbursementVerifyFragment fragment);

  void inject(SavingsHistoryActivity activity);

  void inject(MedicationDetailMain main);

  void inject(SecurityPinActivity activity);

  void inject(SavingsNoMedicationsFragment fragment);

  void inject(HelperToUpdateValuesActivity activity);

  void inject(LifestyleFilterActivity activity);

  void inject(CommunicationOptionFragment fragment);

  void inject(ParseDeepLinkActivity activity);

  void inject(RegistrationErrorFragment fragment);

  void inject(MessageCenterActivity activity);

  void inject(MessageCenterEditActivity activity);

  void inject(MailOrderReimbursementSuccessFragment fragment);

  void inject(SavingsSetupHomeCard card);

  void inject(ReminderSetupHomeCard card);

  // A new type whose @Inject members must be filled needs its own overload here. Calling inject
  // with a subclass of a listed type compiles but fills only the listed type's members.
  void inject(TodayHomeCard card);
}
