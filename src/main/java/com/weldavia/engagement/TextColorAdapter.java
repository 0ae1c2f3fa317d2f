/*
 * Adapter that shows one color swatch per entry of the given int array by setting it as the
 * background of each cell's image view. The first cell also shows the button20 drawable on top of
 * its color.
 */
package com.weldavia.engagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class TextColorAdapter extends BaseAdapter {

	Context context = null;
	int colors[] = null;
	public static String mode="m";
	
	public TextColorAdapter(Context context, int colors[]) {
		this.context = context;
		this.colors = colors;
	}
	
	/**
	 * Leaves context and colors null, so getCount and getView work only after the two-argument
	 * constructor has been used.
	 */
	public TextColorAdapter() {
	}
	
	@Override
	public int getCount() {
		return colors.length;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position itself, e.g. the swatch at index 4 has id 4.
		return position;
	}
	
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		// A new row is inflated on every call; passing the parent with false gives it layout
		// params without attaching it.
		View row = LayoutInflater.from(context).inflate( R.layout.a_adapter_color_text, arg2, false);
		ImageView img_color1 = (ImageView) row.findViewById(R.id.img_color1);		
		if (position == 0) {
			img_color1.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.button20));
		}
		img_color1.setBackgroundColor(colors[position]);
		return row;
	}
}
