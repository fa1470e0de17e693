package com.hd.vod.vod.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter of one filter row: one string an item.
 */
public class FilterAdapter extends ArrayAdapter<String> {

    public FilterAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
