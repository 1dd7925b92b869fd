/*
 * Holds a frame's image path and whether it is available, both as public mutable fields.
 */
package com.pelverio.wedding.invitationcard.maker;

public class Cruse_FrameCrown 
{
	public String FramePath;
	public Boolean IsAvailable;
	public Cruse_FrameCrown(String FramePath,Boolean IsAvailable)
	{
		this.FramePath=FramePath;
		this.IsAvailable=IsAvailable;
	}
}
