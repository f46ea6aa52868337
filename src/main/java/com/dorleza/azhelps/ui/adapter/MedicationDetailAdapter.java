/*
 * Builds the RecyclerView rows for a medication detail screen: one header, one row per BrandInfo
 * and one footer. getItemViewType maps position 0 to type 1, the last position to type 2 and the
 * rest to type 0, and view creation and binding branch on the same numbers. Each bound view gets a
 * small listener object that calls back into one of this adapter's package-private click handlers.
 * These handlers open web pages, share the title or link, or show a delete dialog whose
 * confirmation reaches the DeleteConfirmListener. The share strings and both listeners are set
 * after construction and are read only when a click happens.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.BrandInfo;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import java.util.List;

public class MedicationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final List<BrandInfo> brands;
	/**
	 * bindHeader and getFooterText check both this and its medication for null before using them;
	 * the ISI, prescribing-information and guide handlers call getAzMedication on it directly.
	 */
	private Prescription prescription;
	private BrandInfoClickListener brandClickListener;
	private DeleteConfirmListener deleteListener;
	/**
	 * Both share strings are read only at tap time, so setting them after binding still takes
	 * effect.
	 */
	private String shareTitle;
	private String shareUrl;

	public MedicationDetailAdapter(Context context, List<BrandInfo> brands, Prescription prescription) {
		this.context = context;
		this.brands = brands;
		this.prescription = prescription;
	}

	public void setBrandClickListener(BrandInfoClickListener brandClickListener) {
		this.brandClickListener = brandClickListener;
	}

	public void setDeleteListener(DeleteConfirmListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setShareTitle(String text) {
		this.shareTitle = text;
	}

	public void setShareUrl(String url) {
		this.shareUrl = url;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pageType) {
		RecyclerView.ViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view;
		// Type 1 is the header, 0 a brand row and anything else the footer; this must agree with
		// getItemViewType(int).
		if (pageType == 1) {
			view = inflater.inflate(R.layout.item_medication_detail_header, parent, false);
			holder = new MedicationDetailHeaderViewHolder(view);
		} else if (pageType == 0) {
			view = inflater.inflate(R.layout.item_brand_content, parent, false);
			holder = new MedicationDetailViewHolder(view);
		} else {
			view = inflater.inflate(R.layout.item_medication_detail_footer, parent, false);
			holder = new MedicationDetailFooterViewHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		if (viewType == 1) { // Item 0
			bindHeader((MedicationDetailHeaderViewHolder) holder);
		} else if (viewType == 0) { // Item 1 to N
			// Subtracting 1 skips the header: position 1 binds brands.get(0).
			bindBrand((MedicationDetailViewHolder) holder, position - 1);
		} else { // Last Item
			bindFooter((MedicationDetailFooterViewHolder) holder);
		}
	}

	private void bindHeader(MedicationDetailHeaderViewHolder holder) {
		// callButton shares the title text and tweetButton shares the URL, through
		// ShareTitleClickListener and ShareClickListener.
		holder.callButton.setOnClickListener(ShareTitleClickListener.create(this));
		holder.tweetButton.setOnClickListener(ShareClickListener.create(this));

		if (prescription != null && prescription.getAzMedication() != null) {
			holder.prescribingInformationTextView.setText(prescription.getAzMedication().getPrescribingInformationLabel());
			com.bumptech.glide.Glide.with(context).load(prescription.getAzMedication().getLogoUrl()).into(holder.imageViewMedicationLogo);
			holder.prescribingInformationTextView.setOnClickListener(PrescribingInfoClickListener.create(this));
			holder.approvedUsersTextView.setOnClickListener(IsiClickListener.create(this));

			String url = prescription.getAzMedication().getGuideUrl();
			// With no guide URL the guide link and its separator are hidden; the VISIBLE branch
			// restores them when the holder is reused.
			if (TextUtils.isEmpty(url)) {
				holder.medicationGuideTextView.setVisibility(View.GONE);
				holder.separator.setVisibility(View.GONE);
			} else {
				holder.medicationGuideTextView.setVisibility(View.VISIBLE);
				holder.separator.setVisibility(View.VISIBLE);
				holder.medicationGuideTextView.setOnClickListener(StringClickListener.create(this, url));
			}

			String brandColor = prescription.getAzMedication().getForegroundColor();
			// The color must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
			// IllegalArgumentException; an empty value leaves the bar's color unchanged.
			if (!TextUtils.isEmpty(brandColor)) {
				holder.brandColorBar.setBackgroundColor(Color.parseColor(brandColor));
			}

		}
	}

	private void bindBrand(MedicationDetailViewHolder holder, int position) {
		BrandInfo info = brands.get(position);

		holder.titleTextView.setText(TrademarkFormatter.formatTrademark(info.getTitle()));

		SpannableStringBuilder builder = buildSummary(info);
		holder.summaryTextView.setText(builder, TextView.BufferType.SPANNABLE);

		// Visibility is set in both branches because a recycled holder may come from a row in the
		// other state.
		if (!TextUtils.isEmpty(info.getImageUrl())) {
			holder.imageView.setVisibility(View.VISIBLE);
			com.bumptech.glide.Glide.with(context).load(info.getImageUrl()).into(holder.imageView);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}

		// Rows without a content URL get a null listener, so a reused holder does not keep an
		// earlier row's click target.
		if (TextUtils.isEmpty(info.getContentUrl())) {
			holder.itemView.setOnClickListener(null);
		} else {
			holder.itemView.setOnClickListener(BrandItemClickListener.create(this, info));
		}
	}

	/**
	 * Returns the formatted summary, one space, then the read_more label coloured with
	 * blue_link_html over its full length; a summary of Take daily gives Take daily, a space, then
	 * the coloured label.
	 */
	private SpannableStringBuilder buildSummary(BrandInfo info) {
		SpannableStringBuilder builder = new SpannableStringBuilder();

		String lb = context.getString(R.string.read_more);
		SpannableString s = new SpannableString(lb);
		ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(R.color.blue_link_html));
		s.setSpan(color, 0, lb.length(), 0);

		builder.append(TrademarkFormatter.formatTrademark(info.getSummary()));
		builder.append(" ");
		builder.append(s);
		return builder;
	}

	private void bindFooter(MedicationDetailFooterViewHolder holder) {
		holder.btnDelete.setOnClickListener(DeleteClickListener.create(this));
		holder.textCopyright.setText(getFooterText());
	}

	/**
	 * Returns an empty string when there is no medication. Otherwise it joins the footer strings
	 * with newlines, so [A, B] becomes A, a line break, then B; an empty list also gives an empty
	 * string.
	 */
	private String getFooterText() {
		if (prescription == null || prescription.getAzMedication() == null) {
			return "";
		}
		io.realm.RealmList<RealmString> strings = prescription.getAzMedication().getBrandDashboardFooter();
		StringBuilder sb = new StringBuilder();
		int count = strings.size();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append("\n");
			}
			sb.append(strings.get(i).getValue());
		}
		return sb.toString();
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 brands getItemCount is 5: position 0 is the header, 1 to 3 are brands and 4 is
		// the footer; with no brands, position 1 is already the footer.
		int viewType = 0; // normal item

		if (position == 0) { // first item
			viewType = 1; // header item
		} else if (position == getItemCount() - 1) { // last item
			viewType = 2; // footer item
		}

		return viewType;
	}

	@Override
	public int getItemCount() {
		// calculate & return all items : all brands, one header and one footer
		return brands.size() + 2;
	}

	void onIsiClicked(View v) {
		// Nothing opens when the ISI URL is null or empty. The web view call differs from
		// onWebClicked only in its last flag, false here and true there.
		String isiUrl = Medication.getIsiUrlForPrescription(prescription);
		if (isiUrl != null && isiUrl.length() > 0) {
			WebViewActivity.startWithUrlAndViewer(context, prescription.getAzMedication().getBrandName(), isiUrl, false);
		}
	}

	void onPrescribingInfoClicked(View v) {
		String prescribingInfoUrl = prescription.getAzMedication().getPrescribingInformationUrl();
		// Unlike the ISI and guide links, this URL goes to IntentUtils.openUrl, not to
		// WebViewActivity.
		if (prescribingInfoUrl != null && prescribingInfoUrl.length() > 0) {
			IntentUtils.openUrl(context, prescribingInfoUrl);
		}
	}

	void onBrandClicked(BrandInfo brand, View v) {
		// Without a brand listener the tap does nothing.
		if (brandClickListener != null) {
			brandClickListener.onBrandSelected(brand);
		}
	}

	void onWebClicked(String url, View v) {
		WebViewActivity.startWithUrlAndViewer(context, prescription.getAzMedication().getBrandName(), url, true);
	}

	void onShareClicked(View v) {
		IntentUtils.shareLink(context, shareUrl);
	}

	void onShareTitleClicked(View v) {
		IntentUtils.shareText(context, shareTitle);
	}

	void onDeleteClicked(View v) {
		// Only shows the dialog; button handling is given to DialogClickListener, and
		// deleteListener is reached only through onDeleteConfirmed.
		AlertDialogs.showThreeButtonDialog(
				context,
				R.string.delete_prescription_dialog_title,
				R.string.delete_prescription_dialog_description,
				DialogClickListener.create(this),
				R.string.remove,
				android.R.string.cancel,
				false,
				true);
	}

	void onDeleteConfirmed(DialogInterface dialog, int which) {
		// Any call, whatever the which value, reaches onConfirm when a listener is set.
		if (deleteListener != null) {
			deleteListener.onConfirm();
		}
	}

	public interface BrandInfoClickListener {
		void onBrandSelected(BrandInfo brandInfo);
	}

	public interface DeleteConfirmListener {
		void onConfirm();
	}

}
