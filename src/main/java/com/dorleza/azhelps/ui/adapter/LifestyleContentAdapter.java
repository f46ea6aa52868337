package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.LifestyleContent;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsPresenter;
import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

public class LifestyleContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Realm realm;
    private List<String> userConditions;
    /**
     * homeCardsType, titleType, contentType and spinnerType hold the same numbers as cardsType,
     * headerType, articleType and loadingType. getItemViewType returns contentType (2) and
     * spinnerType (3), so onCreateViewHolder builds those rows in its lifestyleType and
     * loadingType branches.
     */
    private final int homeCardsType = 0;
    private final int titleType = 1;
    private final int contentType = 2;
    private final int spinnerType = 3;

    /**
     * lifestyleType is 2, the same as contentType. It picks the article layout in
     * onCreateViewHolder, and showLoading and hideLoading also pass it as an adapter position.
     */
    private final int lifestyleType = 2;
    // view types: carousel, header, article, loading, error with retry, copyright footer
    private final int cardsType = 0;
    private final int headerType = 1;
    private final int articleType = 2;
    private final int loadingType = 3;
    private final int errorType = 4;
    private final int footerType = 5;

    /**
     * Articles are shown from adapter position 2 onward, after the carousel and the header.
     */
    private final List<LifestyleContent> lifestyleContents = new ArrayList<>();

    private Action0 refreshListener = Actions.empty();
    /**
     * loading starts true, so the filter button stays invisible until hideLoading runs. retryMode
     * being set also keeps it hidden.
     */
    private boolean loading = true;
    private boolean retryMode = false;
    private Action0 retryListener = Actions.empty();
    private Action1<LifestyleContent> contentClickListener = Actions.empty();
    private final HomeCardsPresenter homeCardsPresenter;

    public LifestyleContentAdapter(Context context, HomeCardsPresenter homeCardsPresenter, Realm realm) {
        this.context = context;
        this.homeCardsPresenter = homeCardsPresenter;
        this.realm = realm;

        // Stable ids rely on getItemId returning the same id for the same row across data changes.
        setHasStableIds(true);
    }

    /**
     * Returns the article's own subtitle when it is not null or empty. Otherwise it builds one
     * from the user's conditions that this article covers.
     */
    private String getDisplaySubtitle(LifestyleContent lifestyleContent) {
        String subtitle = lifestyleContent.getSubtitle();
        //checks if subtitle exists
        if (!org.apache.commons.lang3.StringUtils.isEmpty(subtitle)) {
            return subtitle;
        } else {
            //filters conditions if subtitle is not available
            return filterConditions(lifestyleContent, userConditions);
        }
    }

    /**
     * Keeps each user condition, in the user's order and at most once, that equals an API
     * condition ignoring case, or any user condition at all when the article lists
     * "all_conditions". The kept conditions are joined with single spaces. Example: user
     * conditions Asthma and COPD with API conditions [asthma] give "Asthma"; with [all_conditions]
     * they give "Asthma COPD"; with no match they give an empty string.
     */
    private String filterConditions(LifestyleContent lifestyleContent, List<String> userConditions) {
        // setUserConditions must have been called before a row without a subtitle is bound,
        // because the list size is read here.
        List<String> displayedConditions = new ArrayList<>(userConditions.size());
        String conditionSeparator = " ";

        //takes the conditions from user and matches conditions from API
        //match only displays to the user
        for (String userCondition : userConditions) {
            for (RealmString c : lifestyleContent.getConditions()) {
                String apiCondition = c.getValue();
                //publishes all user related conditions and conditions "all_conditions"
                if ("all_conditions".equals(apiCondition) || userCondition.equalsIgnoreCase(apiCondition)) {
                    displayedConditions.add(userCondition);
                    // Stops at the first match so a user condition is added once even if the API
                    // lists several matching entries.
                    break;
                }
            }
        }

        return org.apache.commons.lang3.StringUtils.join(displayedConditions, conditionSeparator);
    }

    private LifestyleContent getContent(int position) {
        // Position 2 maps to index 0 because the carousel and the header take positions 0 and 1.
        return lifestyleContents.get(position - 2);
    }

    @Override
    public int getItemCount() {
        //cards + title + list + footer
        if (lifestyleContents.size() == 0 || retryMode) {
            return 4;
        } else {
            return lifestyleContents.size() + 2 + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        final int viewType = getItemViewType(position);
        // Non-article rows use their view type as the id (0, 1, 3, 4 or 5), and article rows use
        // the hash of their title.
        return viewType != 2 ? (long) viewType : getContent(position).getTitle().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checks are separate ifs, but each holder has a single view type, so at most one
        // branch runs.
        if (holder.getItemViewType() == cardsType) {
            HomeCardsViewHolder homeCardsViewHolder = (HomeCardsViewHolder) holder;
            homeCardsPresenter.bind(homeCardsViewHolder);
        }
        if (holder.getItemViewType() == contentType) {
            final LifestyleContent content = getContent(position);
            final LifestyleContentViewHolder contentHolder = (LifestyleContentViewHolder) holder;
            contentHolder.articleSubtitle.setText(getDisplaySubtitle(content));
            contentHolder.articleTitle.setText(content.getTitle());
            contentHolder.articleSource.setText(LifestyleContent.getSourceName(content));
            // Glide loads the thumbnail URL into the row's image view on its own schedule, after
            // bind returns.
            com.bumptech.glide.Glide.with(context).load(content.getThumbnailImageUrl()).into(contentHolder.articleThumbnail);

            // A new listener per bind ties the click to the article now shown in this recycled
            // row.
            holder.itemView.setOnClickListener(LifestyleContentClickListener.create(this, content));
        }
        if (holder.getItemViewType() == headerType) {
            TitleHeaderViewHolder viewHolder = (TitleHeaderViewHolder) holder;

            // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the
            // default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.headerTitle.setLetterSpacing(0.1f);
            }

            // The filter button shows only when the list is neither loading nor in retry mode.
            // INVISIBLE keeps its space, so the header layout does not shift.
            if (!retryMode && !loading) {
                viewHolder.filterButton.setVisibility(View.VISIBLE);
                viewHolder.filterButton.setOnClickListener(SecondaryClickListener.create(this));
            }
            else {
                viewHolder.filterButton.setVisibility(View.INVISIBLE);
            }
        }
        if (holder.getItemViewType() == errorType) {
            // The whole error row is clickable and is wired to PrimaryClickListener with this
            // adapter.
            holder.itemView.setOnClickListener(PrimaryClickListener.create(this));
        }
    }

    void onRetryClick(View view) {
        retryListener.call();
    }

    void onContentClick(LifestyleContent content, View view) {
        contentClickListener.call(content);
    }

    /**
     * Replaces the articles and redraws everything. retryMode is left as it is, so while it is set
     * the rows stay carousel, header, error, footer whatever the list holds.
     */
    public void setItems(List<LifestyleContent> items) {
        lifestyleContents.clear();
        lifestyleContents.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Enters retry mode, which lasts until resetRetry; the redraw swaps the middle rows for the
     * error row.
     */
    public void setRetryListener(Action0 retryListener) {
        this.retryListener = retryListener;
        retryMode = true;
        notifyDataSetChanged();
    }

    public void setContentClickListener(Action1<LifestyleContent> contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example traces. With 3 articles and no retry: positions 2 to 4 are articles and 5 is the
        // footer. With no articles and no retry: 2 is the spinner and 3 the footer. In retry mode:
        // 2 is the error and 3 the footer.
        int typeChecks = cardsType;
        if (position == 0) {
            typeChecks = cardsType;
        } else if (position == 1) {
            typeChecks = headerType;
        } else {
            if (retryMode) {
                if (position == 2) {
                    typeChecks = errorType;
                } else {
                    typeChecks = footerType;
                }
            } else if (lifestyleContents.size() == 0) {
                if (position == 3) {
                    typeChecks = footerType;
                } else {
                    typeChecks = spinnerType;
                }
            } else if (lifestyleContents.size() + 2 == position) {
                typeChecks = footerType;
            } else {
                typeChecks = contentType;
            }
        }
        return typeChecks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (position == cardsType) {
            View view = inflater.inflate(R.layout.item_home_carousel, parent, false);
            viewHolder = new HomeCardsViewHolder(view);
        } else if (position == headerType) {
            View view = inflater.inflate(R.layout.item_lifestyle_header, parent, false);
            viewHolder = new TitleHeaderViewHolder(view);
        } else if (position == lifestyleType) {
            View view = inflater.inflate(R.layout.item_lifestyle, parent, false);
            viewHolder = new LifestyleContentViewHolder(view);
        } else if (position == loadingType) {
            View view = inflater.inflate(R.layout.item_lifestyle_loading, parent, false);
            viewHolder = new PlaceholderViewHolder(view);
        } else if (position == errorType) {
            View view = inflater.inflate(R.layout.item_lifestyle_error, parent, false);
            viewHolder = new PlaceholderViewHolder(view);
        } else if (position == footerType) {
            View view = inflater.inflate(R.layout.item_copyright_footer, parent, false);

            GeneralInfo generalInfo = (GeneralInfo) realm.where(GeneralInfo.class).findFirst();
            String copyright = generalInfo.getCopyrightMessage();
            TextView footer = (TextView) view.findViewById(R.id.copyright);

            footer.setText(copyright);
            viewHolder = new PlaceholderViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * With the list empty and retry mode off, the middle row becomes the loading spinner.
     */
    public void clearItems() {
        lifestyleContents.clear();
        notifyDataSetChanged();
    }

    void onRefreshClick(View view) {
        refreshListener.call();
    }

    /**
     * Stores the list without redrawing, so rows already on screen pick up new conditions only on
     * their next bind.
     */
    public void setUserConditions(List<String> userConditions) {
        this.userConditions = userConditions;
    }

    public void setRefreshListener(Action0 refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The retry listener is always cleared, but a redraw happens only when leaving retry mode.
     */
    public void resetRetry() {
        retryListener = Actions.empty();
        if (retryMode) {
            retryMode = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // homeCardsPresenter is destroyed only when the carousel row is detached.
        if (holder.getItemViewType() == cardsType) {
            homeCardsPresenter.destroy();
        }
    }

    /**
     * Positions 1 and 2 are the header and the row after it. Rebinding the header hides the filter
     * button while loading.
     */
    public void showLoading() {
        loading = true;
        notifyItemChanged(headerType);
        notifyItemChanged(lifestyleType);
    }

    /**
     * Rebinding the header after clearing loading shows the filter button, unless retry mode is
     * on.
     */
    public void hideLoading() {
        loading = false;
        notifyItemChanged(headerType);
        notifyItemChanged(lifestyleType);
    }
}
