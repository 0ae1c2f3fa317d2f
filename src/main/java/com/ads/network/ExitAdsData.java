/*
 * Static state shared by the exit-ad fetch task and its grid: index-aligned link and icon lists,
 * plus the last tapped position and link.
 */
package com.ads.network;

import java.util.ArrayList;

public class ExitAdsData {
	
	
	public static String App_link;
	public static int pos = 0;
	public static ArrayList<String> ap_link = null;
	public static ArrayList<String> ap_icon = null;
	

}
