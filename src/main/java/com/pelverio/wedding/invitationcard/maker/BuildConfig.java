package com.pelverio.wedding.invitationcard.maker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
