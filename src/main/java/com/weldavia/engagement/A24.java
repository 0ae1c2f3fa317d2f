package com.weldavia.engagement;

/**
 * A piece of CreateCardActivity.basePath.
 */
public class A24 {

	public static String t = "";

}
