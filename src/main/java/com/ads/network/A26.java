/*
 * Shows an exit screen with a grid of promoted apps read from a remote JSON feed. onCreate wires
 * the close button, which only finishes, and the second button, which restarts SlashActivity in a
 * cleared task; then, if a connection is available, it builds the image options and starts
 * Get_ExitAds_JSON. That task shows a blocking progress dialog and fills the static link and icon
 * lists of ExitAdsData on a background thread. Back on the UI thread it builds the grid adapter
 * over those lists. Each cell loads its icon through the shared ImageLoader and opens the link at
 * the same index when tapped, so the two lists must stay index-aligned.
 */
package com.ads.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.weldavia.engagement.A10;
import com.weldavia.engagement.SlashActivity;
import com.weldavia.engagement.Utils;
import com.weldavia.engagement.AppData;
import com.weldavia.engagement.JSONParser;
import com.weldavia.engagement.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class A26 extends Activity {
	/* Exit */
	TextView textview1;
	Button btn_NO, btn_close;
	ExitAds_Adapter exitads_adapter;
	ProgressDialog pDialog;
	String App_icon, App_Link;
	GridView grid_exit_ads;
	Animation animation_style;

	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_exit);

		try {

			// Set to this app's own store URL before the feed is fetched, because doInBackground
			// compares every feed entry against it.
			A10.Replace_APP_Same = "market://details?id=" + getPackageName();
			animation_style = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zooming);
			
			textview1= (TextView)findViewById(R.id.textview1);
			textview1.setText(AppData.Ads_by);
			
			btn_close = (Button) findViewById(R.id.btn_close);
			btn_NO = (Button) findViewById(R.id.btn_NO);

			btn_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});

			btn_NO.setOnClickListener(new OnClickListener() {

				@Override
				@SuppressLint("InlinedApi")
				public void onClick(View v) {
					Intent Exit = new Intent(getApplicationContext(),SlashActivity.class);
					Exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(Exit);
					finish();
				}
			});
		} catch (Exception e) {
			// If any view lookup or listener setup throws, the download is never started and the
			// screen stays empty.
			return;
		}

		try {
			if (Utils.isAvalabeConnection(getApplicationContext())) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				// Placeholders cover loading, empty URI and failure; icons are cached in memory
				// and on disk, and RGB_565 uses two bytes per pixel instead of four.
				options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.ic_stub)
						.showImageForEmptyUri(R.drawable.ic_empty)
						.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
						.cacheOnDisk(true).considerExifParams(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build();
				// The feed is fetched only when a connection is reported; otherwise a toast is
				// shown and no adapter is ever set.
				new Get_ExitAds_JSON().execute();
			} else {
				Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
			}
		}catch (Exception e) {
		}
	}

	/* Exit Ads */
	private void Set_ExitAds_data() {
		try {
			grid_exit_ads = (GridView) findViewById(R.id.grid);
			// Called from onPostExecute, after doInBackground has replaced ExitAdsData.ap_icon, so
			// the adapter sees the freshly built list.
			exitads_adapter = new ExitAds_Adapter(ExitAdsData.ap_icon);
			grid_exit_ads.setAdapter(exitads_adapter);
		} catch (Exception e) {
		}
	}
	/* Exit Ads */
	public class ExitAds_Adapter extends BaseAdapter {

		/**
		 * Only its size is used, to set the cell count; getView and the click handler read the
		 * ExitAdsData lists by position directly.
		 */
		private ArrayList<String> CntList;

		public ExitAds_Adapter(ArrayList<String> category) {
			CntList = category;
		}

		@Override
		public int getCount() {
			return CntList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{	
			View vi = convertView;	
			try
			 {
				
				
				 // A new cell is inflated on every call and convertView is overwritten, so no cell
				 // view is reused.
				 LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	             vi = inflater.inflate(R.layout.ads_exit_item, null);
	             
	             final ImageView thumb_image = (ImageView) vi.findViewById(R.id.appicon);
	             final ProgressBar progressBar = (ProgressBar)vi.findViewById(R.id.pb);
	            
	            // The icon loads asynchronously; the progress bar is shown at 0 when loading
	            // starts and hidden on failure or completion.
	            ImageLoader.getInstance().displayImage(ExitAdsData.ap_icon.get(position), thumb_image, options, new SimpleImageLoadingListener() {
	                @Override
	                public void onLoadingStarted(String imageUri, View view) {
	                    progressBar.setProgress(0);
	                    progressBar.setVisibility(View.VISIBLE);
	                }

	                @Override
	                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	                    progressBar.setVisibility(View.GONE);
	                }

	                @Override
	                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	                    progressBar.setVisibility(View.GONE);
	                }
	            }, new ImageLoadingProgressListener() {
	                @Override
	                public void onProgressUpdate(String imageUri, View view, int current, int total) {
	                    // Turns bytes read into a percentage, e.g. 512 of 2048 gives round(25.0) =
	                    // 25; with a total of 0 the float division yields infinity or NaN, which
	                    // Math.round maps to Integer.MAX_VALUE or 0.
	                    progressBar.setProgress(Math.round(100.0f * current / total));
	                }
	            });
	            
	             thumb_image.startAnimation(animation_style);
	            
	             // The position is stored as the tag so the shared-style click handler can tell
	             // which entry was tapped.
	             vi.setTag(position);

					vi.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
						
							try
							{
								// The tag is a boxed Integer, whose hashCode is its own value, so
								// a tag of 3 gives pos 3.
								ExitAdsData.pos = v.getTag().hashCode();
								ExitAdsData.App_link = ExitAdsData.ap_link.get(ExitAdsData.pos).toString();
								// Opens the link with ACTION_VIEW; a market URI goes to whatever
								// app handles it, and if none does, the catch below shows a toast.
								Intent ads_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExitAdsData.App_link));
								try
								{
									startActivity(ads_intent);
								}
								catch (ActivityNotFoundException e)
								{
									Toast.makeText(A26.this,"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
								}
							}
							catch (Exception e)
							{
							}
						}
					});
				
			 }
	         catch (Exception e) 
			{
	        	
			// Errors while building a cell are only printed, and whatever view was built so far is
			// still returned.
			System.out.println(e.toString());
			}
			return vi;
		}
	}

	
	/* Exit Ads */
	public class Get_ExitAds_JSON extends AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskParseJson.java";

		/**
		 * Holds the "Applications" array of the downloaded feed while doInBackground walks it.
		 */
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {

			try {

				// The dialog cannot be cancelled, so it blocks the screen until onPostExecute
				// dismisses it.
				pDialog = new ProgressDialog(A26.this);
				pDialog.setMessage("Loading...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
			} catch (Exception e) {
			}
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {

				JSONParser jParser = new JSONParser();
				// EXIT_URL is first passed through JSONParser.getJSONFromUri, and that result is
				// what getJSONFromUrl fetches.
				JSONObject json = jParser.getJSONFromUrl(JSONParser.getJSONFromUri(A10.EXIT_URL));
				// Fresh lists are created on each run, before parsing, so a JSONException mid-loop
				// leaves them holding only the entries parsed so far.
				ExitAdsData.ap_link = new ArrayList<String>();
				ExitAdsData.ap_icon = new ArrayList<String>();
				dataJsonArr = json.getJSONArray("Applications");

				// Each entry adds exactly one link and one icon, so a feed of three entries yields
				// three of each at matching indexes.
				for (int i = 0; i < dataJsonArr.length(); i++) {

					JSONObject c = dataJsonArr.getJSONObject(i);

					// An entry pointing at this app itself is swapped for the replacement app
					if (A10.Replace_APP_Same.equalsIgnoreCase(c.getString("ap_link"))) {

						ExitAdsData.ap_link.add(A10.Replace_APP_Link);
						ExitAdsData.ap_icon.add(A10.Replace_APP_Icon);

					} else {

						ExitAdsData.ap_link.add(c.getString("ap_link"));
						ExitAdsData.ap_icon.add(c.getString("ap_icon"));
					}

				}

			} catch (JSONException e) {

				// A parse error is only printed; onPostExecute still runs and shows whatever
				// entries were collected.
				e.printStackTrace();
			}

			// The result is unused; onPostExecute reads the ExitAdsData lists directly.
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			try {
				// Set_ExitAds_data catches its own exceptions, so the dialog is still dismissed
				// when building the grid fails.
				Set_ExitAds_data();
				pDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}
	
}
