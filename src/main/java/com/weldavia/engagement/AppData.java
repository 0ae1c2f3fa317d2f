package com.weldavia.engagement;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * App-wide values shared by the screens.
 */
public class AppData {

	/* Screen size in pixels, set by SlashActivity. */
	public static int width, height;

	public static String Ads_by = "Sponsored apps";
	public static String more_apps = "market://search?q=pub:Weldavia";

	/* The captured card that A18 shares. */
	public static Bitmap card_bitmap;

	/* Text preloaded into the text dialog; null opens it empty. */
	public static String main;

	/* Font list, in the order of the font switch in CreateCardActivity. */
	public static String[] font_array1 = { "Font 1", "Font 2", "Font 3", "Font 4", "Font 5", "Font 6", "Font 7",
			"Font 8", "Font 9", "Font 10", "Font 11", "Font 12", "Font 13", "Font 14", "Font 15", "Font 16",
			"Font 17", "Font 18", "Font 19", "Font 20", "Font 21", "Font 22", "Font 23", "Font 24", "Font 25",
			"Font 26", "Font 27" };

	/* Text colours; entry 0 is the cell that opens the colour picker. */
	public static int[] font_color_array1 = { Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
			Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY };

	/* Texture drawables for the text. */
	public static int[] font_easter_array1 = { R.drawable.easter1, R.drawable.easter2, R.drawable.easter3 };
	public static int[] font_blur_array1 = { R.drawable.blur1, R.drawable.blur2, R.drawable.blur3 };
	public static int[] font_texter_array1 = { R.drawable.texter1, R.drawable.texter2, R.drawable.texter3 };
}
