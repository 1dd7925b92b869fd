/*
 * Four drawing tool kinds as enum constants: pen, line, rectangle and circle.
 */
package com.pelverio.wedding.invitationcard.maker;

public enum Cruse_DrawingTool {

    PEN,
    LINE,

    RECTANGLE,

    CIRCLE

	
}
