/*
 * Runs the launch screen: it shows four fixed tiles and, when a connection is available, downloads
 * a JSON feed of app links and icons that fills five animated, clickable icon slots. onCreate
 * prepares the interstitial ad, records the screen size in AppData, builds the tiles, binds the
 * slot views and then starts AsyncTaskParseJson_SLASH. That task parses the feed into the static
 * SlashAdsData lists in the background, and its onPostExecute calls Set_Ads_Details on the UI
 * thread to load icons and attach links. The activity shares static state through AppData, the
 * A10.Replace_* fields and SlashAdsData. The back button leads to A26 when online and asks for
 * exit confirmation when offline.
 */
package com.weldavia.engagement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.network.A26;
import com.ads.network.SlashAdsData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlashActivity extends Activity {
	AdView mAdView;
	ImageView img1, img_ads1, img_ads2, img_ads3, img_ads4, img_ads5;
	Animation animation_style;
	DisplayImageOptions options;
	LinearLayout lins1;
	RelativeLayout btn_view;
	/**
	 * Set_Ads_Details writes each slot's target link and icon URL here, and the slot click
	 * listeners read the link when the slot is tapped.
	 */
	String App_link1, App_link2, App_link3, App_link4, App_link5;
	String App_icon1, App_icon2, App_icon3, App_icon4, App_icon5;
	public static String mode = "m";
	InterstitialAd mInterstitialAd;
	/**
	 * Drawable ids of the bottom tiles in display order; each tile's index in this list becomes
	 * its click tag, so reordering the list changes which action each tile runs.
	 */
	ArrayList<Integer> Imagearray;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.slash);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Each time an ad closes, a reload starts so a later showInterstitial call can
				// find a loaded ad.
				requestNewInterstitial();
			}
		});
		// Starts loading the first interstitial as early as possible. mInterstitialAd must already
		// be assigned above, because requestNewInterstitial dereferences it.
		requestNewInterstitial();
		Imagearray = new ArrayList<Integer>();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Setdata sizes the tiles from AppData.width and AppData.height, so these must be set before it
		// runs.
		AppData.width = dm.widthPixels;
		AppData.height = dm.heightPixels;

		Imagearray.add(R.drawable.start_app);
		Imagearray.add(R.drawable.my_creation1);
		Imagearray.add(R.drawable.rate_us);
		Imagearray.add(R.drawable.more_apps);

		// Setdata runs only after Imagearray is filled and the AppData sizes are set, because it
		// reads both.
		Setdata();

		btn_view = (RelativeLayout) findViewById(R.id.btn_view);
		// The ad block stays hidden until the connection check below passes, so an offline launch
		// never shows it.
		btn_view.setVisibility(View.GONE);
		// The animation is loaded before the feed task starts because Set_Ads_Details starts it on
		// every slot.
		animation_style = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lolak);

		// This app's own link is set here so Set_Ads_Details can tell when a feed link points
		// back to this app. It must happen before the feed task finishes.
		A10.Replace_APP_Same = "market://details?id=" + getPackageName();
		// Only binds the five slot views; they must be bound before the feed task finishes, since
		// Set_Ads_Details loads images into them.
		ADS_SLASH();
		try {
			if (Utils.isAvalabeConnection(getApplicationContext())) {
				btn_view.setVisibility(View.VISIBLE);
				// Lifts the thread policy checks, so network or disk work on the main thread is
				// not flagged by StrictMode.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				// Set_Ads_Details passes these options to every displayImage call, so they are
				// built before the task starts: a stub image while loading, fallback images for
				// empty or failed URIs, memory and disk caching, and RGB_565 bitmaps.
				options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
						.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
						.cacheOnDisk(true).considerExifParams(true)
						.bitmapConfig(Bitmap.Config.RGB_565).build();

				// Downloads the feed off the UI thread; the slots get filled only when the task's
				// onPostExecute runs.
				new AsyncTaskParseJson_SLASH().execute();
				TextView txt_adsby = (TextView) findViewById(R.id.txt_adsby);
				txt_adsby.setText(AppData.Ads_by);
			} else {
				// Without a connection no feed task runs, so the slot views keep their layout
				// defaults and get no click listeners.
				btn_view.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
		}
	}

	@SuppressLint("InflateParams")
	private void Setdata() {
		try {
			LinearLayout lin = (LinearLayout) findViewById(R.id.linBottom1);
			for (int i = 0; i < Imagearray.size(); i++) {
				View content = LayoutInflater.from(this).inflate(R.layout.maincat_image, null);
				ImageView img_sticker = (ImageView) content.findViewById(R.id.img_sticker);
				// Each tile is half the screen wide and the screen height divided by 1.2 tall; for
				// example, 1080 by 1920 pixels gives 540 by 1600.
				img_sticker.getLayoutParams().width = AppData.width / 2;
				img_sticker.getLayoutParams().height = (int) (AppData.height / 1.2);
				ProgressBar bar = (ProgressBar) content.findViewById(R.id.pb);
				img_sticker.setImageResource(Imagearray.get(i));
				// The loop index is stored as the tag, and the click listener below uses it to
				// pick the action.
				img_sticker.setTag(i);
				img_sticker.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// the tag holds the tile index: start, my creations, rate us, more apps
						int mypos = v.getTag().hashCode();
						// getTag returns the boxed Integer index, and Integer.hashCode returns the
						// wrapped value, so mypos equals the tile's position, for example 2 for
						// the third tile.
						if (mypos == 0) {
							try {
								// Only tile 0 checks connectivity before opening its screen; tile
								// 1 opens A13 without a check.
								if (Utils.isAvalabeConnection(getApplicationContext())) {
									Intent i = new Intent(SlashActivity.this, A4.class);
									startActivity(i);
									// If no ad is loaded yet, this only starts a load and shows
									// nothing this time.
									showInterstitial();
								} else {
									Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!",
											Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
							}
						} else if (mypos == 1) {
							try {

								Intent i = new Intent(SlashActivity.this, A13.class);
								startActivity(i);
								showInterstitial();

							} catch (Exception e) {
							}
						} else if (mypos == 2) {

							// Opens this app's own store page; when no app handles the market URI,
							// startActivity throws ActivityNotFoundException, and a toast reports
							// it instead.
							Uri uri = Uri.parse("market://details?id=" + getPackageName());
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							try {
								startActivity(myAppLinkToMarket);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(SlashActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG)
										.show();
							}
						} else if (mypos == 3) {
							// Opens whatever URI AppData.more_apps holds with ACTION_VIEW, and a
							// toast reports when no app can handle it.
							Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.more_apps));
							try {
								startActivity(more);
							} catch (android.content.ActivityNotFoundException error) {
								Toast.makeText(SlashActivity.this,
										"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
							}
						}
					}
				});

				// Tiles are appended to linBottom1 in the order of Imagearray.
				lin.addView(content);
			}
		} catch (Exception e) {
		}
	}

	private void ADS_SLASH() {

		img_ads1 = (ImageView) findViewById(R.id.img_ads1);
		img_ads2 = (ImageView) findViewById(R.id.img_ads2);
		img_ads3 = (ImageView) findViewById(R.id.img_ads3);
		img_ads4 = (ImageView) findViewById(R.id.img_ads4);
		img_ads5 = (ImageView) findViewById(R.id.img_ads5);

	}

	/**
	 * Fills the five icon slots from SlashAdsData entries 0 to 4 and uses entry 5 as the replacement. With
	 * fewer than six entries, get throws and the outer catch drops everything after it, including
	 * click listeners and animations.
	 */
	public void Set_Ads_Details() {
		try {
			// entry 5 replaces any entry that links back to this app
			A10.Replace_APP_Icon = SlashAdsData.ap_icon.get(5).toString();
			A10.Replace_APP_Link = SlashAdsData.ap_link.get(5).toString();

			App_icon1 = SlashAdsData.ap_icon.get(0).toString();
			App_link1 = SlashAdsData.ap_link.get(0).toString();
			if (A10.Replace_APP_Same.equalsIgnoreCase(SlashAdsData.ap_link.get(0).toString())) {
				App_icon1 = A10.Replace_APP_Icon;
				App_link1 = A10.Replace_APP_Link;
			}

			// The shared ImageLoader singleton loads the image asynchronously; all listener
			// methods are empty, so the stub, empty and fail images from options are the only
			// visible feedback.
			ImageLoader.getInstance().displayImage(App_icon1, img_ads1, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});

			App_icon2 = SlashAdsData.ap_icon.get(1).toString();
			App_link2 = SlashAdsData.ap_link.get(1).toString();
			if (A10.Replace_APP_Same.equalsIgnoreCase(SlashAdsData.ap_link.get(1).toString())) {
				App_icon2 = A10.Replace_APP_Icon;
				App_link2 = A10.Replace_APP_Link;
			}

			ImageLoader.getInstance().displayImage(App_icon2, img_ads2, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});

			App_icon3 = SlashAdsData.ap_icon.get(2).toString();
			App_link3 = SlashAdsData.ap_link.get(2).toString();
			if (A10.Replace_APP_Same.equalsIgnoreCase(SlashAdsData.ap_link.get(2).toString())) {
				App_icon3 = A10.Replace_APP_Icon;
				App_link3 = A10.Replace_APP_Link;
			}

			ImageLoader.getInstance().displayImage(App_icon3, img_ads3, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});

			App_icon4 = SlashAdsData.ap_icon.get(3).toString();
			App_link4 = SlashAdsData.ap_link.get(3).toString();
			if (A10.Replace_APP_Same.equalsIgnoreCase(SlashAdsData.ap_link.get(3).toString())) {
				App_icon4 = A10.Replace_APP_Icon;
				App_link4 = A10.Replace_APP_Link;
			}

			ImageLoader.getInstance().displayImage(App_icon4, img_ads4, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});

			App_icon5 = SlashAdsData.ap_icon.get(4).toString();
			App_link5 = SlashAdsData.ap_link.get(4).toString();
			if (A10.Replace_APP_Same.equalsIgnoreCase(SlashAdsData.ap_link.get(4).toString())) {
				App_icon5 = A10.Replace_APP_Icon;
				App_link5 = A10.Replace_APP_Link;
			}

			ImageLoader.getInstance().displayImage(App_icon5, img_ads5, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});

			img_ads1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// App_link1 is read when the slot is tapped, so the listener follows the value
					// chosen above, including any replacement.
					Intent ads_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_link1));
					try {
						startActivity(ads_intent);
					} catch (android.content.ActivityNotFoundException error) {
						Toast.makeText(SlashActivity.this, "You don't have Google Play installed OR Internet connection",
								Toast.LENGTH_LONG).show();
					}
				}

			});

			img_ads2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent ads_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_link2));
					try {
						startActivity(ads_intent);
					} catch (android.content.ActivityNotFoundException error) {
						Toast.makeText(SlashActivity.this, "You don't have Google Play installed OR Internet connection",
								Toast.LENGTH_LONG).show();
					}
				}

			});

			img_ads3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent ads_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_link3));
					try {
						startActivity(ads_intent);
					} catch (android.content.ActivityNotFoundException error) {
						Toast.makeText(SlashActivity.this, "You don't have Google Play installed OR Internet connection",
								Toast.LENGTH_LONG).show();
					}
				}

			});

			img_ads4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent ads_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_link4));
					try {
						startActivity(ads_intent);
					} catch (android.content.ActivityNotFoundException error) {
						Toast.makeText(SlashActivity.this, "You don't have Google Play installed OR Internet connection",
								Toast.LENGTH_LONG).show();
					}
				}

			});

			img_ads5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent ads_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App_link5));
					try {
						startActivity(ads_intent);
					} catch (android.content.ActivityNotFoundException error) {
						Toast.makeText(SlashActivity.this, "You don't have Google Play installed OR Internet connection",
								Toast.LENGTH_LONG).show();
					}
				}

			});

			// All five slots start the same Animation instance at once, and this happens only if
			// every earlier step succeeded.
			img_ads1.startAnimation(animation_style);
			img_ads2.startAnimation(animation_style);
			img_ads3.startAnimation(animation_style);
			img_ads4.startAnimation(animation_style);
			img_ads5.startAnimation(animation_style);
		} catch (Exception e) {
		}

	}

	public class AsyncTaskParseJson_SLASH extends AsyncTask<String, String, String> {

		final String TAG = "AsyncTaskParseJson.java";
		/**
		 * Holds the feed's Applications array while doInBackground walks it.
		 */
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {

				JSONParser jParser = new JSONParser();
				// Fetches the feed from A10.SLASH_URL through JSONParser and expects a top-level
				// Applications array whose objects each carry ap_link and ap_icon strings.
				JSONObject json = jParser.getJSONFromUrl(JSONParser.getJSONFromUri(A10.SLASH_URL));

				// Fresh lists replace any earlier ones before parsing, so a JSONException partway
				// through leaves only the entries read before it, and fewer than six entries makes
				// Set_Ads_Details stop early.
				SlashAdsData.ap_link = new ArrayList<String>();
				SlashAdsData.ap_icon = new ArrayList<String>();

				dataJsonArr = json.getJSONArray("Applications");

				for (int i = 0; i < dataJsonArr.length(); i++) {

					JSONObject c = dataJsonArr.getJSONObject(i);

					// Each feed object adds its link and then its icon, so matching indexes in the
					// two lists come from the same object as long as both keys are present.
					SlashAdsData.ap_link.add(c.getString("ap_link"));
					SlashAdsData.ap_icon.add(c.getString("ap_icon"));

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The result is unused; onPostExecute reads the SlashAdsData lists directly.
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {

			try {
				// onPostExecute runs on the UI thread, which lets Set_Ads_Details touch views and
				// start animations here.
				Set_Ads_Details();
			} catch (Exception e) {
			}
		}
	}

	private void OffLine() {

		// This dialog is shown only when the back button is pressed offline. Yes finishes this
		// activity, and No or the back key dismisses the dialog and leaves the screen open.
		AlertDialog.Builder OffLine_dialog = new AlertDialog.Builder(SlashActivity.this);
		OffLine_dialog.setMessage("Are you sure want to Exit ?");
		OffLine_dialog.setCancelable(true);
		OffLine_dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@SuppressLint("InlinedApi")
			public void onClick(DialogInterface dialog, int id) {
				try {
					finish();
				} catch (Exception e) {
				}
			}
		});

		OffLine_dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alert11 = OffLine_dialog.create();
		alert11.show();

	}

	@Override
	public void onBackPressed() {
		// When online, back opens A26 with FLAG_ACTIVITY_CLEAR_TASK and finishes this activity;
		// when offline, it asks for confirmation through OffLine.
		if (Utils.isAvalabeConnection(getApplicationContext())) {
			Intent ExitHelp = new Intent(getApplicationContext(), A26.class);
			ExitHelp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(ExitHelp);
			finish();
		} else {
			OffLine();
		}
	}

	private void showInterstitial() {
		// An ad is shown only once loading has completed; otherwise a load starts so a later call
		// can show it.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		// Loading is skipped while an ad is already loaded, so a ready ad is not replaced by a new
		// request.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}
}
