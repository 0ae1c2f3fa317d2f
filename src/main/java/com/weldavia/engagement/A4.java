/*
 * Shows a grid of card images read from a JSON feed and opens the editor on the tapped one.
 * onCreate wires the click listener and starts Json_for_cards. Its background step resolves the
 * feed address through JSONParser and keeps the image address of each entry whose status is "1".
 * onPostExecute then swaps that list into cards and a new Card_Adapter. The tap hands the address
 * to the editor through the static SelectedCard.Imagelink, not through the intent.
 */
package com.weldavia.engagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card chooser. Shows the cards of the Main_Category_URL feed; a tap opens that card in
 * CreateCardActivity.
 */
public class A4 extends Activity {

	GridView grid;
	ArrayList<String> cards = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_card);
		grid = (GridView) findViewById(R.id.grid);
		grid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// cards stays empty until the feed task finishes. Taps can only come from cells of
				// the adapter built on that same list, so the position always indexes the shown
				// address.
				SelectedCard.Imagelink = cards.get(position);
				startActivity(new Intent(A4.this, CreateCardActivity.class));
			}
		});
		new Json_for_cards().execute();
	}

	/**
	 * Loads the card images whose status is "1", then fills the grid.
	 */
	public class Json_for_cards extends AsyncTask<String, String, ArrayList<String>> {

		@Override
		protected ArrayList<String> doInBackground(String... arg0) {
			ArrayList<String> images = new ArrayList<String>();
			try {
				JSONParser jParser = new JSONParser();
				// A missing address or unreadable feed yields an empty JSONObject. getJSONArray
				// then throws, and the task returns the empty list, which leaves an empty grid.
				JSONObject json = jParser.getJSONFromUrl(JSONParser.getJSONFromUri(A10.Main_Category_URL));
				JSONArray dataJsonArr = json.getJSONArray("CategoriesImg");
				for (int i = 0; i < dataJsonArr.length(); i++) {
					JSONObject c = dataJsonArr.getJSONObject(i);
					// Entries with any other status, such as "0", are skipped. For example, a
					// three-entry feed with one "0" gives two cells.
					if (c.getString("status").equalsIgnoreCase("1")) {
						images.add(c.getString("image"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return images;
		}

		@Override
		protected void onPostExecute(ArrayList<String> images) {
			cards = images;
			grid.setAdapter(new Card_Adapter(A4.this, cards));
		}
	}

	/**
	 * One image per address, loaded with the image loader. A13 shows the saved cards with it too.
	 */
	public static class Card_Adapter extends BaseAdapter {

		Context context;
		ArrayList<String> images;
		/**
		 * Cells show ic_stub while loading, ic_empty for a null or empty address, and ic_error on
		 * failure. RGB_565 uses half the memory per pixel of ARGB_8888.
		 */
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		public Card_Adapter(Context context, ArrayList<String> images) {
			this.context = context;
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row instead of reusing convertView, so every cell starts
			// its own displayImage on a fresh ImageView.
			View row = LayoutInflater.from(context).inflate(R.layout.maincat_image, parent, false);
			ImageView img_sticker = (ImageView) row.findViewById(R.id.img_sticker);
			ImageLoader.getInstance().displayImage(images.get(position), img_sticker, options);
			return row;
		}
	}
}
