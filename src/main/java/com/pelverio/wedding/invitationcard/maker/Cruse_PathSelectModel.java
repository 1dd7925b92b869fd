/*
 * Pairs a drawing Path with the Paint used to draw it, holding both by reference.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.graphics.Paint;
import android.graphics.Path;

public class Cruse_PathSelectModel 
{
	public Path path;
	public Paint p;
	public Cruse_PathSelectModel(Path path,Paint p)
	{
		this.path=path;
		this.p=p;
	}
}
