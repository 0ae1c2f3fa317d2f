/*
 * Holds category state in static fields shared across screens: several string lists, plus
 * position, mode, selected-id and title values.
 */
package com.weldavia.engagement;

import java.util.ArrayList;

public class CategoryData {

	public static int pos = 1;
	public static String mode = "n";
	public static ArrayList<String> stcatid = null;
	public static ArrayList<String> category = null;
	public static ArrayList<String> status = null;
	public static ArrayList<String> image = null;
	public static String catid_pass = "";
	public static String TopTitle = "";	

}
