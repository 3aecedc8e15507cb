/*
 * Gives a list one row per launcher activity, showing its label in the platform's one-line text
 * layout. The row position doubles as its id. getItem is also how ChooserClickListener maps a
 * tapped row back to its app.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The chooser's rows: each app's label. */
public class ChooserAdapter extends BaseAdapter {
    public final Context context;
    public final List<LauncherActivityInfo> items;
    // The caller's current choice and whether rows show a check mark; the chooser passes neither.
    public final String selected;
    public final boolean checkable;

    public ChooserAdapter(Context context, List<LauncherActivityInfo> items, String selected, boolean checkable) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.checkable = checkable;
    }

    @Override
    public int getCount() {
        // An empty list shows no rows.
        return items.size();
    }

    @Override
    public LauncherActivityInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they name a different app if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as the same TextView. Inflating against the parent without
        // attaching it gives the row the parent's layout params and leaves adding the row to the
        // list.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).getLabel());
        return view;
    }
}
