/*
 * Shows the card bitmap that an earlier screen left in AppData.card_bitmap and, on the share
 * button, writes it as a PNG into a new MediaStore image entry and offers that entry's Uri to
 * other apps through a chooser. The bitmap comes from shared static state, so it must be set
 * before this screen starts. An exception anywhere in the write or send ends in a toast.
 */
package com.weldavia.engagement;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.OutputStream;

/**
 * Share screen: shows the card captured into AppData.card_bitmap and hands it to other apps as a PNG.
 */
public class A18 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_card);
		ImageView img_share = (ImageView) findViewById(R.id.img_share);
		img_share.setImageBitmap(AppData.card_bitmap);
		findViewById(R.id.btn_share).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
					// The insert creates an empty image row and returns its content Uri. The PNG
					// is written through that Uri, and the receiving app reads the same Uri from
					// EXTRA_STREAM.
					Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					OutputStream out = getContentResolver().openOutputStream(uri);
					AppData.card_bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/png");
					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share, "Share card"));
				} catch (Exception e) {
					Toast.makeText(A18.this, "The card can't be shared", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
