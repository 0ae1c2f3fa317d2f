package com.ads.network;

import java.util.ArrayList;

/**
 * Holds the same static fields as A25; both lists start out null.
 */
public class A27 {
	public static String App_link;
	public static int pos = 0;
	public static ArrayList<String> ap_link = null;
	public static ArrayList<String> ap_icon = null;
}
