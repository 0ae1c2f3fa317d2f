/*
 * Static status and image string lists, plus a mode string, shared across screens.
 */
package com.weldavia.engagement;

import java.util.ArrayList;

public class ImageStatusData {
	
	public static ArrayList<String> status = null;
	public static ArrayList<String> image = null;

	public static String mode = "l";

}
