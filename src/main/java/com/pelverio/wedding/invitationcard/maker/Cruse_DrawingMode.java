/*
 * Three drawing modes as enum constants: DRAW, TEXT and ERASER.
 */
package com.pelverio.wedding.invitationcard.maker;

public enum Cruse_DrawingMode {

      DRAW, TEXT,ERASER
	
}
