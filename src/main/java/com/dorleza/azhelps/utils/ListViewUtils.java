/*
 * Helpers to collect a ListView's checked items and to size a ListView so all its rows fit.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListViewUtils {
    /**
     * Gathers checked items within a ListView, and adds them to a List
     */
    public static <T> List<T> getCheckedItems(ListView listView) {
        List<T> checkedItems = new ArrayList<>();
        // The ListView must use a choice mode, otherwise this array is null; entries can also
        // exist for unchecked positions, hence the value test below.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        int size = checked.size();
        for (int i = 0; i < size; ++i) {
            int key = checked.keyAt(i);
            boolean value = checked.get(key);
            if (value) {
                // Unchecked cast: T must match the adapter's item type or the caller hits a
                // ClassCastException later.
                checkedItems.add((T) listView.getItemAtPosition(key));
            }
        }
        return checkedItems;
    }

    public static void setListHeightFromResources(Context context, ListView listView, List list, int listItemHeightResourceId, int listDividerHeightId) {
        setListHeight(listView, list, context.getResources().getDimensionPixelSize(listItemHeightResourceId), context.getResources().getDimensionPixelSize(listDividerHeightId));
    }

    /**
     * Sets the height of a ListView
     */
    public static void setListHeight(ListView listView, List list, int listItemHeight, int listDividerHeight) {
        if (list != null) {
            // n rows and n-1 dividers: 3 rows of 48px with 2px dividers give 144 + 4 = 148px. A
            // null list leaves the height unchanged.
            int totalHeight = list.size() * listItemHeight + (list.size() - 1) * listDividerHeight;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;
            listView.setLayoutParams(params);
        }
    }
}
