/*
 * Lists the two capture forms, BITMAP and BYTES, as enum constants.
 */
package com.pelverio.wedding.invitationcard.maker;

public enum Cruse_DrawingCapture {

    BITMAP,

    BYTES
}
