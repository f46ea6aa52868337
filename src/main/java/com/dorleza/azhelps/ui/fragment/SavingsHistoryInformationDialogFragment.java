/*
 * Shows a modal dialog with a claim's submission date and amount. The values come from the
 * fragment arguments on first display and from saved instance state after recreation.
 * onSaveInstanceState writes the restored fields when set, or else the arguments, under the same
 * "DATE" and "AMOUNT" keys, so onCreate and onCreateDialog can read them back. Any missing value
 * falls back to the error string.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class SavingsHistoryInformationDialogFragment extends DialogFragment {
    @BindView(R.id.claimAmountTextView) TextView claimAmountTextView;
    @BindView(R.id.dateSubmittedTextView) TextView dateSubmittedTextView;

    private String date;
    private String amount;

    public SavingsHistoryInformationDialogFragment() {
        // Required Empty Constructor
    }

    /**
     * The values live only in the arguments; the date and amount fields stay null until a
     * recreation restores them.
     */
    public static SavingsHistoryInformationDialogFragment newInstance(String date, String amount) {
        SavingsHistoryInformationDialogFragment fragment = new SavingsHistoryInformationDialogFragment();
        Bundle args = new Bundle();
        args.putString("DATE", date);
        args.putString("AMOUNT", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation; on first creation both fields stay null.
        if (savedInstanceState != null) {
            this.date = savedInstanceState.getString("DATE", getString(R.string.error));
            this.amount = savedInstanceState.getString("AMOUNT", getString(R.string.error));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the arguments because the fields are null unless onCreate restored them.
        outState.putString("DATE", this.date != null ? this.date : getArguments().getString("DATE"));
        outState.putString("AMOUNT", this.amount != null ? this.amount : getArguments().getString("AMOUNT"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_savings_history_information_dialog, null);
        ButterKnife.bind(this, view);
        // Order of sources: saved state first, then restored fields, then arguments, each
        // defaulting to the error string when a key is absent.
        if (savedInstanceState != null) {
            String date = savedInstanceState.getString("DATE", getString(R.string.error));
            String amount = savedInstanceState.getString("AMOUNT", getString(R.string.error));
            claimAmountTextView.setText(amount);
            dateSubmittedTextView.setText(date);
        } else if ((this.date != null) && (this.amount != null)){
            this.claimAmountTextView.setText(this.amount);
            this.dateSubmittedTextView.setText(this.date);
        } else {
            String date = getArguments().getString("DATE", getString(R.string.error));
            String amount = getArguments().getString("AMOUNT", getString(R.string.error));
            claimAmountTextView.setText(amount);
            dateSubmittedTextView.setText(date);
        }

        builder.setView(view)
                .setNegativeButton(getString(R.string.close).toUpperCase(), this::onCloseClicked);
        Dialog dialog = builder.create();
        // A touch outside does not close the dialog; only the close button or a cancel does.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    void onCloseClicked(DialogInterface dialogInterface, int which) {
        dismiss();
    }
}
