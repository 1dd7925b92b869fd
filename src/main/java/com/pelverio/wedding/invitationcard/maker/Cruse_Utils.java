/*
 * Holds static values shared across screens for the life of the process.
 */
package com.pelverio.wedding.invitationcard.maker;

import java.util.ArrayList;

public class Cruse_Utils {
 public static boolean packageisLoad=false;
	    /**
	     * Starts as null rather than an empty list.
	     */
	    public static ArrayList<String> packArr = null;
	    
	    public static String name="Name";
	    
}
