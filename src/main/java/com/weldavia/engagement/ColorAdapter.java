/*
 * Supplies an adapter view with one row per entry in colors, and each row shows that entry's
 * drawable resource in its img_color1 image. The count comes straight from the array length.
 */
package com.weldavia.engagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ColorAdapter extends BaseAdapter {

	Context context;
	int[] colors;
	public static String label = "n";

	public ColorAdapter() {
		context = null;
		colors = null;
	}

	public ColorAdapter(Context context, int[] colors) {
		this.context = context;
		this.colors = colors;
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, so callers identify a row only by its position, which
		// getItemId also returns.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a fresh row is inflated on every call, so colors[position]
		// must hold a valid drawable resource id for each position.
		final View row = LayoutInflater.from(context)
				.inflate(R.layout.a_adapter_color_text, parent, false);
		ImageView img_color1 = (ImageView) row
				.findViewById(R.id.img_color1);
		img_color1.setImageResource(colors[position]);

		return row;
	}

}
