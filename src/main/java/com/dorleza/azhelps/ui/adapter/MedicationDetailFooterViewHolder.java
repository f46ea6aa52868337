package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class MedicationDetailFooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both views are required bindings; the footer layout must contain textCopyright and
     * buttonDelete.
     */
    @BindView(R.id.textCopyright) TextView textCopyright;
    @BindView(R.id.buttonDelete) Button btnDelete;

    public MedicationDetailFooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
