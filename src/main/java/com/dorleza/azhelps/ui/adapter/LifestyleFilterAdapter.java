/*
 * Builds and binds a RecyclerView list of lifestyle filters drawn from lifestyle sections. The
 * constructor only registers a Realm change listener, so the list stays empty until the first
 * change. Each change runs loadFilteredArticles: it takes the first emission of filtered articles,
 * maps each content item to its filters, drops duplicates and collects one list.
 * SectionsLoadedAction then calls refreshItems, and buildItems rebuilds the rows as a show-all
 * entry followed by a header per section and the matching filters. Taps go through
 * FilterClickListener to onFilterClicked, which reports the chosen filter, or null for show all,
 * to the FilterListener.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.LifestyleFilter;
import com.dorleza.azhelps.model.LifestyleSection;
import com.dorleza.azhelps.model.LifestyleService;

import java.util.ArrayList;
import java.util.List;

public class LifestyleFilterAdapter extends RecyclerView.Adapter {

	public interface FilterListener {
		void onFilterSelected(LifestyleFilter filter);
	}

	private final List<LifestyleFilter> filters;
	private final Context context;
	private final LifestyleService lifestyleService;
	/**
	 * Fixed at construction; null means show all is the current choice, which bindCheckBox uses to
	 * tick the show-all row.
	 */
	private final LifestyleFilter selectedFilter;
	/**
	 * Optional; while it is null, taps change nothing, not even the checkbox.
	 */
	private FilterListener listener;

	public LifestyleFilterAdapter(Context context, LifestyleService lifestyleService,
								  io.realm.RealmResults<LifestyleSection> sections, LifestyleFilter selectedFilter) {
		this.context = context;
		this.lifestyleService = lifestyleService;
		this.filters = new ArrayList<>();
		this.selectedFilter = selectedFilter;
		sections.addChangeListener(SectionsChangeListener.create(this, sections));
	}

	public void setFilterListener(FilterListener listener) {
		this.listener = listener;
	}

	void onSectionsChanged(io.realm.RealmResults<LifestyleSection> oldSections, io.realm.RealmResults<LifestyleSection> newSections) {
		// Reloads with the first argument, the results captured when SectionsChangeListener was
		// created.
		loadFilteredArticles(oldSections);
	}

	@Override
	public int getItemCount() {
		return filters.size();
	}

	@Override
	public long getItemId(int position) {
		// Uses the title's hashCode, so rows with equal titles get equal ids.
		return filters.get(position).title.hashCode();
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is a header row and 1 a filter row; inflateItem turns these into the two layouts.
		return filters.get(position).isHeader ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateItem(parent, viewType);
	}

	public LifestyleSectionsViewHolder inflateItem(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view;

		// The viewType parameter is reused to hold the chosen layout resource id.
		viewType = (viewType == 0) ? R.layout.item_lifestyle_filter_header : R.layout.item_lifestyle_filter_content;
		view = inflater.inflate(viewType, parent, false);

		return new LifestyleSectionsViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((LifestyleSectionsViewHolder) holder, position);
	}

	public void bindItem(LifestyleSectionsViewHolder holder, int position) {
		final LifestyleFilter filter = filters.get(position);

		holder.text.setText(filter.title);

		// Only header rows get the wider letter spacing, and only on API 21 and later, where
		// TextView.setLetterSpacing exists.
		if (holder.getItemViewType() == 0) {
			if (Build.VERSION.SDK_INT >= 21) {
				holder.text.setLetterSpacing(0.1f);
			}
			bindHeaderText(holder, filter.title);
		}

		if (!filter.isHeader) {
			bindCheckBox(holder, filter);
		}

		holder.itemView.setOnClickListener(FilterClickListener.create(this, holder, filter));
	}

	private void bindCheckBox(LifestyleSectionsViewHolder holder, LifestyleFilter filter) {
		if (holder.checkBox != null) {
			// With no selected filter, only the row whose title equals the show_all string,
			// ignoring case, is ticked; otherwise rows the selected filter matches are ticked.
			boolean showAllIsSelected = (selectedFilter == null && filter.title.equalsIgnoreCase(getShowAllTitle()));
			boolean matchesSelectedFilter = (selectedFilter != null && selectedFilter.matches(filter));
			holder.checkBox.setChecked(showAllIsSelected || matchesSelectedFilter);
		}
	}

	private void bindHeaderText(LifestyleSectionsViewHolder holder, String text) {
		// Header titles equal to these words, ignoring case, are shown in this fixed spelling; any
		// other title keeps the text set in bindItem.
		if ("Conditions".equalsIgnoreCase(text)) {
			holder.text.setText("Conditions");
		} else if ("Categories".equalsIgnoreCase(text)) {
			holder.text.setText("Categories");
		} else if ("Types".equalsIgnoreCase(text)) {
			holder.text.setText("Types");
		}
	}

	void onItemClick(LifestyleSectionsViewHolder holder, LifestyleFilter filter, View v) {
		onFilterClicked(holder, filter);
	}

	/**
	 * first() takes only the service's first emission, so a list is built once per Realm change.
	 * distinct() relies on LifestyleFilter equality to drop filters shared by several content
	 * items. On error, ErrorLogAction prints the stack trace and the rows stay as they were.
	 */
	private void loadFilteredArticles(final List<LifestyleSection> sections) {
		lifestyleService.getFilteredArticles()
				.first()
				.flatMapIterable(SectionListMapper.getInstance())
				.map(FilterListFromContentMapper.getInstance())
				.flatMapIterable(FilterListMapper.getInstance())
				.distinct()
				.toList()
				.subscribe(SectionsLoadedAction.create(this, sections), ErrorLogAction.getInstance());
	}

	private void onFilterClicked(LifestyleSectionsViewHolder holder, LifestyleFilter filter) {
		// Header rows cannot be selected.
		if (listener == null || filter.isHeader)
			return;

		// Picking the row titled like show_all reports null to the listener, which means no
		// filter.
		boolean showAllFilterSelected = isShowAll(filter);
		listener.onFilterSelected(showAllFilterSelected ? null : filter);
		if (holder.checkBox != null) {
			// Only the tapped row's checkbox is changed here.
			holder.checkBox.setChecked(true);
		}
	}

	void refreshItems(List<LifestyleSection> sections, List<LifestyleFilter> allFilters) {
		buildItems(sections, allFilters);
	}

	private void buildItems(List<LifestyleSection> sections, List<LifestyleFilter> allFilters) {
		// The rows are rebuilt from scratch each time, and notifyDataSetChanged at the end redraws
		// the whole list.
		filters.clear();

		// Row 0 is always the show-all entry, even when no section is present.
		filters.add(LifestyleFilter.newFilter(null, getShowAllTitle()));

		List<LifestyleSection> sortedSections = LifestyleSection.orderSections(sections);
		for (LifestyleSection section : sortedSections) {
			// The Medications section, matched ignoring case, is skipped together with its header.
			if (isMedicationsSection(section)) {
				continue;
			}
			// The header is added before its filters, so a section whose tags match no loaded
			// filter still shows an empty header.
			filters.add(LifestyleFilter.newHeader(section.getTitle()));
			addSectionFilters(section, allFilters);
		}

		notifyDataSetChanged();
	}

	private String getShowAllTitle() {
		return context.getString(R.string.show_all);
	}

	private boolean isShowAll(LifestyleFilter filter) {
		return getShowAllTitle().equalsIgnoreCase(filter.title);
	}

	private boolean isConditionsSection(LifestyleSection section) {
		return section.getTitle().equalsIgnoreCase("Conditions");
	}

	private boolean isMedicationsSection(LifestyleSection section) {
		String title = section.getTitle();
		return title.equalsIgnoreCase("Medications");
	}

	private void addSectionFilters(LifestyleSection section, List<LifestyleFilter> allFilters) {
		// The Conditions section lists the patient's conditions instead of its own tags.
		if (isConditionsSection(section)) {
			addConditionFilters(allFilters);
		} else {
			addTagFilters(section, allFilters);
		}
	}

	private void addTagFilters(LifestyleSection section, List<LifestyleFilter> allFilters) {
		String title = section.getTitle();
		for (RealmString ts : section.getTags()) {
			String tag = ts.getValue();
			// A tag is listed only if some loaded filter matches that title, e.g. tags [a, b] with
			// loaded filters matching only b give one row, b.
			if (matchesAnyFilter(allFilters, tag)) {
				filters.add(LifestyleFilter.newFilter(title, tag));
			}
		}
	}

	private void addConditionFilters(List<LifestyleFilter> allFilters) {
		// If a loaded filter matches all_conditions, every patient condition is listed; otherwise
		// only conditions that some loaded filter matches.
		boolean isShowAll = matchesAnyFilter(allFilters, "all_conditions");
		if (isShowAll) {
			for (String condition : lifestyleService.getPatientConditions()) {
				filters.add(LifestyleFilter.newFilter("Conditions", condition));
			}
		} else {
			for (String condition : lifestyleService.getPatientConditions()) {
				if (matchesAnyFilter(allFilters, condition)) {
					filters.add(LifestyleFilter.newFilter("Conditions", condition));
				}
			}
		}
	}

	/**
	 * Linear scan that stops at the first match; an empty list gives false.
	 */
	private boolean matchesAnyFilter(List<LifestyleFilter> filterList, String filterTitle) {
		for (LifestyleFilter f : filterList) {
			if (f.matchesTitle(filterTitle)) {
				return true;
			}
		}

		return false;
	}

}
