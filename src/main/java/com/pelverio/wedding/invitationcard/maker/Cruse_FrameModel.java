/*
 * Holds a frame's image path and availability flag; the grid adapters unbox IsAvailable, so it
 * must not be null.
 */
package com.pelverio.wedding.invitationcard.maker;

public class Cruse_FrameModel 
{
	public String FramePath;
	public Boolean IsAvailable;
	public Cruse_FrameModel(String FramePath,Boolean IsAvailable)
	{
		this.FramePath=FramePath;
		this.IsAvailable=IsAvailable;
	}
}
