/*
 * Sets field g of the passed builder to PREFER_ARGB_8888 and changes nothing else on it.
 */
package kr.co.quavorix.brandi_app.app.util;

import e9.a_2;

import j8.h_2;

public class GlideConfiguration implements a_2 {
    // Decode images as ARGB_8888.
    @Override
    public final void a(h_2 builder) {
        builder.g = n8.a_2.PREFER_ARGB_8888;
    }
}
