/*
 * Holds the single raw-resource ID, type byte 0x06, for openRawResource.
 */
package com.renvavan.cncnews;

public final class R$raw {
    public static final int libarm=0x7f060000;
}
