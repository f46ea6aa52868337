/*
 * Shows rich push messages with date, time, an unread marker, a tag icon and an HTML body. Bodies
 * load through MessageCenterService on bind; MessageBodyLoadedAction passes each result to
 * cacheBody, which stores it in bodyCache by message id and redraws the row so the next bind reads
 * it from the cache. In checkable mode a row click toggles its checkbox, recorded by position in
 * checkedStates and turned into message ids by getCheckedIds; otherwise a click follows the
 * message's deep_link extra. Item ids are hashes of message ids, with stable ids turned on.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.MessageCenterService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DeepLinkIntents;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterViewHolder> {

    private final Context context;
    private final MessageCenterService service;
    private final List<com.urbanairship.richpush.RichPushMessage> messages;
    /**
     * Keyed by adapter position, not message id, so entries match messages only while the list
     * keeps its order.
     */
    private final SparseBooleanArray checkedStates;
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);
    /**
     * 12-hour clock with a zero-padded hour and an AM/PM marker, in US English whatever the device
     * locale.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    /**
     * Message id to HTML body; entries are only ever added, in cacheBody.
     */
    private final Map<String, String> bodyCache = new HashMap<>();
    private final boolean checkable;
    private AnalyticsTracker analytics;
    private OnMessageSelectionChangedListener selectionListener;

    public MessageCenterAdapter(Context context, MessageCenterService service, List<com.urbanairship.richpush.RichPushMessage> messages, boolean checkable, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.service = service;
        this.messages = messages;
        this.checkable = checkable;
        // Sized to the message count; positions never set read as false.
        checkedStates = new SparseBooleanArray(messages.size());
        analytics = analyticsTracker;
        // Stable ids rely on getItemId below.
        setHasStableIds(true);
    }

    /**
     * Case-insensitive match on five tags; a null or unknown tag gives 0, which bindHolder shows
     * as an invisible icon. Example: "Savings" gives ic_msg_savings.
     */
    private int iconForTag(String tag) {
        if (tag == null) {
            return 0;
        }
        return tag.equalsIgnoreCase("refill") ? R.drawable.ic_msg_refill :
                tag.equalsIgnoreCase("rx") ? R.drawable.ic_msg_medications :
                tag.equalsIgnoreCase("reminder") ? R.drawable.ic_msg_reminders :
                tag.equalsIgnoreCase("savings") ? R.drawable.ic_msg_savings :
                tag.equalsIgnoreCase("calendar") ? R.drawable.ic_msg_calendar : 0;
    }

    /**
     * In checkable mode no listener is set here, so the checkbox listener from bindCheckBox stays;
     * otherwise a row without a deep link has its listener cleared. Call or message links dial
     * directly; other links open the message.
     */
    private void bindDeepLink(MessageCenterViewHolder holder, String deepLink) {
        if (deepLink != null) {
            if (checkable) {
                return;
            }

            if (DeepLinkIntents.isCallOrMessageLink(deepLink)) {
                holder.itemView.setOnClickListener(MessageLinkClickListener.create(this, deepLink));
            } else {
                holder.itemView.setOnClickListener(MessageBodyClickListener.create(this, holder, deepLink));
            }
        } else if (!checkable) {
            // Clearing matters because holders are reused and might still carry a previous row's
            // listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * On a cache miss the text is blanked first, so a reused holder does not show another
     * message's body while this one loads.
     */
    private void bindBody(MessageCenterViewHolder holder, String link, String cacheKey) {
        String cachedBody = bodyCache.get(cacheKey);

        if (cachedBody != null) {
            holder.messageBody.setText(Html.fromHtml(cachedBody));
        } else {
            holder.messageBody.setText("");
            loadMessageBody(holder, cacheKey, link);
        }
    }

    private void bindCheckBox(final MessageCenterViewHolder holder) {
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);

        if (checkable) {
            // Checkbox state is restored from checkedStates on each bind, since the view may have
            // shown another row before.
            holder.checkBox.setChecked(checkedStates.get(holder.getPosition()));
            holder.itemView.setOnClickListener(MessageCheckClickListener.create(this, holder));
        }
    }

    private void loadMessageBody(final MessageCenterViewHolder holder, final String cacheKey, String link) {
        // Stored on the holder so releaseHolder can cancel a load that finishes after the row is
        // recycled; errors are only logged by ThrowableLogAction.
        holder.subscription = service.getMessageBody(link)
                .subscribe(MessageBodyLoadedAction.create(this, cacheKey, holder),
                        ThrowableLogAction.getInstance());

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // Hash of the message's getMessageId() value, the same value used as the body cache key and collected
        // by getCheckedIds.
        return messages.get(position).getMessageId().hashCode();
    }

    @Override
    public MessageCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MessageCenterViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_center, parent, false);
        return new MessageCenterViewHolder(view);
    }

    @Override
    public void onViewRecycled(MessageCenterViewHolder holder) {
        releaseHolder(holder);
    }

    @Override
    public void onBindViewHolder(MessageCenterViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Ends the holder's body load, if any, so a late result is not delivered for a row the holder
     * no longer shows.
     */
    public void releaseHolder(MessageCenterViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.subscription != null) {
            holder.subscription.unsubscribe();
            holder.subscription = null;
        }
    }

    public void bindHolder(final MessageCenterViewHolder holder, int position) {
        com.urbanairship.richpush.RichPushMessage message = messages.get(position);

        Date date = message.getSentDate();
        holder.messageDate.setText(dateFormat.format(date));
        holder.messageTime.setText(timeFormat.format(date));
        holder.messageTitle.setText(message.getTitle());

        // Must run before bindDeepLink: in checkable mode that method returns early and leaves
        // this checkbox listener in place.
        bindCheckBox(holder);

        // When message.isRead() is true, resource id 0 removes the end drawable.
        final int newItemIndicator = message.isRead() ? 0 : R.drawable.ic_new_message;

        holder.messageTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, newItemIndicator, 0);
        // Padding is applied on every bind, even when no unread marker is shown.
        holder.messageTime.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.new_message_padding));

        final String icon = message.getExtras().getString("icon");
        final int drawable = iconForTag(icon);

        holder.messageIcon.setImageResource(drawable);
        // INVISIBLE keeps the icon's space in the layout.
        holder.messageIcon.setVisibility(drawable == 0 ? View.INVISIBLE : View.VISIBLE);

        // The message id is the cache key, the same value behind getItemId and getCheckedIds.
        bindBody(holder, message.getMessageBodyUrl(), message.getMessageId());
        bindDeepLink(holder, message.getExtras().getString("deep_link"));

    }

    void toggleChecked(MessageCenterViewHolder holder, View v) {
        holder.checkBox.toggle();
        // The checkbox's new state is stored under the holder's current position before the
        // listener hears of the change.
        checkedStates.put(holder.getPosition(), holder.checkBox.isChecked());

        if (selectionListener != null) {
            selectionListener.onChanged();
        }
    }

    /**
     * Redraws the row after message.markRead(), records the title with analytics, then starts an activity
     * for the deep link URI.
     */
    void openMessage(MessageCenterViewHolder holder, String deepLink, View v) {
        com.urbanairship.richpush.RichPushMessage message = messages.get(holder.getPosition());
        message.markRead();
        notifyItemChanged(holder.getPosition());

        analytics.trackEvent("Message Center", "Message Center", "Selected Message", message.getTitle());

        Intent intent = new Intent();
        // The intent carries only the parsed URI as data, with no action or component.
        intent.setData(Uri.parse(deepLink));
        context.startActivity(intent);
    }

    /**
     * Only positions 0 to messages.size() - 1 are read. Example: entries {0: true, 2: false, 3:
     * true} give the ids of messages 0 and 3.
     */
    public Set<String> getCheckedIds() {
        Set<String> result = new HashSet<>(checkedStates.size());

        for (int i = 0; i < messages.size(); i++) {
            if (checkedStates.get(i)) {
                result.add(messages.get(i).getMessageId());
            }
        }

        return result;
    }

    public void setSelectionListener(OnMessageSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    void openLink(String link, View v) {
        // The clicked view is not used.
        DeepLinkIntents.dialFromDeepLink(context, link);
    }


    /**
     * The first argument is the message id that loadMessageBody passed as cacheKey; the redraw
     * rebinds the row at the holder's position when the body arrives, where bindBody now finds the
     * cached body.
     */
    void cacheBody(String link, MessageCenterViewHolder holder, String body) {
        bodyCache.put(link, body);
        notifyItemChanged(holder.getPosition());
    }

    public interface OnMessageSelectionChangedListener {
        void onChanged();
    }
}
