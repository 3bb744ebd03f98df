/*
 * Holds one font resource ID, under the 0x7f08 type prefix.
 */
package com.draromex.education;

public final class R$font {
    public static final int zkceyyt = 0x7f080000;

    private R$font() {}
}
