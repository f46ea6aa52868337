/*
 * Dialog that asks which condition a medication is taken for and reports the chosen row index to a
 * listener. Only the brand name travels in the arguments. onCreate injects Realm and analytics,
 * reloads the Medication by that name and sets the theme. onCreateView fills the title, the
 * prescribing label, a web view loading the safety information URL and a single-choice list of
 * indications. Continue stays disabled until a row is checked, and close and back report -1; the
 * listener comes from setListener, not from the host.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.RealmListConverter;
import com.dorleza.azhelps.utils.TrademarkFormatter;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.webview.ArticleWebViewClient;
import io.realm.Realm;

@SuppressWarnings("unused")
public class MedicationSelectionDialog extends DialogFragment {

    /**
     * Simple class name, usable as the fragment manager tag.
     */
    public static final String TAG = MedicationSelectionDialog.class.getSimpleName();

    /**
     * Argument key for the brand name used to look the medication up again.
     */
    private static final String MEDICATION_KEY = "MEDICATION";

    @BindView(R.id.lbl_medication_title)
    TextView title;
    @BindView(R.id.lbl_medication_prescription_information)
    TextView prescriptionInformation;
    @BindView(R.id.lbl_medication_international_sensitivity_index)
    WebView warningDescription;
    @BindView(android.R.id.list)
    ListView conditionsList;
    @BindView(R.id.btn_continue)
    Button continueButton;
    @Inject
    Realm realm;
    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.progress_view)
    View progressView;
    /**
     * Loaded in onCreate; onCreateView and the click handlers that read it all run after onCreate.
     */
    private Medication medication;
    /**
     * Optional; each callback checks it for null, and the dialog is still dismissed when it is
     * absent.
     */
    private OnMedicationIndicationSelectedListener listener;

    public static MedicationSelectionDialog newInstance(Medication medication) {
        MedicationSelectionDialog fragment = new MedicationSelectionDialog();
        Bundle args = new Bundle();
        // Only the brand name is stored, and onCreate reloads the Medication from Realm by this
        // value.
        args.putString(MEDICATION_KEY, medication.getBrandName());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed as a method reference and called when the web view starts loading a page.
     */
    void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the arguments of the page-finished callback so it can be passed as a method reference,
     * and hides the progress view.
     */
    void hideProgress(WebView view, String url) {
        progressView.setVisibility(View.GONE);
    }

    public void setListener(OnMedicationIndicationSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Back is reported as -1, the same "no selection" value the close button sends, once per
     * press on key-up, and then closes the dialog like the close button does. Back key events are
     * consumed here.
     */
    boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onIndicationSelected(-1);
                }
                dismiss();
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonTapped() {
        if (listener != null) {
            listener.onIndicationSelected(-1);
        }
        dismiss();
    }

    @OnItemClick(android.R.id.list)
    public void onConditionItemClickListener() {
        // In single-choice mode a click checks the row, so the count becomes 1 and continue is
        // enabled.
        continueButton.setEnabled(conditionsList.getCheckedItemCount() > 0);
    }

    @OnClick(R.id.btn_continue)
    public void onContinueButtonTapped() {
        // Recorded whether or not a listener is set.
        analytics.trackEvent("Select Indication", "Onboarding", "Indication Selected", medication.getBrandName());
        if (listener != null) {
            // Gives an index into the indications list, for example 0 for the first indication.
            // ListView reports -1 when nothing is checked, the same value close and back send.
            int checkedPosition = conditionsList.getCheckedItemPosition();
            listener.onIndicationSelected(checkedPosition);
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        // The injection just above must come first, because the query below uses realm.
        if (getArguments() != null) {
            String medicationBrandName = getArguments().getString(MEDICATION_KEY);
            // findFirst returns the first Medication whose brandName equals the argument, or null
            // when none matches.
            medication = realm.where(Medication.class).equalTo("brandName", medicationBrandName).findFirst();
        }
        // setStyle affects the dialog only when called before onCreateDialog, so it is called here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before content is added to the window, which
        // happens after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog can be closed neither by cancel nor by an outside touch, so only close,
        // continue and the back handling in onDialogKey dismiss it.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(this::onDialogKey);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_medication_selection_dialog, container, false);
        ButterKnife.bind(this, root);
        // TrademarkFormatter turns the string formatted with the brand and generic names into a
        // Spannable for the title.
        Spannable sb = TrademarkFormatter.formatTrademark(getString(R.string.medication_dialog_i_take_for, medication.getBrandName(), medication.getGenericName()));
        title.setText(sb);
        prescriptionInformation.setText(medication.getPrescribingInformationLabel());

        // The client is given the same ISI URL that is loaded below, and it reports page start and
        // finish so the progress view can be shown and hidden.
        ArticleWebViewClient webViewClient = new ArticleWebViewClient(getContext());
        webViewClient.setUrl(medication.getIsiUrl());
        webViewClient.setOnPageStartedListener(this::showProgress);
        webViewClient.setOnPageFinishedListener(this::hideProgress);

        warningDescription.setBackgroundColor(getResources().getColor(R.color.background_gray));

        warningDescription.setWebViewClient(webViewClient);
        // LOAD_DEFAULT uses cached content when the HTTP cache headers allow and loads from the
        // network otherwise.
        warningDescription.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        warningDescription.loadUrl(medication.getIsiUrl());

        // Single choice makes getCheckedItemPosition return one index for the continue handler.
        conditionsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The rows are the medication's indications converted to strings in list order, so a
        // checked position indexes that list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item_single_choice_25dp_margin, RealmListConverter.realmListToStrings(medication.getIndications()));
        conditionsList.setAdapter(adapter);
        continueButton.setEnabled(false); //enabled when a condition is selected

        return root;
    }

    @OnClick(R.id.btn_medication_prescription_information)
    public void onPrescriptionInformationTapped() {
        // Opens the prescribing information URL through IntentUtils.
        IntentUtils.openUrl(getContext(), medication.getPrescribingInformationUrl());
    }

    public interface OnMedicationIndicationSelectedListener {
        void onIndicationSelected(int position);
    }
}
