package com.weldavia.engagement;

/**
 * The card chosen in A4; CreateCardActivity loads it.
 */
public class SelectedCard {

	public static String Imagelink = "";

}
