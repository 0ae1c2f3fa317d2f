package com.ads.network;

import java.util.ArrayList;

/**
 * Holds the same static fields as ExitAdsData; both lists start out null.
 */
public class SlashAdsData {
	
	
	public static String App_link;
	public static int pos = 0;
	public static ArrayList<String> ap_link = null;
	public static ArrayList<String> ap_icon = null;
	

}
