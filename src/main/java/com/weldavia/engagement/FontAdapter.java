package com.weldavia.engagement;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter of the font list in the text dialog, one row per font name.
 */
public class FontAdapter extends ArrayAdapter<String> {

	public FontAdapter(Context context, String[] fonts) {
		super(context, android.R.layout.simple_list_item_1, fonts);
	}
}
