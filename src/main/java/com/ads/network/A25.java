package com.ads.network;

import java.util.ArrayList;

/**
 * Holds the exit-ad list that A26 fills; ap_link and ap_icon share indexes.
 */
public class A25 {
	
	
	public static String App_link;
	/**
	 * Holds the same static fields as A25; both lists start out null.
	 */
	public static int pos = 0;
	public static ArrayList<String> ap_link = null;
	public static ArrayList<String> ap_icon = null;
	

}
