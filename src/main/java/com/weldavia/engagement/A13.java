package com.weldavia.engagement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * My creations: the cards saved in DCIM/<app_name>/ by the editor.
 */
public class A13 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_creation);
		ArrayList<String> cards = new ArrayList<String>();
		// The same folder that CreateCardActivity.save_card writes to; it is missing until the first save.
		File[] files = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name))
				.listFiles();
		if (files != null) {
			for (File file : files) {
				cards.add("file://" + file.getAbsolutePath());
			}
		}
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new A4.Card_Adapter(this, cards));
	}
}
