package com.weldavia.engagement;

/**
 * The card chosen in A4; CreateCardActivity loads it.
 */
public class A5 {

	public static String Imagelink = "";

}
