/*
 * Holds static lists and a card position shared between screens for the life of the process.
 */
package com.pelverio.wedding.invitationcard.maker;

import java.util.ArrayList;

public class Cruse_Utills {
	public static ArrayList<String> qId = new ArrayList<String>();
	public static ArrayList<String> qname1 = new ArrayList<String>();
	public static ArrayList<String> fId = new ArrayList<String>();
	public static ArrayList<String> fname1 = new ArrayList<String>();
	/**
	 * Written by Cruse_TabActivity_1 with the grid position of the last tapped card.
	 */
	public static int card;
}
