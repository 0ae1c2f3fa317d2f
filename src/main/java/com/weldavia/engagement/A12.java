package com.weldavia.engagement;

/**
 * A piece of CreateCardActivity.basePath.
 */
public class A12 {

	public static String k = "";

}
