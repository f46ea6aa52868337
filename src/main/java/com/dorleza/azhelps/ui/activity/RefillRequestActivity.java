/*
 * Shows one prescription's refill eligibility and pharmacy, and lets the user order a refill or
 * call the pharmacy. On each resume it watches the stored User and the Prescription in Realm. Once
 * both have loaded, their member id and epsilon code are sent once to RefillService, and the
 * response decides which of the request, status, rejected or failed panels is shown. The pharmacy
 * address is geocoded to place a lite-mode map. The member id and code from that request are kept
 * in fields and reused when the user taps to order.
 */
package com.dorleza.azhelps.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationRefillResponse;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppUtils;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

public class RefillRequestActivity extends SubscriptionActivity
    implements com.google.android.gms.maps.OnMapReadyCallback {

  @Inject
  Realm realm;

  @Inject
  RefillService refillService;

  @Inject
  AnalyticsTracker analytics;

  private String prescriptionId;

  private String epsilonCode;

  /**
   * Comes from the launching intent; when true, the rejected panel wins over any refill count.
   */
  private boolean refillRejected;

  /**
   * The member id and epsilon code of the last eligibility request are captured in requestRefill
   * and reused by onOrderRefillTapped. They stay null until that pipeline has run.
   */
  private String memberId;

  private String orderEpsilonCode;

  /**
   * Set by bindPrescription; showRefillConfirmed stamps the submit date only when it is non-null.
   */
  private Prescription prescription;

  /**
   * Filled from the refill response by showPharmacyInfo and dialed by every call button.
   */
  private String pharmacyPhone;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.contentView)
  ViewGroup contentView;

  @BindView(R.id.medicationName)
  TextView medicationName;

  @BindView(R.id.medicationGenericName)
  TextView medicationGenericName;

  @BindView(R.id.prescribingInformation)
  TextView prescribingInformation;

  @BindView(R.id.refillsRemaining)
  TextView refillsRemaining;

  @BindView(R.id.pharmacyName)
  TextView pharmacyName;

  @BindView(R.id.pharmacyAddress)
  TextView pharmacyAddress;

  @BindView(R.id.mapContainer)
  ViewGroup mapContainer;

  @BindView(R.id.refillStatusView)
  ViewGroup refillStatusView;

  @BindView(R.id.refillRequestView)
  ViewGroup refillRequestView;

  @BindView(R.id.refillConfirmedView)
  ViewGroup refillConfirmedView;

  @BindView(R.id.refillRejectedView)
  ViewGroup refillRejectedView;

  @BindView(R.id.refillCheckFailed)
  ViewGroup refillCheckFailedView;

  @BindView(R.id.pharmacyNameOrderRejected)
  TextView pharmacyNameOrderRejected;

  @BindView(R.id.pharmacyAddressOrderRejected)
  TextView pharmacyAddressOrderRejected;

  @BindView(R.id.pharmacyPhoneOrderRejected)
  TextView pharmacyPhoneOrderRejected;

  @BindView(R.id.closeButton)
  ImageButton closeButton;

  @BindView(R.id.title)
  TextView titleTextView;

  @BindView(R.id.ctaButton)
  Button ctaButton;

  @BindView(R.id.progress_view) View progressView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prescriptionId = getIntent().getStringExtra("prescription_id");
    epsilonCode = getIntent().getStringExtra("epsilon_code");
    refillRejected = getIntent().getBooleanExtra("is_refill_rejection", false);

    setContentView(R.layout.activity_refill_request);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    closeButton.setColorFilter(Color.WHITE);
    ((ComponentProvider) getApplication()).getComponent().inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on each resume checks eligibility again every time the screen comes back to the
    // front.
    loadRefillData();
  }

  private void loadRefillData() {
    // Realm's findFirstAsync first emits an unloaded placeholder, then emits again when the query
    // finishes or the User changes; the isLoaded filter drops the placeholder.
    Observable<User> userPublisher = realm.where(User.class).findFirstAsync().
        asObservable().
        filter(user -> user.isLoaded()).
        cast(User.class);

    // Look the prescription up by epsilon code when one was passed, otherwise by id
    String keyField;
    String keyValue;
    // When both extras are present, the epsilon code takes priority over the id.
    if (epsilonCode != null) {
      keyField = "azMedication.epsilonCode";
      keyValue = epsilonCode;
    } else {
      keyField = "id";
      keyValue = prescriptionId;
    }

    Observable<Prescription> prescriptionPublisher = realm.where(Prescription.class).
        equalTo(keyField, keyValue).
        findFirstAsync().
        asObservable().
        filter(loadedPrescription -> loadedPrescription.isLoaded()).
        cast(Prescription.class);

    // The medication header is bound again on every Prescription emission, separately from the
    // refill request.
    resumeSubscriptions.add(prescriptionPublisher.subscribe(this::bindPrescription));

    // combineLatest waits until both User and Prescription have emitted. The network call runs on
    // the io scheduler, and first() keeps only the first response, so later Realm changes do not
    // send repeat requests.
    Observable<MedicationRefillResponse> refillResponsePublisher =
        Observable.combineLatest(userPublisher, prescriptionPublisher, this::buildRefillPair).
        observeOn(rx.schedulers.Schedulers.io()).
        flatMap(this::requestRefill).
        first();

    // Moves back to the main thread before any view is touched.
    resumeSubscriptions.add(refillResponsePublisher.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::handleRefillResponse));
  }

  android.support.v4.util.Pair<String, String> buildRefillPair(User user, Prescription prescription) {
    // A missing savings card, member id, medication or epsilon code becomes an empty string rather
    // than null, so the request is still sent.
    String memberId = (user.getSavingsCard() != null && user.getSavingsCard().getMemberId() != null) ?
        user.getSavingsCard().getMemberId() : "";
    String epsilonCode =
        ((prescription.getAzMedication() != null) && (prescription.getAzMedication().getEpsilonCode() != null) ?
            prescription.getAzMedication().getEpsilonCode() : "");

    return new android.support.v4.util.Pair<>(memberId, epsilonCode);
  }

  Observable<MedicationRefillResponse> requestRefill(android.support.v4.util.Pair<String, String> requestProperties) {
    // These values are stored as a side effect, so the order button later submits exactly the pair
    // that was checked.
    memberId = requestProperties.first;
    orderEpsilonCode = requestProperties.second;

    return refillService.getRefill(memberId, orderEpsilonCode);
  }

  void handleRefillResponse(MedicationRefillResponse refillResponse) {
    progressView.setVisibility(View.GONE);

    // A null eligibility flag is treated as a failed check; only whether it is present is tested
    // here, not its value.
    if (refillResponse.getRefillElligible() != null) {
      contentView.setVisibility(View.VISIBLE);
      showRefillState(refillResponse);
      showPharmacyInfo(refillResponse);
      String fullAddress = refillResponse.getFullAddress();
      // Geocodes the full address and keeps at most one result. A geocoder error is logged and
      // shows a map with no target, while an empty result list shows no map at all.
      resumeSubscriptions.add(
          new pl.charmas.android.reactivelocation.ReactiveLocationProvider(this).
              getGeocodeObservable(fullAddress, 1).
              doOnError(error -> logFullAddressError(fullAddress, error)).
              onErrorResumeNext(Observable.empty()).
              filter(addresses -> !addresses.isEmpty()).
              map(addresses -> addresses.get(0)).
              map(address -> new LatLng(address.getLatitude(), address.getLongitude())).
              observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
              subscribe(this::showPharmacyMap)
      );
    } else {
      contentView.setVisibility(View.GONE);
      refillCheckFailedView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * This method also serves as the geocoding error path, so it ends by drawing the map with a null
   * location.
   */
  void logFullAddressError(String fullAddress, Throwable error) {
    com.crashlytics.android.Crashlytics.log("FullAddress: '" + fullAddress + "'");
    com.crashlytics.android.Crashlytics.logException(error);
    showPharmacyMap(null);
  }

  void bindPrescription(Prescription prescription) {
    this.prescription = prescription;
    Medication azMedication = prescription.getAzMedication();
    medicationName.setText(TrademarkFormatter.formatTrademark(azMedication.getBrandName()));
    medicationGenericName.setText(azMedication.getGenericName());
    prescribingInformation.setText(azMedication.getPrescribingInformationLabel());
    // Tapping the label opens the medication's prescribing-information URL.
    prescribingInformation.setOnClickListener(view -> onPrescribingInfoTapped(azMedication, view));
  }

  void onPrescribingInfoTapped(Medication azMedication, View view) {
    IntentUtils.openUrl(this, azMedication.getPrescribingInformationUrl());
  }

  private void showPharmacyInfo(MedicationRefillResponse refillResponse) {
    // Kept in a field so the call buttons can dial it later.
    pharmacyPhone = refillResponse.getPharmacyPhone();
    String pharmacyName = refillResponse.getPharmacyName();
    String fullAddress = refillResponse.getFormattedAddress();
    String pharmacyPhoneNumber = AppUtils.formatPhoneNumber(pharmacyPhone);

    // Name and address are written to both the normal and the rejected panels, so whichever panel
    // is shown is already filled.
    this.pharmacyName.setText(pharmacyName);
    this.pharmacyNameOrderRejected.setText(pharmacyName);

    this.pharmacyAddress.setText(fullAddress);
    this.pharmacyAddressOrderRejected.setText(fullAddress);

    SpannableString spannableString = new SpannableString(pharmacyPhoneNumber);
    // Underlines the whole formatted number so it reads as a tappable link.
    spannableString.setSpan(new UnderlineSpan(), 0, pharmacyPhoneNumber.length(), 0);
    pharmacyPhoneOrderRejected.setText(spannableString);
  }

  private void showRefillState(MedicationRefillResponse refillResponse) {
    int refillsRemaining = refillResponse.getRefillsRemaining();
    showRefillsRemaining(refillsRemaining);
    // Order of precedence: the rejection extra comes first, then zero refills shows the status
    // panel, and anything else offers an order. Example: 0 refills with no rejection extra gives
    // the status title, a Close button and the "Refill Status" screen event.
    if (refillRejected) {
      titleTextView.setText(R.string.title_refill_rejected);
      refillRequestView.setVisibility(View.GONE);
      refillRejectedView.setVisibility(View.VISIBLE);
      ctaButton.setText(R.string.call_pharmacy);
      ctaButton.setOnClickListener(this::onCallTapped);
      analytics.trackScreen("Refill Rejected");
    } else if (refillsRemaining == 0) {
      titleTextView.setText(R.string.title_refill_status);
      refillStatusView.setVisibility(View.VISIBLE);
      ctaButton.setText(R.string.close);
      ctaButton.setOnClickListener(this::onCloseTapped);
      analytics.trackScreen("Refill Status");
    } else {
      titleTextView.setText(R.string.title_refill_request);
      refillRequestView.setVisibility(View.VISIBLE);
      ctaButton.setText(R.string.order_refill);
      ctaButton.setOnClickListener(this::onOrderRefillTapped);
      analytics.trackScreen("Refill Request");
    }
  }

  private void showRefillsRemaining(int refillsRemaining) {
    this.refillsRemaining.setText(getString(R.string.refills_remaining, refillsRemaining));
    // Zero refills dims the count to half opacity; this method sets no other alpha value.
    if (refillsRemaining == 0) {
      this.refillsRemaining.setAlpha(0.5f);
    }
  }

  @Override
  public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
    // Turns off the map toolbar for the map placed by showPharmacyMap.
    googleMap.getUiSettings().setMapToolbarEnabled(false);
  }

  void showPharmacyMap(LatLng location) {
    GoogleMapOptions options = new GoogleMapOptions();
    // Lite mode draws a static map; a null location keeps the default camera.
    options.liteMode(true);

    if (location != null) {
      // Zoom 15, centred on the geocoded pharmacy.
      options.camera(CameraPosition.builder().zoom(15).target(location).build());
    }

    com.google.android.gms.maps.MapView pharmacyMapView = new com.google.android.gms.maps.MapView(this, options);
    pharmacyMapView.setClickable(false);
    // MapView must get onCreate before getMapAsync; null means there is no saved state.
    pharmacyMapView.onCreate((Bundle) null);
    pharmacyMapView.getMapAsync(this);

    // Clearing first means each call replaces the earlier map instead of stacking a second one.
    mapContainer.removeAllViews();
    mapContainer.addView(pharmacyMapView);
  }

  void onBackTapped(View view) {
    finish();
  }

  void onOrderRefillTapped(View view) {
    // Submits the values from the last eligibility request, not re-read from the current
    // Prescription.
    submitRefill(memberId, orderEpsilonCode);
  }

  private void submitRefill(String memberId, String epsilonCode) {
    progressView.setVisibility(View.VISIBLE);
    // The progress view stays visible until one of the two callbacks hides it.
    this.refillService.orderRefill(memberId, epsilonCode).subscribe(this::showRefillConfirmed, this::showOrderFailure);
  }

  void showOrderFailure(Throwable throwable) {
    progressView.setVisibility(View.GONE);
    // A failed order shows a dialog and leaves the request panel in place so the user can try
    // again.
    AlertDialogs.showTextDialog(this, R.string.order_refill, getString(R.string.order_refill_failure));
  }

  /**
   * The argument is the refills-remaining count returned by the order call.
   */
  void showRefillConfirmed(int refillsRemaining) {
    if (prescription != null) {
      // Realm allows changes to a managed object only inside a write transaction.
      realm.beginTransaction();
      prescription.setLastRefillSubmittedDate(new Date());
      realm.commitTransaction();
    }
    showRefillsRemaining(refillsRemaining);
    titleTextView.setText(R.string.title_refill_confirmed);
    ctaButton.setText(R.string.close);
    // After confirmation, the main button just closes the screen.
    ctaButton.setOnClickListener(this::onBackTapped);
    progressView.setVisibility(View.GONE);
    refillRequestView.setVisibility(View.GONE);
    refillConfirmedView.setVisibility(View.VISIBLE);
    analytics.trackScreen("Refill Confirmed");
  }

  void onCloseTapped(View view) {
    finish();
  }

  void onCallTapped(View view) {
    onCallButtonTapped();
  }

  @OnClick({R.id.pharmacyPhoneOrderRejected, R.id.callButton})
  public void onCallButtonTapped() {
    // Reached from the call button, the underlined phone number and the rejected-state main
    // button.
    IntentUtils.dial(this, pharmacyPhone);
  }

  @OnClick(R.id.closeButton)
  public void onCloseButtonTapped() {
    finish();
  }

  @OnClick(R.id.tryAgainButton)
  public void onTryAgainTapped() {
    // Hides the failure panel, shows progress again and reruns the whole load, which adds fresh
    // subscriptions to resumeSubscriptions.
    refillCheckFailedView.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);
    loadRefillData();
  }
}
