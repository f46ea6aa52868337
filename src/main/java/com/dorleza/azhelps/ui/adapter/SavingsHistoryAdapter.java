/*
 * Lays out a savings screen as a RecyclerView. Position 0 shows the total and its update date, and
 * position 1 is a static header. Positions from 2 on hold either one row per SavingsHistory or,
 * while the list is empty, a single loading or error row. getItemViewType picks the row kind from
 * the position, the list size and the loadFailed flag, and the create and bind methods switch on
 * that kind. Callers feed data through setTotal, setHistory and showLoadError. Taps on the error
 * row and on rejected labels come back through small listener classes to onRetryClicked and
 * onRejectedInfoClicked.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.SavingsHistory;
import com.dorleza.azhelps.model.SavingsType;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SavingsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of fixed rows (total and header) that come before the first history row.
     */
    private final int ITEM_OFFSET = 2;
    /**
     * Set by showLoadError and run once by onRetryClicked.
     */
    private Runnable pendingRetry;
    /**
     * Message of the last non-null throwable given to showLoadError, sent as the analytics label
     * when the user retries.
     */
    private String errorMessage;
    public static interface RejectInfoListener {
        void onRejectInfoClick(SavingsHistory item);
    }

    /**
     * View-type ids. TYPE_TOTAL and TYPE_HISTORY are also passed to notifyItemChanged as the
     * positions 0 and 2.
     */
    private final int TYPE_TOTAL = 0;
    private final int TYPE_HEADER = 1;
    private final int TYPE_HISTORY = 2;
    private final int TYPE_LOADING = 3;
    private final int TYPE_ERROR = 4;

    private final Context context;
    private final List<SavingsHistory> historyItems = new ArrayList<SavingsHistory>();
    /**
     * History dates print as a short US month and day, such as "Mar 5".
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);

    private String totalValue;
    private Date updatedDate;
    private boolean loadFailed = false;
    private RejectInfoListener rejectInfoListener;
    private AnalyticsTracker tracker;

    public SavingsHistoryAdapter(Context context, AnalyticsTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    /**
     * Turns an adapter position into a list index by subtracting the two fixed rows: position 2 is
     * item 0, and position 6 is item 4. It is only valid for history-type positions.
     */
    private SavingsHistory getHistoryItem(int position) {
        return historyItems.get(position - ITEM_OFFSET);
    }
    @Override
    public int getItemCount() {
        // An empty list reports 3 rows: the total, the header, and one loading or error row.
        // Otherwise there are the 2 fixed rows plus one per item, so 5 items give 7 rows.
        if (historyItems.size() == 0) {
            return 3;
        }

        return historyItems.size() + ITEM_OFFSET;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_TOTAL) {
            SavingsAmountViewHolder viewHolder = (SavingsAmountViewHolder) holder;
            // Until setTotal has supplied both values, the row keeps what its layout or an earlier
            // bind shows.
            if (totalValue != null && updatedDate != null) {
                viewHolder.totalValue.setText(totalValue);
                String date = DateUtils.formatSlashDate(updatedDate);
                String updatedOnText = context.getString(R.string.updated_savings_date, date);
                viewHolder.updatedOn.setText(updatedOnText);
            }
        }

        if (holder.getItemViewType() == TYPE_HISTORY) {
            SavingsHistory item = getHistoryItem(position);
            SavingsHistoryItemViewHolder itemHolder = (SavingsHistoryItemViewHolder) holder;

            String historyDate = dateFormat.format(SavingsHistory.getDate(item));
            itemHolder.savingsHistoryDate.setText(historyDate);

            // Retail-pharmacy entries hide the status label, although it is still filled in below.
            int visibility = (SavingsHistory.getSavingType(item) == SavingsType.RETAIL_PHARMACY) ? View.GONE : View.VISIBLE;
            itemHolder.savingsHistoryState.setVisibility(visibility);

            int color = ContextCompat.getColor(context, item.getStatus().getColorId());
            itemHolder.savingsHistoryState.setText(item.getStatus().getMessageId());
            itemHolder.savingsHistoryState.setTextColor(color);
            int drawableBottom = item.getStatus().getImageId();
            itemHolder.savingsHistoryState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, drawableBottom);

            // The listener is cleared for other statuses, so a recycled holder does not keep a
            // rejected row's handler.
            if (item.getStatus() == SavingsHistory.Status.REJECTED) {
                itemHolder.savingsHistoryState.setOnClickListener(SavingsRejectClickListener.create(this, item));
            } else {
                itemHolder.savingsHistoryState.setOnClickListener(null);
            }

            itemHolder.savingsHistoryType.setText(item.getType());
            itemHolder.savingsHistoryValue.setText(item.getAmount());
            int valueColor = ContextCompat.getColor(context, item.getStatus().getValueColorId());
            itemHolder.savingsHistoryValue.setTextColor(valueColor);
            itemHolder.savingsHistoryValue.setText(item.getAmount());
            itemHolder.savingsHistorySaved.setVisibility(item.getStatus() == SavingsHistory.Status.APPROVED ? View.VISIBLE : View.GONE);
        }

        if (holder.getItemViewType() == TYPE_ERROR) {
            // The whole error row is the retry tap target.
            holder.itemView.setOnClickListener(SavingsRetryClickListener.create(this));
        }
    }

    /**
     * Does nothing unless showLoadError stored a retry task. The task is run and then cleared, so
     * later taps do nothing until showLoadError stores another one.
     */
    void onRetryClicked(View v) {
        if (pendingRetry != null) {
            tracker.trackEvent("Savings History", "Savings History", "Unable to Load Transaction History", errorMessage);
            pendingRetry.run();
            pendingRetry = null;
        }
    }

    /**
     * Ignored, with no analytics event, when no RejectInfoListener is registered.
     */
    void onRejectedInfoClicked(SavingsHistory item, View v) {
        if (rejectInfoListener != null) {
            tracker.trackEvent("Savings", "Savings History", "Tapped on Rejected Info", item.getType());
            rejectInfoListener.onRejectInfoClick(item);
        }
    }

    public void setRejectInfoListener(RejectInfoListener listener) {
        rejectInfoListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = TYPE_TOTAL;
        } else if (position == 1) {
            viewType = TYPE_HEADER;
        } else {

            // loadFailed takes priority even when history items exist, so every row from position
            // 2 on then becomes an error row.
            if (loadFailed) {
                viewType = TYPE_ERROR;
            } else {
                viewType = historyItems.size() == 0 ? TYPE_LOADING : TYPE_HISTORY;
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Header, loading and error rows have no bound data and share PlaceholderViewHolder. A
        // view type outside the five constants returns null.
        RecyclerView.ViewHolder holder = null;
        View itemView;

        if (viewType == TYPE_TOTAL) {
            itemView = inflater.inflate(R.layout.item_savings_total, parent, false);
            holder = new SavingsAmountViewHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            itemView = inflater.inflate(R.layout.item_savings_header, parent, false);
            holder = new PlaceholderViewHolder(itemView);
        } else if (viewType == TYPE_HISTORY) {
            itemView = inflater.inflate(R.layout.item_savings_history, parent, false);
            holder = new SavingsHistoryItemViewHolder(itemView);
        } else if (viewType == TYPE_LOADING) {
            itemView = inflater.inflate(R.layout.item_savings_loading, parent, false);
            holder = new PlaceholderViewHolder(itemView);
        } else if (viewType == TYPE_ERROR) {
            itemView = inflater.inflate(R.layout.item_savings_error, parent, false);
            holder = new PlaceholderViewHolder(itemView);
        }

        return holder;
    }

    public void showLoadError(Runnable pendingRetry, Throwable throwable) {
        this.pendingRetry = pendingRetry;
        this.loadFailed = true;
        if (throwable != null) {
            this.errorMessage = throwable.getMessage();
        }
        // TYPE_HISTORY equals 2, so this rebinds adapter position 2, which is the single loading
        // row when the list is empty; it turns into the error row.
        notifyItemChanged(TYPE_HISTORY);
    }

    public void setTotal(String totalValue, Date updatedDate) {
        this.totalValue = totalValue;
        this.updatedDate = updatedDate;
        // TYPE_TOTAL equals 0, the position of the total row, so only that row is rebound.
        notifyItemChanged(TYPE_TOTAL);
    }

    public void setHistory(List<SavingsHistory> items) {
        // The items are copied into the adapter's own list, which replaces earlier contents.
        if (historyItems.size() > 0) {
            historyItems.clear();
        }

        historyItems.addAll(items);
        notifyDataSetChanged();
        // Clearing the failure lets positions from 2 on map to history rows, or to the loading
        // row, again.
        loadFailed = false;
    }

    /**
     * Drops any pending retry and leaves the error state. Position 2 is rebound only if it was
     * showing the error row.
     */
    public void resetLoadState() {
        pendingRetry = null;
        boolean shouldRefreshErrorItem = loadFailed;
        loadFailed = false;
        if (shouldRefreshErrorItem) {
            notifyItemChanged(TYPE_HISTORY);
        }
    }
}
