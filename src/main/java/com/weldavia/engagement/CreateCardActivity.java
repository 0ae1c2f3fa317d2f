/*
 * Builds a greeting-card editor: a card image sized to the screen width, with a StickerView
 * overlay where the user adds stickers fetched from a JSON service and text rendered in a styling
 * dialog. onCreate sizes the card, attaches the overlay and its double-tap delete gesture, loads
 * the card from SelectedCard.Imagelink and starts Json_for_sticker. That task's result in
 * CategoryData feeds set_sticker_image; tapping a category runs AsyncTaskParseJson_sticker_gird
 * into ImageStatusData and then Setdata_sticker_grid. Saving snapshots img_main_card into f_bit
 * and writes a PNG under DCIM; sharing hands the snapshot to A18 through AppData.card_bitmap. The
 * static lists in CategoryData, ImageStatusData, ExtraAdsData and AppData are the state these
 * steps pass between them, alongside banner and interstitial ads.
 */
package com.weldavia.engagement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.network.ExtraAdsData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import touch.code.StickerView;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Implements OnClickListener so the five toolbar image views (sticker, text, save, share, close)
 * share the single id-based onClick dispatch below.
 */
public class CreateCardActivity extends Activity implements OnClickListener {

	DisplayImageOptions di_option;
	/**
	 * Base name of the saved PNG, without the extension; async_task_save sets it to a random UUID
	 * before save_card builds the file name from it.
	 */
	String f_name;
	RelativeLayout img_main_card;
	ImageView main_card, sticker, text, save, share, sticker_close,img_stick;
	LinearLayout main_btn_view, sticker_view;
	ProgressDialog progressDialog;
	StickerView ps_view;
	/**
	 * Snapshot of img_main_card taken in async_task_save.onPreExecute and written out by
	 * save_card.
	 */
	Bitmap f_bit;
	Dialog Dialog_Fullscreen_Extra, pDialog;
	RelativeLayout img_main_fullscreen;
	TextView txt_wait, txt_pleasewaite, the_card_shop;
	ImageView img_fullscreen, imageView;
	public static String fileTag = "w";
	Animation animation_style;
	/**
	 * shaderSet records which texture array gridview_color1 currently shows (0 easter, 1 blur, 2
	 * texter), so its click handler decodes from the same array; ambi_color1 is the starting
	 * colour of the background picker and is never reassigned, so the picker always reopens at
	 * yellow.
	 */
	int for_opacity = 0, shaderSet = 0, ambi_color1 = Color.YELLOW;
	Dialog sticker_dialog,p_dailog_save;
	GestureDetector gestureDetector;
	AdView mAdView;
	InterstitialAd mInterstitialAd;
	public static String basePath = A12.k + ColorAdapter.label + A24.t;

	RelativeLayout for_text, relative_layout1;
	InputMethodManager input_manager, input_manager1;
	EditText main_editext1;
	TextView main_textview1;
	ListView list_view_text1;
	LinearLayout  linear_middel1;
	/**
	 * shaderBitmap holds the texture chosen for the text paint, and is reused in btn_done1 for the
	 * finished text bitmap before being cleared to null.
	 */
	Bitmap shaderBitmap, extraBitmap;
	GridView grid_view_shade1,gridview_color1;
	Button btn_font1, btn_shade1, btn_colors1, btn_easter1, btn_blur1, btn_texter1,btn_deletes;
	ImageView btn_right1, btn_center1, btn_left1, btn_done1, btn_color1;
	Typeface type;
	ColorAdapter adpater_middel_shade1;
	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if the feature
		// is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.create_card);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Each time an interstitial closes, another is requested, so showInterstitial has a loaded
		// ad to show at its next call.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
	   	try {
			// The banner is only requested when a connection is available; otherwise mAdView stays
			// null, which the lifecycle methods below check for. The empty catch lets onCreate go
			// on if the lookup or load throws.
			if (Utils.isAvalabeConnection(getApplicationContext())) {
				mAdView = (AdView) findViewById(R.id.mainLayout1);
				mAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();		
				mAdView.loadAd(adRequest);
			}
		} catch (Exception e1) {
		}  
		requestNewInterstitial();
	    Button btn_fullscreen_extra_Ads = (Button) findViewById(R.id.btn_fullscreen_extra_Ads);
		final Button btnButton=(Button)findViewById(R.id.btn_help);
		btnButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				show_help();
			}
		});
		animation_style = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.lolak);
		btn_fullscreen_extra_Ads.startAnimation(animation_style);
		btn_fullscreen_extra_Ads.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (Utils.isAvalabeConnection(getApplicationContext())) {
						Fullscreen_Extra_Ads();
					} else {
						Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!",
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
				}

			}
		});
		try {
			// A permit-all thread policy on the UI thread lets code running on this thread do
			// network and disk I/O without StrictMode penalties; the sticker grid's click handler
			// opens an image URL directly on this thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
			// These options are shared by every ImageLoader call in this class. They supply
			// placeholder drawables for loading, empty and failed states and cache in memory and
			// on disk. RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, at the cost of
			// transparency.
			di_option = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_stub)
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		} catch (Exception e1) {
		}
		img_main_card = (RelativeLayout) findViewById(R.id.img_main_card);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int cardWidth = screenWidth;
		// card keeps a 1536x1800 aspect ratio at full screen width
		int cardHeight = cardWidth * 1800 / 1536;
		// Example: a 1080-px screen gives 1080*1800/1536 = 1265 (1265.625 truncated). Multiplying
		// before dividing keeps the integer division from discarding the ratio's fraction early.
		img_main_card.getLayoutParams().width = cardWidth;
		img_main_card.getLayoutParams().height = cardHeight;
		for_text = (RelativeLayout) findViewById(R.id.for_text);
		ps_view = new StickerView(this, null);
		// Clearing for_text first leaves the StickerView as its only child.
		for_text.removeAllViews();
		for_text.addView(ps_view);
		// The listener reads gestureDetector when a touch arrives, not now, so assigning the
		// detector a few lines below is enough as long as that happens before the first touch.
		ps_view.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		// A double tap anywhere on the overlay asks for confirmation, and only "yes" calls
		// ps_view.removeImage; returning true marks the double tap as consumed.
		gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
					public boolean onDoubleTap(MotionEvent event) {
						final Dialog delete_dialog = new Dialog(CreateCardActivity.this);
						delete_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						delete_dialog.setContentView(R.layout.confirm_delete_dialog);
						delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						// With outside touches ignored, the dialog closes only through its yes/no
						// images or the back key.
						delete_dialog.setCanceledOnTouchOutside(false);
						ImageView dial_yes = (ImageView) delete_dialog.findViewById(R.id.dial_yes);
						ImageView dial_no = (ImageView) delete_dialog.findViewById(R.id.dial_no);
						dial_yes.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								ps_view.removeImage();
								delete_dialog.dismiss();
							}
						});
						dial_no.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								delete_dialog.dismiss();
							}
						});
						delete_dialog.show();
						return true;
					}
				});
		main_btn_view = (LinearLayout) findViewById(R.id.btn_view_lin);
		sticker_view = (LinearLayout) findViewById(R.id.sticker_view);
		main_card = (ImageView) findViewById(R.id.imgCard);
		sticker = (ImageView) findViewById(R.id.sticker);
		text = (ImageView) findViewById(R.id.text);
		save = (ImageView) findViewById(R.id.save);
		share = (ImageView) findViewById(R.id.share);
		sticker_close = (ImageView) findViewById(R.id.close);
		txt_pleasewaite = (TextView) findViewById(R.id.txt_pleasewaite);
		sticker.setOnClickListener(this);
		text.setOnClickListener(this);
		save.setOnClickListener(this);
		share.setOnClickListener(this);
		sticker_close.setOnClickListener(this);
		// This translucent, non-cancelable dialog blocks the screen until the Picasso callback
		// below dismisses it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progressdialog);
		dialog.setCancelable(false);
		dialog.show();
		// The blocking progress dialog is dismissed when this load succeeds or fails.
		Picasso.with(getApplicationContext()).load(SelectedCard.Imagelink)
				.resize(cardWidth, cardHeight).into(main_card, new Callback() {
					@Override
					public void onSuccess() {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					@Override
					public void onError() {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
		try {
			// When offline the categories are never fetched, and txt_pleasewaite stays visible,
			// because only Json_for_sticker.onPostExecute hides it.
			if (Utils.isAvalabeConnection(getApplicationContext())) {
				new Json_for_sticker().execute();
			} else {
				Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e1) {
		}
	}
	protected void show_help() {
		// The help screen is a cancelable full-screen dialog, closed by btn_close or the back key.
		final Dialog help=new Dialog(CreateCardActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		help.setContentView(R.layout.help);
		help.setCancelable(true);
		Button btn_close=(Button)help.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				help.dismiss();
			}
		});
		help.show();

	}

	@Override
	public void onClick(View v) {
		// Sticker swaps the main button row for the sticker row, and close swaps it back; each
		// branch swallows its own exceptions, so a failing action leaves the screen as it was.
		if (v.getId() == R.id.sticker) {
			try {
				main_btn_view.setVisibility(View.GONE);
				sticker_view.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.text) {
			try {
 				for_text_dialog1();
			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.save) {
			try {
				// The save runs on an AsyncTask so the PNG encoding and file write stay off the UI
				// thread; the argument 1 is only stored by the task.
				new async_task_save(1).execute();
				
			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.share) {
			try {
				img_main_card.removeView(ps_view);
				// The capture reaches A18 through AppData.card_bitmap, which must be set before
				// startActivity. The intent carries no extras.
				AppData.card_bitmap = Utils.loadBitmapFromView(img_main_card,main_card.getWidth(), main_card.getHeight());
				Intent intent = new Intent(this, A18.class);
				startActivity(intent);
				showInterstitial();
			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.close) {
			try {
				main_btn_view.setVisibility(View.VISIBLE);
				sticker_view.setVisibility(View.GONE);
				showInterstitial();
			} catch (Exception e) {
			}
		}
	}
	
	   
	private void save_card(String card_name, int image_compress, Bitmap f_bitmap) {

		// The target is DCIM/<app name>/ on external storage; mkdirs creates any missing parent
		// folders.
		String save_locations = Environment.getExternalStorageDirectory()
				.toString()+"/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name)+"/";
		try {
			File dir = new File(save_locations);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			ByteArrayOutputStream bytearrayoutputstream_noti = new ByteArrayOutputStream();
			File file = new File(save_locations, f_name+".png");
			// The file name is a fresh UUID on every save, so the append-mode stream below starts
			// on an empty file. PNG is lossless, so the quality value 100 does not affect the
			// output.
			file.createNewFile();
			FileOutputStream fileoutputstream_noti = new FileOutputStream(file,true);
			f_bit.compress(Bitmap.CompressFormat.PNG, 100,bytearrayoutputstream_noti);
			fileoutputstream_noti.write(bytearrayoutputstream_noti.toByteArray());
			fileoutputstream_noti.close();
			// The media-scan broadcast registers the new file so gallery apps can list it without
			// a rescan.
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			// I/O failures are only logged; async_task_save still moves on to A13 afterwards.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * Opens a full-screen text composer: typing in main_editext1 is mirrored into the
	 * main_textview1 preview, and the font list, shade and colour grids, alignment buttons and
	 * background picker restyle that preview. btn_done1 renders the preview to a bitmap and adds
	 * it to ps_view.
	 */
	private void for_text_dialog1() {
		final Dialog dialog_text1 = new Dialog(CreateCardActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog_text1.setContentView(R.layout.a_text_box);
		dialog_text1.setCancelable(true);
		dialog_text1.setTitle(" Edit Your Name : ");
		
		// input_manager1 hides the soft keyboard whenever a styling panel is opened or the edit
		// field loses focus.
		input_manager1 = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		main_editext1 = (EditText) dialog_text1.findViewById(R.id.main_editext1);
		main_textview1 = (TextView) dialog_text1.findViewById(R.id.main_textview1);
		list_view_text1 = (ListView) dialog_text1.findViewById(R.id.list_view_text1);
		linear_middel1 = (LinearLayout) dialog_text1.findViewById(R.id.linear_middel1);
		grid_view_shade1 = (GridView) dialog_text1.findViewById(R.id.grid_view_shade1);
		btn_font1 = (Button) dialog_text1.findViewById(R.id.btn_font1);
		btn_shade1 = (Button) dialog_text1.findViewById(R.id.btn_shade1);
		btn_colors1 = (Button) dialog_text1.findViewById(R.id.btn_colors1);
		btn_easter1 = (Button) dialog_text1.findViewById(R.id.btn_easter1);
		btn_blur1 = (Button) dialog_text1.findViewById(R.id.btn_blur1);
		btn_texter1 = (Button) dialog_text1.findViewById(R.id.btn_texter1);
		btn_done1 = (ImageView) dialog_text1.findViewById(R.id.btn_done1);
		btn_left1 = (ImageView) dialog_text1.findViewById(R.id.btn_left1);
		btn_center1 = (ImageView) dialog_text1.findViewById(R.id.btn_center1);
		btn_right1 = (ImageView) dialog_text1.findViewById(R.id.btn_right1);
		relative_layout1 = (RelativeLayout) dialog_text1.findViewById(R.id.relative_layout1);
		btn_color1 = (ImageView) dialog_text1.findViewById(R.id.btn_color1);
		gridview_color1 = (GridView) dialog_text1.findViewById(R.id.gridview_color1);
		btn_color1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AmbilWarnaDialog dialog = new AmbilWarnaDialog(CreateCardActivity.this, ambi_color1, true, new OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// The picked colour only changes relative_layout1's background;
						// ambi_color1 is not updated.
						relative_layout1.setBackgroundColor(color);
					}        
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
	                }
				});
				dialog.show();
			}
		});
		main_editext1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Preview size steps down with length: up to 20 characters gives 30, 21 to 499
				// gives 20, 500 to 1000 gives 10, and 1001 or more gives 9. For example, 25
				// characters gives size 20. The int is interpreted as scaled pixels (sp).
				if (s.toString().length() <= 20) {
					main_textview1.setTextSize(30);
				} else if (s.toString().length() < 500) {
					main_textview1.setTextSize(20);
				} else if (s.toString().length() >= 500
						&& s.toString().length() <= 1000) {
					main_textview1.setTextSize(10);
				} else if (s.toString().length() >= 1001) {
					main_textview1.setTextSize(9);
				}
				main_textview1.setText(main_editext1.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		main_editext1.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// Losing focus, for example when a texture is picked and clearFocus runs, also
				// hides the keyboard.
				if (!hasFocus) {
					input_manager1.hideSoftInputFromWindow(v.getWindowToken(),0);
				}
			}
		});
		
		btn_left1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
 				main_textview1.setGravity(Gravity.LEFT);
			}
		});
		btn_center1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

 				main_textview1.setGravity(Gravity.CENTER);
			}
		});
		btn_right1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

 				main_textview1.setGravity(Gravity.RIGHT);
			}
		});
		// Set after the TextWatcher is attached, so preloaded text is sized and mirrored into
		// main_textview1 too. A null AppData.main, as left after a finished text sticker, shows an
		// empty field.
		main_editext1.setText(AppData.main);
		// Each font row opens a new Typeface from assets on every tap. Position n loads
		// card_shop(n+1) with that file's own extension, and since asset names are case-sensitive,
		// .TTF and .ttf must match the packaged files. Positions beyond 26 change nothing.
		list_view_text1.setAdapter(new FontAdapter(this, AppData.font_array1));
		list_view_text1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> partent, View v, int position, long id) {
				if (position == 0) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop1.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 1) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop2.TTF");
					main_textview1.setTypeface(typeface1);
				} else if (position == 2) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop3.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 3) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop4.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 4) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop5.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 5) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop6.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 6) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop7.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 7) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop8.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 8) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop9.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 9) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop10.TTF");
					main_textview1.setTypeface(typeface1);
				} else if (position == 10) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop11.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 11) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop12.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 12) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop13.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 13) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop14.TTF");
					main_textview1.setTypeface(typeface1);
				} else if (position == 14) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop15.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 15) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop16.TTF");
					main_textview1.setTypeface(typeface1);
				} else if (position == 16) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop17.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 17) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop18.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 18) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop19.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 19) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop20.otf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 20) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop21.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 21) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop22.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 22) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop23.ttf");
					main_textview1.setTypeface(typeface1);
				} else if (position == 23) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop24.ttf");
					main_textview1.setTypeface(typeface1);
				}else if (position == 24) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop25.ttf");
					main_textview1.setTypeface(typeface1);
				}else if (position == 25) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop26.ttf");
					main_textview1.setTypeface(typeface1);
				}else if (position == 26) {
					Typeface typeface1 = Typeface.createFromAsset(getAssets(), "card_shop27.ttf");
					main_textview1.setTypeface(typeface1);
				}
			}
		});

		// The three tab buttons below keep exactly one panel visible: btn_font1 shows the font
		// list, btn_shade1 shows linear_middel1 and btn_colors1 shows the plain-colour grid
		// grid_view_shade1.
		for_last_color_grid1();
 		btn_font1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
 				list_view_text1.setVisibility(View.VISIBLE);
				linear_middel1.setVisibility(View.GONE);
				grid_view_shade1.setVisibility(View.GONE);
 				input_manager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
		btn_shade1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
  				list_view_text1.setVisibility(View.GONE);
				linear_middel1.setVisibility(View.VISIBLE);
				grid_view_shade1.setVisibility(View.GONE);
  				input_manager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
		btn_colors1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

 				 list_view_text1.setVisibility(View.GONE);
				linear_middel1.setVisibility(View.GONE);
				grid_view_shade1.setVisibility(View.VISIBLE);
 				input_manager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});

		// The texture grid starts on the easter set, matching shaderSet's initial value of 0.
		adpater_middel_shade1 = new ColorAdapter(getApplicationContext(), AppData.font_easter_array1);
		gridview_color1.setAdapter(adpater_middel_shade1);
		btn_easter1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

 				// shaderSet and the adapter change together, so a grid position always indexes the
 				// array currently on screen.
 				shaderSet = 0;
				adpater_middel_shade1 = new ColorAdapter(getApplicationContext(), AppData.font_easter_array1);
				gridview_color1.setAdapter(adpater_middel_shade1);
			}
		});

		btn_blur1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
 				shaderSet = 1;
				adpater_middel_shade1 = new ColorAdapter(getApplicationContext(), AppData.font_blur_array1);
				gridview_color1.setAdapter(adpater_middel_shade1);
			}
		});

		btn_texter1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
 				shaderSet = 2;
				adpater_middel_shade1 = new ColorAdapter(getApplicationContext(), AppData.font_texter_array1);
				gridview_color1.setAdapter(adpater_middel_shade1);
			}
		});

		gridview_color1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v,int position, long arg3) {

				if (shaderSet == 0) {
					shaderBitmap = BitmapFactory.decodeResource(getResources(),AppData.font_easter_array1[position]);

				} else if (shaderSet == 1) {
					shaderBitmap = BitmapFactory.decodeResource(getResources(),AppData.font_blur_array1[position]);

				} else if (shaderSet == 2) {
					shaderBitmap = BitmapFactory.decodeResource(getResources(),AppData.font_texter_array1[position]);

				}
                // MIRROR tiling repeats the texture mirrored in both directions, so a small bitmap
                // covers text of any size. While a shader is set on the paint, it overrides the
                // text colour until for_last_color_grid1 clears it.
                BitmapShader shader = new BitmapShader(shaderBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
 				main_editext1.clearFocus();
 				main_textview1.getPaint().setShader(shader);
				// Changing the paint directly does not schedule a redraw, so the preview is
				// invalidated by hand.
				main_textview1.invalidate();
			}
		});
		
		btn_done1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Empty or whitespace-only text adds nothing, but the dialog is still
					// cancelled below in every case.
					if (main_textview1.getText() != null && main_textview1.getText().toString().trim().length() > 0) {
						main_textview1.buildDrawingCache();
						Bitmap bitmap = main_textview1.getDrawingCache();

						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// Round-tripping through PNG bytes yields a bitmap decoded from the bytes,
						// separate from the drawing cache, which is disabled afterwards. PNG
						// ignores the quality value 70.
						bitmap.compress(Bitmap.CompressFormat.PNG, 70,stream);
						shaderBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
						BitmapDrawable bd_text = new BitmapDrawable(getResources(), shaderBitmap);
						ps_view.addImage(getApplicationContext(), bd_text);
						main_textview1.setDrawingCacheEnabled(false);
						shaderBitmap = null;
						AppData.main = null;
						showInterstitial();
					}
				} catch (Exception e) {
					// Any failure while rendering or adding the text shows this toast, and the
					// dialog still closes.
					Toast.makeText(getApplicationContext(),
							"Do not enter more text !!!", Toast.LENGTH_SHORT)
							.show();
				}
				dialog_text1.cancel();
			}
		});
		dialog_text1.show();
	}
	 
	protected void for_last_color_grid1() {
		
		// Position 0 opens a colour picker starting at green, and every other position applies
		// AppData.font_color_array1[position] directly. Both paths clear the paint's shader first,
		// since a shader would otherwise keep painting over the new colour.
		TextColorAdapter adapter_last_color1 = new TextColorAdapter(getApplicationContext(), AppData.font_color_array1);
		grid_view_shade1.setAdapter(adapter_last_color1);
		grid_view_shade1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,long arg3) {
				if (position == 0) {
					AmbilWarnaDialog dialog = new AmbilWarnaDialog(CreateCardActivity.this, Color.GREEN, true, new OnAmbilWarnaListener() {
						@Override
						public void onOk(AmbilWarnaDialog dialog, int color) {
							main_textview1.getPaint().setShader(null);
							main_textview1.setTextColor(color);
						}         
						@Override
						public void onCancel(AmbilWarnaDialog dialog) {
		                }
					});
					dialog.show();
				} else {
					main_textview1.getPaint().setShader(null);
					main_textview1.setTextColor(AppData.font_color_array1[position]);
				}
			}

		});
	}

	public void set_sticker_image() {

		LinearLayout linear_for_sticker1 = (LinearLayout) findViewById(R.id.linear_for_sticker1);
		// Each call appends one inflated sticker1 view per category to linear_for_sticker1, so
		// running it twice would list every category twice.
		for (int s = 0; s < CategoryData.image.size(); s++) {

			View vi = LayoutInflater.from(CreateCardActivity.this).inflate(R.layout.sticker1, null);
			final ImageView img_sticker = (ImageView) vi.findViewById(R.id.img_sticker);
			final ProgressBar progressBar = (ProgressBar) vi.findViewById(R.id.pb);
			ImageLoader.getInstance().displayImage(CategoryData.image.get(s).toString(),img_sticker, di_option, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					progressBar.setProgress(0);
					progressBar.setVisibility(View.VISIBLE);
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
					progressBar.setVisibility(View.GONE);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					progressBar.setVisibility(View.GONE);
				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view,int current, int total) {
					// Download progress as a percentage: 512 of 2048 bytes gives
					// round(100*512/2048) = 25.
					progressBar.setProgress(Math.round(100.0f * current/ total));
				}
			});

			// The tag holds the loop index s, and Integer.hashCode returns the int itself, so the
			// click reads back pos = s. That index points to the same category in stcatid and
			// category, because Json_for_sticker fills all four lists together.
			img_sticker.setTag(s);
			img_sticker.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CategoryData.pos = v.getTag().hashCode();
					CategoryData.catid_pass = CategoryData.stcatid.get(CategoryData.pos).toString();
					CategoryData.TopTitle = CategoryData.category.get(CategoryData.pos).toString();
					new AsyncTaskParseJson_sticker_gird().execute();
				}
			});
			linear_for_sticker1.addView(vi);
		}
	}

	/**
	 * Loads the stickers of the tapped category into ImageStatusData behind a non-cancelable progress dialog,
	 * then opens the sticker grid.
	 */
	public class AsyncTaskParseJson_sticker_gird extends AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskParseJson.java";
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {

			// pDialog is a field so onPostExecute can dismiss it once the JSON has been parsed.
			pDialog = new Dialog(CreateCardActivity.this,android.R.style.Theme_Translucent);
			pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			pDialog.setContentView(R.layout.progressdialog);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {
				JSONParser jParser = new JSONParser();
				// The request is the result of JSONParser.getJSONFromUri(A10.Sub_Sticker_URL) with
				// the tapped category's id appended.
				JSONObject json = jParser.getJSONFromUrl(JSONParser.getJSONFromUri(A10.Sub_Sticker_URL)
						+ CategoryData.catid_pass);
 				// The ImageStatusData lists are replaced on every run and hold only entries whose status is
 				// "1", compared ignoring case. image and status stay in step.
 				ImageStatusData.image = new ArrayList<String>();
				ImageStatusData.status = new ArrayList<String>();

				dataJsonArr = json.getJSONArray("StikerCategoriesImg");
				for (int i = 0; i < dataJsonArr.length(); i++) {
					JSONObject c = dataJsonArr.getJSONObject(i);
					if (c.getString("status").equalsIgnoreCase("1")) {
						ImageStatusData.image.add(c.getString("image"));
 						ImageStatusData.status.add(c.getString("status"));
					}
				}
			} catch (JSONException e) {
				// A parse error leaves the lists holding whatever was added before it, and the
				// grid opens with those entries.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {

			try {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				// The grid dialog is built only after the progress dialog is gone, and any
				// exception is swallowed, leaving the screen without the grid.
				Setdata_sticker_grid();
			} catch (Exception e) {
			}

		}

	}

	public void Setdata_sticker_grid() {

		sticker_dialog = new Dialog(CreateCardActivity.this);
		sticker_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The grid dialog is non-cancelable, so it closes only through sticker_close_btn1 or when
		// a sticker is chosen.
		sticker_dialog.setCancelable(false);
		sticker_dialog.setContentView(R.layout.sticker_dialog1);
 		GridView sticker_gridview1 = (GridView) sticker_dialog.findViewById(R.id.sticker_gridview1);
		Button sticker_close_btn1 = (Button) sticker_dialog.findViewById(R.id.sticker_close_btn1);
		TextView text_for_stick = (TextView) sticker_dialog.findViewById(R.id.text_for_stick);
		text_for_stick.setText(CategoryData.TopTitle);
		sticker_gridview1.setAdapter(new F_Second_Sticker(getApplicationContext(), ImageStatusData.image));
		sticker_close_btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sticker_dialog.cancel();
			}
		});
		sticker_dialog.show();
	}

	public class F_Second_Sticker extends BaseAdapter {

		Context c2;
		ArrayList<String> image_sticker = new ArrayList<String>();

		public F_Second_Sticker(Context applicationContext,
				ArrayList<String> image) {

			this.c2 = applicationContext;
			this.image_sticker = image;
		}

		/**
		 * Counts the list passed in, which Setdata_sticker_grid passes as ImageStatusData.image, the same list
		 * getView indexes.
		 */
		@Override
		public int getCount() {

			return image_sticker.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View paramView, ViewGroup parent) {

			// A new row is inflated on every call, and paramView is never reused.
			View rowView = LayoutInflater.from(c2).inflate(R.layout.sticker_item_dialog, parent, false);
 			img_stick = (ImageView) rowView.findViewById(R.id.img_stick);
			img_stick.setClickable(false);

			ImageLoader.getInstance().displayImage(ImageStatusData.image.get(position).toString(),
					img_stick, di_option, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {

							img_stick.setClickable(true);
						}
					}, new ImageLoadingProgressListener() {
						@Override
						public void onProgressUpdate(String imageUri,View view, int current, int total) {

						}
					});
			// The row's position is kept in the tag, so the click handler knows which
			// ImageStatusData entry to fetch.
			img_stick.setTag(position);
			img_stick.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					int po = (Integer) v.getTag();
					try {
						// The full sticker is downloaded synchronously on the UI thread through a
						// plain URL stream, which the permit-all StrictMode policy set in onCreate
						// allows. It is then wrapped as a drawable and added to the overlay.
						URL url = new URL(ImageStatusData.image.get(po).toString());
						InputStream sticker_stream = url.openConnection().getInputStream();
						Bitmap img_sticker_bitmap = BitmapFactory.decodeStream(sticker_stream);
						sticker_stream.close();
						BitmapDrawable bd_sticker = new BitmapDrawable(getResources(), img_sticker_bitmap);
 						ps_view.addImage(getApplicationContext(), bd_sticker);
 						sticker_dialog.cancel();
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
						// On an I/O failure the toast appears and the grid dialog stays open, so
						// another sticker can be tried.
						Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
					}
				}
			});
			return rowView;
		}
	}

	/**
	 * Loads the sticker categories into CategoryData at startup, then builds the category row.
	 * txt_pleasewaite is hidden once that finishes.
	 */
	public class Json_for_sticker extends AsyncTask<String, String, String> {

		final String sticker_tag = "AsyncTaskParseJson.java";
		JSONArray sticker_json_array = null;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... arg0) {

			try {
				JSONParser json_parser = new JSONParser();
				JSONObject json_object = json_parser.getJSONFromUrl(JSONParser.getJSONFromUri(A10.Main_Sticker_URL));
				// The four lists are recreated and appended together, so index i refers to the
				// same category in each. Only rows whose status is "1" are kept: statuses 1, 0, 1
				// give two categories, at indices 0 and 1.
				CategoryData.stcatid = new ArrayList<String>();
				CategoryData.category = new ArrayList<String>();
				CategoryData.image = new ArrayList<String>();
				CategoryData.status = new ArrayList<String>();
				sticker_json_array = json_object.getJSONArray("stikercategorys");
				for (int i = 0; i < sticker_json_array.length(); i++) {
					JSONObject c = sticker_json_array.getJSONObject(i);
					if (c.getString("status").equalsIgnoreCase("1")) {
						CategoryData.stcatid.add(c.getString("stcatid"));
						CategoryData.category.add(c.getString("category"));
						CategoryData.image.add(c.getString("image"));
						CategoryData.status.add(c.getString("status"));
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			 
			try {
				set_sticker_image();
				// The "please wait" text is hidden only after the row has been built; if
				// set_sticker_image throws, the text stays.
				txt_pleasewaite.setVisibility(View.GONE);
			} catch (Exception e) {
			}

		}
	}
	
	private void Fullscreen_Extra_Ads() {

		// The dialog is shown at once with txt_wait visible. Get_Fullscreen_EXtraAds_JSON then
		// fetches the list, and its onPostExecute calls Set_ExtraAds_data to fill img_fullscreen.
		Dialog_Fullscreen_Extra = new Dialog(CreateCardActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		Dialog_Fullscreen_Extra.setContentView(R.layout.ads_fullscreen_extra);
		Dialog_Fullscreen_Extra.setCancelable(true);
		input_manager = (InputMethodManager) getBaseContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		txt_wait= (TextView) Dialog_Fullscreen_Extra.findViewById(R.id.txt_wait);
	    Button btn_close	=(Button)Dialog_Fullscreen_Extra.findViewById(R.id.btn_close);
	    img_fullscreen = (ImageView) Dialog_Fullscreen_Extra.findViewById(R.id.img_fullscreen);
	    img_main_fullscreen=(RelativeLayout) Dialog_Fullscreen_Extra.findViewById(R.id.img_main_fullscreen);
	    
	    try {
			if (Utils.isAvalabeConnection(getApplicationContext())) {
				// The permit-all policy again applies to the calling UI thread.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
   				.permitAll().build();
				StrictMode.setThreadPolicy(policy);
				new Get_Fullscreen_EXtraAds_JSON().execute();
			} else {
				Toast.makeText(getApplicationContext(),
						"Please Cheack Your Internet Connection !!!",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
	    btn_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dialog_Fullscreen_Extra.dismiss();
			}
		});
		Dialog_Fullscreen_Extra.show();
	}
	 
	public class Get_Fullscreen_EXtraAds_JSON extends
			AsyncTask<String, String, String> {

		final String TAG = "AsyncTaskParseJson.java";
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... arg0) {

			try {
				JSONParser jParser = new JSONParser();
				JSONObject json = jParser.getJSONFromUrl(JSONParser.getJSONFromUri(A10.EXTRA_URL));
				ExtraAdsData.ap_link = new ArrayList<String>();
				ExtraAdsData.ap_icon = new ArrayList<String>();
 				dataJsonArr = json.getJSONArray("Applications");
				for (int i = 0; i < dataJsonArr.length(); i++) {
					JSONObject c = dataJsonArr.getJSONObject(i);
					// Entries whose ap_link equals A10.Replace_APP_Same, ignoring case, are
					// skipped. The link and icon lists stay in step, so index 0 in each describes
					// the same entry.
					if (!A10.Replace_APP_Same.equalsIgnoreCase(c.getString("ap_link")))
					{
					ExtraAdsData.ap_link.add(c.getString("ap_link"));
					ExtraAdsData.ap_icon.add(c.getString("ap_icon"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			 
			try {
				Set_ExtraAds_data();
				txt_wait.setVisibility(View.GONE);
			} catch (Exception e) {
			}

		}
	}

	public void Set_ExtraAds_data() {

		// The image container is stretched to the full screen size, and the icon is resized to
		// match.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		img_main_fullscreen.getLayoutParams().width = screenWidth;
		img_main_fullscreen.getLayoutParams().height = screenHeight;

		final Dialog dialog = new Dialog(CreateCardActivity.this,
				android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progressdialog);
		// This progress dialog is cancelable because onError does not dismiss it. If ap_icon is
		// empty, get(0) throws after the dialog is shown; the caller's catch swallows that, so
		// txt_wait stays visible and back must dismiss the dialog.
		dialog.setCancelable(true);
		dialog.show();

		Picasso.with(getApplicationContext()).load(ExtraAdsData.ap_icon.get(0).toString())
				.resize(screenWidth, screenHeight).into(img_fullscreen, new Callback() {

					@Override
					public void onSuccess() {

						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}

					@Override
					public void onError() {

					}
				});
		
		img_fullscreen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only the first entry is used. ACTION_VIEW opens its link,
				// ActivityNotFoundException means no app handles the URI, and the ad dialog is
				// dismissed either way.
				Intent ads_intent = new Intent(Intent.ACTION_VIEW,Uri.parse(ExtraAdsData.ap_link.get(0).toString()));
				try {
					startActivity(ads_intent);
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(CreateCardActivity.this,"You don't have Google Play installed OR Internet connection",Toast.LENGTH_LONG).show();
				}
				Dialog_Fullscreen_Extra.dismiss();
			}
		});
	}

	public class async_task_save extends AsyncTask<Void, Void, Void> {
		int positins1;
		Bitmap bitmap1;

		public async_task_save(int position) {
			positins1 = position;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			p_dailog_save = new Dialog(CreateCardActivity.this,
					android.R.style.Theme_Translucent);
			p_dailog_save.requestWindowFeature(Window.FEATURE_NO_TITLE);
			p_dailog_save.setContentView(R.layout.progressdialog);
			p_dailog_save.setCancelable(false);
			p_dailog_save.show();
			// The card is drawn here, on the UI thread that owns its views.
			f_bit = Utils.loadBitmapFromView(img_main_card,main_card.getWidth(), main_card.getHeight());
		}

		@SuppressLint({   "ClickableViewAccessibility", "CutPasteId" })
		@Override
		protected Void doInBackground(Void... params) {
			// f_bit and f_name are fields because save_card reads them instead of its arguments,
			// so both must be set before the call; f_bit is set in onPreExecute.
			f_name = UUID.randomUUID().toString();
			save_card(f_name, 50, f_bit);
			return null;
		}

		@SuppressLint({ "ClickableViewAccessibility",  "InlinedApi" })
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				Intent intent = new Intent(CreateCardActivity.this,
						A13.class);
				 
				// NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
				// this one included, and starts A13 as the new root.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				showInterstitial();
				if ((p_dailog_save != null)|| (p_dailog_save.isShowing())) {
					p_dailog_save.dismiss();
				}
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void onPause() {
		// The banner is paused before super.onPause, resumed after super.onResume and destroyed
		// before super.onDestroy; mAdView is null when the app started offline, hence the checks.
		if (mAdView != null) {
			mAdView.pause();
		}
	    super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}
	
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
	
	private void showInterstitial() {
		// When no interstitial is loaded yet, another load is requested instead, so a later call
		// may find one ready.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		// Loading is skipped while an ad is already loaded, so repeated calls do not replace a
		// ready ad. mInterstitialAd must already be created, as onCreate does before the first
		// call.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest1 = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest1);
	    }
	}

}
