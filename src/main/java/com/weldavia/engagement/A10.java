/*
 * Application subclass holding process-wide static settings: feed endpoint strings for categories,
 * stickers and ad screens, and the fields used to swap out feed entries that point at this app.
 * onCreate initializes the ImageLoader singleton once per process, before any screen calls
 * displayImage.
 */
package com.weldavia.engagement;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class A10 extends Application{
	/* Category */
	public static String Main_Category_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyn0FtxfwMPYOZWOZcn8sPA+TM7nybydMI=";
	public static String SUB_Category_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyn0FtxfwMPYErQ+QS1KzqiKJ0iW7svTajE1Q79lpHkwbmETuEFSu0LOjv/VxbzOSs=";
	public static String SUB_CategoryImage_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyn0FtxfwMPYErQ+QS1KzqiXj8cBQChwLZExIczL0WBk7FFD5hMCV3GtQgA6t2FfjY=";
	
	/* Sticker */
	public static String Main_Sticker_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyn0FtxfwMPYJ0rQEZ1c00PCGMWjmwbtfsFDjon/xE/kA==";
	/**
	 * The endpoint strings are stored as they are and are passed through JSONParser.getJSONFromUri
	 * before any fetch, as A26 does with EXIT_URL.
	 */
	public static String Sub_Sticker_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyn0FtxfwMPYJ0rQEZ1c00PCGMWjmwbtftOJvOIKq7pHK71o4tGNwabBK5O9zcILOakQr0fEyDi0Q==";
	
	 /* Ads */
	 public static String EXIT_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyienggHRg2sNyIVmuDbmitSlwpxqpJT/+ztn5u6LZbp6brKwIYQIXDKwlNBDW8SVMirtTxAqAUBQFg6wbL5jLt";
	 public static String FULLSCREEN_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyienggHRg2sNyIVmuDbmitSlwpxqpJT/+ztn5u6LZbp6brKwIYQIXDKwlNBDW8SVMirtTxAqAUBdKnarkW3+Kd";
	 public static String EXTRA_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyienggHRg2sNyIVmuDbmitSlwpxqpJT/+ztn5u6LZbp6brKwIYQIXDKwlNBDW8SVMirtTxAqAUBXesnppxXlWW";
	 public static String SLASH_URL="QBfIXKWBs9LUnxox2aVSx0y2GFtTy8bCIAIp9KuWEJyienggHRg2sNyIVmuDbmitSlwpxqpJT/+ztn5u6LZbp6brKwIYQIXDKwlNBDW8SVMirtTxAqAUBeVc9O7TCJyx95BHPGRoiWE=";
	
	/* link open in Google play with Another Application  */
	public static String Replace_APP_Link = "market://details?id=";
	public static String Replace_APP_Icon = "";
	/**
	 * A26.onCreate overwrites this with this app's own store URL; any feed entry whose ap_link
	 * equals it, ignoring case, is replaced by Replace_APP_Link and Replace_APP_Icon.
	 */
	public static String Replace_APP_Same = "market://details?id=";

	@Override
	public void onCreate() {
		super.onCreate();
		// Every screen shows its feed images through this one loader.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
