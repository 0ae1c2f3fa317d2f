package com.weldavia.engagement;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter of the font list in the text dialog, one row per font name.
 */
public class A3 extends ArrayAdapter<String> {

	public A3(Context context, String[] fonts) {
		super(context, android.R.layout.simple_list_item_1, fonts);
	}
}
