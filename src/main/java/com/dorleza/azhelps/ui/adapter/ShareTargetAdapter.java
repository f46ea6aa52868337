/*
 * Supplies rows for a list of ResolveInfo targets, each inflated from share_via_list_item, showing
 * the target's label and its application icon as loaded through the PackageManager.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

import java.util.List;

/**
 * The caller's list is used directly, so the count and rows follow its contents.
 */
public class ShareTargetAdapter extends BaseAdapter {
    private final Context context;
    private final List<ResolveInfo> targets;

    public ShareTargetAdapter(Context context, List<ResolveInfo> targets) {
        this.context = context;
        this.targets = targets;
    }

    @Override
    public int getCount() {
        return targets.size();
    }

    @Override
    public Object getItem(int position) {
        return targets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareTargetViewHolder viewHolder;

        // Inflates and looks up the child views only for new rows. Recycled rows reuse the holder
        // stored in the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.share_via_list_item, parent, false);
            viewHolder = new ShareTargetViewHolder();
            viewHolder.label = (TextView) ButterKnife.findById(convertView, R.id.text_view);
            viewHolder.icon = (ImageView) ButterKnife.findById(convertView, R.id.image_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShareTargetViewHolder) convertView.getTag();
        }

        ResolveInfo info = targets.get(position);
        PackageManager packageManager = context.getPackageManager();
        // The label comes from the resolved activity, while the icon is the whole application's
        // icon. Both are loaded again on every bind.
        viewHolder.label.setText(info.loadLabel(packageManager));
        viewHolder.icon.setImageDrawable(packageManager.getApplicationIcon(info.activityInfo.applicationInfo));

        return convertView;
    }

    /**
     * Caches the two child views for each row, so rebinding skips the view lookups.
     */
    static class ShareTargetViewHolder {
        TextView label;
        ImageView icon;
    }
}
